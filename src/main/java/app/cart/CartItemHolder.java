/*
 * Collects, for one cart row, the views from the row's own binding and a set of order-summary
 * views that belong to the adapter's order binding, so all row holders point at the same summary
 * views. It also creates a cart database helper for each row, which the quantity listeners read
 * stored quantities from. The holder only stores references; the focus and editor-action listeners
 * read its quantity input, price label, type layout and database helper.
 */
package app.cart;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;
import app.database.CartDatabase;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MainScreenBinding;

/**
 * ViewBindings of one cart row, plus order summary views taken from the adapter.
 */
public final class CartItemHolder extends RecyclerView.ViewHolder {
    public final CardView cardView;
    public final TextView countLabel;
    public final CartAdapter owner;
    public final TextView discountLabel;
    public final TextView discountView;
    public final AppCompatImageView deleteButton;
    public final LinearLayoutCompat detailsLayout;
    public final AppCompatImageView minusButton;
    public final AppCompatImageView plusButton;
    public final AppCompatEditText quantityInput;
    public final RecyclerView optionsList;
    public final ConstraintLayout summaryLayout;
    public final ConstraintLayout couponLayout;
    public final ConstraintLayout typeLayout;
    public final TextView oldPriceView;
    public final TextView labelView;
    public final TextView priceLabel;
    public final TextView priceView;
    public final TextView badgeView;
    public final View divider;
    public final LinearLayoutCompat footerLayout;
    public final TextView infoView;
    public final TextView extraView;
    public final Button checkoutButton;
    public final TextView nameView;
    public final TextView stockView;
    public final TextView subtotalView;
    public final TextView titleView;
    public final TextView shippingLabel;
    public final TextView totalLabel;
    /**
     * Per-row helper built from the adapter's context; the focus listener reads a stored amount
     * from it through getDrugstoreQuantity before checking the session limit.
     */
    public final CartDatabase stepper;
    /** Shown only when a delivery type is stored: the summary's typeLayout, as the quantity listeners pass it. */
    public final View deliveryView;

    public CartItemHolder(CartAdapter cartAdapter, MainScreenBinding mainScreenBinding) {
        super(mainScreenBinding.root);
        Intrinsics.checkNotNullParameter(mainScreenBinding, "binding");
        // The search bar is only null-checked and not kept; a binding without it throws here,
        // before any field is set.
        Intrinsics.checkNotNullExpressionValue(mainScreenBinding.searchBar, "cartListItemRoot");
        this.owner = cartAdapter;
        // Binding names do not match the holder's field names, so this mapping is the only record
        // of which view plays which role, and the two sides must change together.
        this.titleView = (TextView) mainScreenBinding.rowFive;
        this.priceView = mainScreenBinding.subtitleText;
        this.oldPriceView = mainScreenBinding.titleText;
        // The quantity field that the focus and editor-action listeners read, clear and rewrite.
        this.quantityInput = (AppCompatEditText) mainScreenBinding.inputField;
        this.subtotalView = (TextView) mainScreenBinding.rowThree;
        this.discountView = (TextView) mainScreenBinding.rowOne;
        this.minusButton = mainScreenBinding.thirdIcon;
        this.plusButton = mainScreenBinding.secondIcon;
        this.deleteButton = mainScreenBinding.firstIcon;
        this.cardView = mainScreenBinding.cardView;
        this.detailsLayout = (LinearLayoutCompat) mainScreenBinding.statusView;
        this.infoView = mainScreenBinding.labelOne;
        this.extraView = mainScreenBinding.labelTwo;
        this.divider = mainScreenBinding.divider;
        this.optionsList = (RecyclerView) mainScreenBinding.listContainer;
        this.labelView = mainScreenBinding.valueText;
        this.footerLayout = (LinearLayoutCompat) mainScreenBinding.rowFour;
        // These summary views come from the adapter's order binding, not from the row, so every
        // holder the adapter creates shares them, and that binding must exist before any row is
        // built.
        this.priceLabel = cartAdapter.orderBinding.minPriceText;
        this.totalLabel = cartAdapter.orderBinding.areaText;
        this.discountLabel = cartAdapter.orderBinding.maxPriceText;
        this.shippingLabel = cartAdapter.orderBinding.roomsText;
        this.summaryLayout = cartAdapter.orderBinding.extraOneLayout;
        this.couponLayout = cartAdapter.orderBinding.amenitiesLayout;
        this.typeLayout = cartAdapter.orderBinding.typeLayout;
        this.nameView = mainScreenBinding.summaryText;
        this.checkoutButton = (Button) mainScreenBinding.actionView;
        this.countLabel = mainScreenBinding.footerText;
        this.stockView = (TextView) mainScreenBinding.rowTwo;
        this.badgeView = mainScreenBinding.extraText;
        // A new helper is created for each holder, so holders do not share one instance.
        this.stepper = new CartDatabase(cartAdapter.context);
        this.deliveryView = this.typeLayout;
    }

}
