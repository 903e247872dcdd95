package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of modal_change_filter (ChangeFilterDialog), built from the views it looked up. */
public final class ModalChangeFilterBinding {
    public final LinearLayoutCompat sheet;
    public final View backButton, closeButton, contentCard, applyButton, resetButton;
    public final RecyclerView filterItems;
    public final View maxPriceInput, minPriceInput, priceLayout, priceDivider, priceSlider;
    public final View contentLayout, progressBar, scrollView;
    public final TextView warning;
    /** The same views under the names that the filter list callback uses. */
    public final TextView emptyView;
    public final View priceContainer;
    public final RecyclerView filterRecycler;

    public ModalChangeFilterBinding(LinearLayoutCompat sheet, View backButton, View closeButton, View contentCard,
            View applyButton, View resetButton, RecyclerView filterItems, View maxPriceInput, View minPriceInput,
            View priceLayout, View priceDivider, View priceSlider, View contentLayout, View progressBar,
            View scrollView, TextView warning) {
        this.sheet = sheet;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.contentCard = contentCard;
        this.applyButton = applyButton;
        this.resetButton = resetButton;
        this.filterItems = filterItems;
        this.maxPriceInput = maxPriceInput;
        this.minPriceInput = minPriceInput;
        this.priceLayout = priceLayout;
        this.priceDivider = priceDivider;
        this.priceSlider = priceSlider;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.warning = warning;
        this.emptyView = warning;
        this.priceContainer = priceLayout;
        this.filterRecycler = filterItems;
    }
}
