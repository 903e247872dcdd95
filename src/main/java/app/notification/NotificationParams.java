/*
 * Acts as several kinds of list and item callback, each reaching its own fragment through the
 * shared payload field. Navigation methods write the target screen's settings into static fields
 * of that fragment class, then replace the main container with a new instance inside a back-stack
 * transaction. The paging and banner methods answer the product list for a promocode screen.
 */
package app.notification;

import unnamed.BaseFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.android.volley.Response;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;


import unnamed.ActionListener;




import app.cart.OnItemSelectListener;
import app.cart.ProductAdapter;
import app.cart.ProductListener;

import app.catalog.CatalogThirdFragment;
import app.catalog.PageAppFragment;
import app.catalog.PromoSubcatalogFragment;
import app.catalog.PromocodeFragment;
import app.catalog.SubcatalogFragment3;
import app.catalog.PromoPageFragment;


import com.obnerix.android.classes.PageAppItemElem;





import app.helpers.AppUtils;




import app.model.Product;
import app.model.SearchOptions;




import app.product.ProductFragment;









import java.util.Objects;


public final class NotificationParams implements OnItemSelectListener, ProductListener {
    // Selects which of the callback roles this instance plays.
    public final int kind;

    /**
     * The owning fragment. Each method casts it to the fragment type it needs, so calling a method
     * whose type differs from the payload throws ClassCastException.
     */
    public Object payload;

    public NotificationParams() {
        kind = 13;
        payload = new ActionListener(17);
    }

    public NotificationParams(int kind) {
        this.kind = kind;
    }

    public NotificationParams(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    // The first argument is ignored.
    public NotificationParams(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Passes the promo id, the count as subtitle, the title and the brand flag to
     * PromoSubcatalogFragment through static fields, then opens it. For example, a count of 5
     * gives the subtitle "5", and a null title falls back to the source page's title.
     */
    public void showPromocodeProducts(String title, int count, boolean hasBrands) {
        String previousPromoId = PromoSubcatalogFragment.promoId;
        PromoSubcatalogFragment.promoId = PromoPageFragment.promoId;
        PromoSubcatalogFragment.subtitle = String.valueOf(count);
        PromoPageFragment source = (PromoPageFragment) this.payload;
        if (title == null) {
            title = source.title;
        }

        PromoSubcatalogFragment.title = title;
        PromoSubcatalogFragment.hasBrands = hasBrands;
        // Overwriting both saved URLs with empty strings stops values left from an earlier opening
        // from carrying over.
        PromoSubcatalogFragment.savedProductsUrl = "";
        PromoSubcatalogFragment.savedBrandsUrl = "";
        FragmentManager manager = source.getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(2131296663, new PromoSubcatalogFragment(), null);
        // Adding to the back stack lets Back return to the promo page.
        transaction.addToBackStack("PromocodePromoProductsFragment");
        transaction.commit();
    }

    /**
     * Only items of type "link" act; any other type is ignored.
     */
    public void setTarget(PageAppItemElem item) {
        BaseFragment fragment = (PageAppFragment) this.payload;
        if ("link".equals(item.getType())) {
            try {
                // The URL opens through a VIEW intent. If no app handles it, the error is logged
                // and a long toast is shown, but only while the fragment still has a context.
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(item.getUrl())));
            } catch (ActivityNotFoundException e) {
                Log.i("AppError", e.toString());
                if (fragment.getContext() != null) {
                    Toast.makeText(fragment.requireContext(), 2131886324, 1).show();
                }
            }
        }
    }

    @Override
    public void onSelect(SearchOptions item) {
        AppUtils.prepareNavigation();
        SubcatalogFragment3 subcat = new SubcatalogFragment3();
        SubcatalogFragment3.categoryId = item.token;
        String title = item.title;
        // A null title throws NullPointerException here. By then categoryId is already set, but
        // the page title, flags and saved state are still unchanged.
        Objects.requireNonNull(title);
        SubcatalogFragment3.pageTitle = title;
        // The flag is true only when option3 is exactly Boolean.TRUE; null or any other value
        // gives false.
        SubcatalogFragment3.hasBrands = Boolean.TRUE.equals(item.option3);
        SubcatalogFragment3.savedProductsUrl = "";
        SubcatalogFragment3.savedBrandsUrl = "";
        // Clears the saved state, so the subcatalog starts fresh for each category picked.
        SubcatalogFragment3.savedState.clear();
        FragmentManager man = ((CatalogThirdFragment) payload).getParentFragmentManager();
        FragmentTransaction tr = man.beginTransaction();
        tr.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        tr.replace(2131296663, subcat, null);
        tr.addToBackStack("Sub Catalog Visual Level 2");
        tr.commit();
    }

    @Override
    public boolean hasMore() {
        // Delegates to the same paging check the promocode fragment uses.
        return hasMorePages();
    }

    /** The promocode's product list shows no hint under it. */
    @Override
    public String getHint() {
        return null;
    }

    /** The promocode's product list has no banner rows to fill. */
    @Override
    public void attachBanner(int position, app.holder.VariantHolder variantHolder) {
    }

    /**
     * Compares currentPage with pageCount. For example, page 2 of 3 gives true and page 3 of 3
     * gives false.
     */
    public boolean hasMorePages() {
        PromocodeFragment fragment = (PromocodeFragment) this.payload;
        return fragment.currentPage < fragment.pageCount;
    }

    @Override
    public void onRequestMore() {
        // Only resets the shared banner count; no further page is requested here.
        ProductAdapter.bannerCount = 0;
    }

    @Override
    public void onProductClick(Product product) {
        // The numeric id goes in as a string to set the product target before the product screen
        // replaces the current one.
        String id = String.valueOf(product.id);
        BaseFragment fragment = (PromocodeFragment) payload;
        AppUtils.setProductTarget(id, fragment, null, null, null);
        ProductFragment f = new ProductFragment();
        FragmentManager man = fragment.getParentFragmentManager();
        FragmentTransaction tr = man.beginTransaction();
        tr.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        tr.replace(2131296663, f, null);
        tr.addToBackStack("Product");
        tr.commit();
    }

}
