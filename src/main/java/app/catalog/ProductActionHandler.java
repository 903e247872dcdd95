/*
 * Turns product-list callbacks from a HomeFragment into navigation and banner loading. A product
 * click or a gift-product change prepares the product screen through
 * AppUtils.prepareProductScreen. It then replaces container 2131296663 with a new ProductFragment
 * and adds the change to the back stack under "Product". hasMore reads the fragment's paging
 * fields, and attachBanner queues a banner request on the fragment's own queue.
 */
package app.catalog;

import androidx.fragment.app.FragmentTransaction;

import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentManager;
import app.cart.OnItemChangeListener;
import app.cart.ProductAdapter;
import app.cart.ProductListener;
import unnamed.AppConstants;
import app.helpers.AppUtils;
import app.holder.VariantHolder;
import app.model.GiftProduct;
import app.model.Product;
import app.product.ProductFragment;

public final class ProductActionHandler implements ProductListener, OnItemChangeListener {

    public final HomeFragment fragment;

    public ProductActionHandler(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onProductClick(Product product) {
        // Passes a fresh HomeFragment with 8 to prepareProductScreen, where onChange passes the
        // current fragment with 1.
        AppUtils.prepareProductScreen(String.valueOf(product.id), new HomeFragment(), 8, null, null);
        ProductFragment productFragment = new ProductFragment();
        FragmentManager screenManager = fragment.getParentFragmentManager();
        FragmentTransaction fragmentTransaction = screenManager.beginTransaction();
        fragmentTransaction.setTransition(4097);
        fragmentTransaction.replace(2131296663, productFragment, null);
        // Adding to the back stack lets Back return to the list instead of leaving the screen.
        fragmentTransaction.addToBackStack("Product");
        fragmentTransaction.commit();
    }

    @Override
    public boolean hasMore() {
        HomeFragment homeFragment = fragment;
        // More items are reported while currentPage is below pageOffset, so 2 against 3 gives true
        // and 3 against 3 gives false.
        if (homeFragment.currentPage < homeFragment.pageOffset) {
            return true;
        }
        return false;
    }

    @Override
    public String getHint() {
        return null;
    }

    @Override
    public void onRequestMore() {
        // Only copies the global banner count into the adapter's static field; nothing is loaded
        // here.
        ProductAdapter.bannerCount = AppConstants.bannerCount;
    }

    @Override
    public void attachBanner(int itemId, VariantHolder variantHolder) {
        HomeFragment homeFragment = fragment;
        RequestQueue requestQueue = homeFragment.queue;
        // The banner request goes on the fragment's queue, and variantHolder is passed along with
        // the item id.
        requestQueue.add(AppUtils.createDefaultBannerRequest(3, itemId, null, variantHolder, homeFragment.getBaseActivity(), homeFragment.requireContext(), homeFragment, homeFragment.getParentFragmentManager(), true, null, null, null, 7680));
    }

    @Override
    public void onChange(GiftProduct giftProduct) {
        ProductFragment productFragment = new ProductFragment();
        String productId = String.valueOf(giftProduct.id);
        AppUtils.prepareProductScreen(productId, fragment, 1, null, null);
        FragmentManager screenManager = fragment.getParentFragmentManager();
        FragmentTransaction fragmentTransaction = screenManager.beginTransaction();
        fragmentTransaction.setTransition(4097);
        fragmentTransaction.replace(2131296663, productFragment, null);
        fragmentTransaction.addToBackStack("Product");
        fragmentTransaction.commit();
    }
}
