package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obnerix.android.R;

import app.model.Product;

/**
 * Actions of the product screen's recommendations slider (kind 25); ResourceHub does the same for
 * the analogs slider. A card opens its product (source 4, the product screen, with the current
 * product's id), and the favourite toggle marks the card in the recommendations list (ToggleItemAction
 * type 0).
 */
public final class RecommendationClickListener implements OfferItemListener {
    public final int kind;
    public final ProductFragment fragment;

    public RecommendationClickListener(int kind, ProductFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void openProductFragment(Product product) {
        AppUtils.openProductFragment(product.id, fragment, 4, Integer.parseInt(ProductFragment.productId), null);
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(4097);
        transaction.replace(R.id.content_wrapper, new ProductFragment(), null);
        transaction.addToBackStack("ProductFragment");
        transaction.commit();
    }

    @Override
    public void showCarouselItem(Product product, int position) {
        AppUtils.addFavoriteProduct(fragment.isAdded(), fragment.requireActivity(), fragment.requireContext(), product.id,
                product.favorite, new ToggleItemAction(fragment, position, product, 0));
    }

    @Override
    public void onOfferShare(Product offer) {
        ResourceHub analogs = new ResourceHub(fragment);
        analogs.onOfferShare(offer);
    }
}
