/*
 * Stock row holder built from a ProfileBinding whose rootLayout ConstraintLayout becomes the item
 * view. Each typed shortcut is read from a binding member with a different name and checked for
 * null before it is stored.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ProfileBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row holder for MultiViewAdapter. It keeps the whole binding as well as typed shortcuts to the
 * stock price, the cart and hidden reserve buttons, the wrapper and the reserve count.
 */
public final class StockViewHolder extends RecyclerView.ViewHolder {
    public final Button cartButton;
    public final Button reserveHiddenButton;
    public final TextView stockPriceView;
    public final ConstraintLayout stockWrapper;
    public final TextView reserveCountView;
    public final ProfileBinding binding;
    public final MultiViewAdapter owner;

    public StockViewHolder(MultiViewAdapter owner, ProfileBinding binding) {
        super((ConstraintLayout)binding.rootLayout);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.owner = owner;
        this.binding = binding;
        // The null-check messages use layout names such as "stockPrice" and "cartCard", not these
        // field names, so a crash for a missing view reports the layout name.
        TextView stockPriceView = (TextView)binding.fifthView;
        Intrinsics.checkNotNullExpressionValue(stockPriceView, "stockPrice");
        this.stockPriceView = stockPriceView;
        // Member mapping: actionButton is the cart button, thirdCard the hidden reserve button,
        // containerLayout the wrapper and titleText the reserve count, while fifthView above is
        // the stock price.
        Button cartButtonView = binding.actionButton;
        Intrinsics.checkNotNullExpressionValue(cartButtonView, "cartCard");
        this.cartButton = cartButtonView;
        Button reserveHiddenView = (Button)binding.thirdCard;
        Intrinsics.checkNotNullExpressionValue(reserveHiddenView, "reserveHidden");
        this.reserveHiddenButton = reserveHiddenView;
        ConstraintLayout stockWrapperView = (ConstraintLayout)binding.containerLayout;
        Intrinsics.checkNotNullExpressionValue(stockWrapperView, "StockWrapper");
        this.stockWrapper = stockWrapperView;
        TextView reserveCountView = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(reserveCountView, "reserveCount");
        this.reserveCountView = reserveCountView;
    }
}
