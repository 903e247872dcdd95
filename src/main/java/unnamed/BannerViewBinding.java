package unnamed;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Hand-built view binding that several layouts share: the root and six views, taken in the order
 * given; kind says which layout they come from and so under which names the views are read
 * (11 fragment_main_page, 13 fragment_promocodes, 20 template_discount_kit_block).
 */
public final class BannerViewBinding {
    public final LinearLayoutCompat root;
    public final int kind;
    // kind 11
    public View content, warningPrice, productsWrapper, scrollView, slider, warning;
    /** Kind 11: the same slider list under the name that the main page's slider response reads. */
    public View sliderRecycler;
    // kind 13
    public View filterButton, searchInput, activateButton, activateButtonWrapper, itemsList;
    // kind 20
    public View kitAdd, kitDiscountLabel, kitItemsSlider, kitItemsSliderDots, kitPrice, kitSalePrice;

    public BannerViewBinding(LinearLayoutCompat root, View v1, View v2, View v3, View v4, View v5, View v6, int kind) {
        this.root = root;
        this.kind = kind;
        switch (kind) {
            case 11:
                content = v1;
                warningPrice = v2;
                productsWrapper = v3;
                scrollView = v4;
                slider = v5;
                sliderRecycler = v5;
                warning = v6;
                break;
            case 13:
                filterButton = v1;
                searchInput = v2;
                activateButton = v3;
                activateButtonWrapper = v4;
                itemsList = v5;
                warning = v6;
                break;
            default:
                kitAdd = v1;
                kitDiscountLabel = v2;
                kitItemsSlider = v3;
                kitItemsSliderDots = v4;
                kitPrice = v5;
                kitSalePrice = v6;
                break;
        }
    }
}
