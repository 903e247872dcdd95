/*
 * Binds the views of a filter dialog, several of them under two field names. The constructor takes
 * twenty views and stores each one. It copies six of them into a second field by chained
 * assignment, so each pair is one object and a change made through either name shows on both. One
 * more view is not passed in but found under root by id at the end of construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;

/**
 * Binding of the product filter dialog (ProductFilterFragment). The dialog's helpers name some
 * views differently: minPriceInput/maxPriceInput are the price range's from/to fields,
 * priceContainer the collapsible price block, progressView the loading overlay, contentLayout the
 * scrolling content, resetButton the bottom bar and errorView the text shown when loading fails.
 */
public final class ProductFilterBinding {
    public final LinearLayoutCompat root;
    public final AppCompatImageView backButton, closeButton, priceArrow;
    public final CardView applyCard, sortCard;
    public final RecyclerView appliedRecycler, filterRecycler;
    public final ConstraintLayout appliedContainer, priceHeader, priceLayout, priceContainer, sortLayout, resetButton,
            loadingLayout, progressView;
    public final Button filterButton, submitButton;
    public final EditText rangeToInput, maxPriceInput, rangeFromInput, minPriceInput;
    /**
     * errorView is a plain View because it comes from a findViewById call rather than from a
     * constructor parameter.
     */
    public final View divider, errorView;
    public final NestedScrollView scrollView, contentLayout;
    public final TextView titleView;

    /**
     * root must be non-null, since it is dereferenced for the final lookup. That lookup yields a
     * null errorView when the id is absent from root's tree. No other argument is checked.
     */
    public ProductFilterBinding(LinearLayoutCompat root, AppCompatImageView backButton, AppCompatImageView closeButton,
            CardView applyCard, RecyclerView appliedRecycler, ConstraintLayout appliedContainer, Button filterButton,
            RecyclerView filterRecycler, EditText rangeToInput, EditText rangeFromInput, ConstraintLayout priceHeader,
            AppCompatImageView priceArrow, ConstraintLayout priceLayout, View divider, CardView sortCard,
            Button submitButton, ConstraintLayout sortLayout, ConstraintLayout loadingLayout, NestedScrollView scrollView,
            TextView titleView) {
        this.root = root;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.applyCard = applyCard;
        this.appliedRecycler = appliedRecycler;
        this.appliedContainer = appliedContainer;
        this.filterButton = filterButton;
        this.filterRecycler = filterRecycler;
        // Chained assignment evaluates right to left: maxPriceInput receives rangeToInput, then
        // rangeToInput receives the same value, so the pair can never differ.
        this.rangeToInput = this.maxPriceInput = rangeToInput;
        this.rangeFromInput = this.minPriceInput = rangeFromInput;
        this.priceHeader = priceHeader;
        this.priceArrow = priceArrow;
        this.priceLayout = this.priceContainer = priceLayout;
        this.divider = divider;
        this.sortCard = sortCard;
        this.submitButton = submitButton;
        // resetButton is typed ConstraintLayout because it aliases sortLayout. A caller using it
        // gets whatever view was passed as sortLayout.
        this.sortLayout = this.resetButton = sortLayout;
        this.loadingLayout = this.progressView = loadingLayout;
        this.scrollView = this.contentLayout = scrollView;
        this.titleView = titleView;
        // The error text sits right after the content in the layout.
        this.errorView = root.findViewById(R.id.dismiss_confirm_first_text);
    }
}
