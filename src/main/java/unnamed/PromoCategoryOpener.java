package unnamed;

import androidx.fragment.app.FragmentTransaction;

import com.obnerix.android.R;

/**
 * The category list's handler on the promocode promo page (MultiTypeAdapter list type 27): a
 * category or subcategory click opens its products, as the other promo pages do
 * (ValueHolder.showPromocodeSubcategory).
 */
public final class PromoCategoryOpener {
    public final PromocodePromoFragment page;

    public PromoCategoryOpener(PromocodePromoFragment page) {
        this.page = page;
    }

    public void open(int id, String title) {
        // The promo's id stays the subcategory screen's sort key, as it is the page's.
        PromoSubcategoryFragment.categoryName = PromocodePromoFragment.promoId;
        PromoSubcategoryFragment.promoId = String.valueOf(id);
        // A null category title falls back to the page's title.
        PromoSubcategoryFragment.promoTitle = title != null ? title : page.title;
        PromoSubcategoryFragment.savedUrl = "";
        FragmentTransaction transaction = page.getParentFragmentManager().beginTransaction();
        transaction.setTransition(4097);
        transaction.replace(R.id.content_wrapper, new PromoSubcategoryFragment(), null);
        transaction.addToBackStack("PromocodePromoSubcategoryFragment");
        transaction.commit();
    }
}
