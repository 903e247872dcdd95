package unnamed;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

/** View binding of fragment_promocode_promo_page (PromocodePromoFragment); the callers cast the views. */
public final class FragmentPromocodePromoPageBinding {
    public final LinearLayoutCompat root;
    public final View promoCategories, image, secondaryImage, promoPageScroll, promoPageWarning, promoProducts, titleView;
    /** The same views under the names that PromoPageCallbacks reads: the page's scroll, the unavailable text, both banner images, the categories' title and list. */
    public final View scrollView, emptyText, image1View, image2View, categoriesTitle, categoriesList;

    public FragmentPromocodePromoPageBinding(LinearLayoutCompat root, View promoCategories, View image, View secondaryImage,
            View promoPageScroll, View promoPageWarning, View promoProducts, View titleView) {
        this.root = root;
        this.promoCategories = promoCategories;
        this.image = image;
        this.secondaryImage = secondaryImage;
        this.promoPageScroll = promoPageScroll;
        this.promoPageWarning = promoPageWarning;
        this.promoProducts = promoProducts;
        this.titleView = titleView;
        this.scrollView = promoPageScroll;
        this.emptyText = promoPageWarning;
        this.image1View = image;
        this.image2View = secondaryImage;
        this.categoriesTitle = titleView;
        this.categoriesList = promoCategories;
    }
}
