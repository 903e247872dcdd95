/*
 * Groups eighteen views of one screen into final public fields, so callers reach them by name
 * instead of looking each one up. The class does no inflation or lookup. Whoever builds it must
 * already hold every view and pass it to the single constructor. That constructor stores each
 * argument as given, nulls included, and no field can be reassigned afterwards.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_discount_kit, in the order in which DiscountKitFragment looks them up; the
 * names are those that DiscountKitCallback reads.
 */
public final class DiscountKitBinding {
    public final ConstraintLayout rootView;
    public final Button retryButton;
    public final RecyclerView productsRecycler;
    public final TextView titleView;
    public final TextView priceView;
    public final TextView oldPriceView;
    public final TextView discountLabelView;
    public final TextView loadingView;
    public final LinearLayoutCompat priceContainer;
    public final TextView labelKit1View;
    public final TextView labelKit2View;
    public final LinearLayoutCompat labelsContainer;
    public final RecyclerView deliveryRecycler;
    public final TextView warningView;
    public final TextView errorTitle;
    public final TextView errorMessage;
    public final NestedScrollView errorContainer;
    public final NestedScrollView successContainer;

    /**
     * Arguments follow the field order exactly. Many share a type: ten TextViews, two
     * RecyclerViews, two NestedScrollViews and two LinearLayoutCompats. Swapping two neighbours of
     * the same type still compiles and binds the wrong view, so check the order against the caller
     * when adding a view.
     */
    public DiscountKitBinding(ConstraintLayout rootView, Button retryButton, RecyclerView productsRecycler,
            TextView titleView, TextView priceView, TextView oldPriceView, TextView discountLabelView,
            TextView loadingView, LinearLayoutCompat priceContainer, TextView labelKit1View,
            TextView labelKit2View, LinearLayoutCompat labelsContainer, RecyclerView deliveryRecycler,
            TextView warningView, TextView errorTitle, TextView errorMessage, NestedScrollView errorContainer,
            NestedScrollView successContainer) {
        // No argument is checked, so a missing view shows up only when a reader dereferences its
        // field.
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.productsRecycler = productsRecycler;
        this.titleView = titleView;
        this.priceView = priceView;
        this.oldPriceView = oldPriceView;
        this.discountLabelView = discountLabelView;
        this.loadingView = loadingView;
        this.priceContainer = priceContainer;
        this.labelKit1View = labelKit1View;
        this.labelKit2View = labelKit2View;
        this.labelsContainer = labelsContainer;
        this.deliveryRecycler = deliveryRecycler;
        this.warningView = warningView;
        this.errorTitle = errorTitle;
        this.errorMessage = errorMessage;
        this.errorContainer = errorContainer;
        this.successContainer = successContainer;
    }
}
