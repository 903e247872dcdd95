/*
 * Holds the views of one product row shown by a MultiTypeAdapter. The constructor passes the
 * binding's root layout to the superclass and stores each child view in a public final field for
 * the adapter's bind step. Only the binding itself is checked for null; the views taken from it
 * are not.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.ProductRowBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ProductRowHolder extends RecyclerView.ViewHolder {

    /**
     * Adapter that created this holder.
     */
    public final MultiTypeAdapter presenter;
    /** The same as presenter, under the name that the adapter reads. */
    public final MultiTypeAdapter owner;
    public final View topDivider;
    public final View bottomDivider;
    public final AppCompatImageView imageView;
    public final TextView titleView;
    public final TextView priceView;
    public final TextView oldPriceView;
    public final TextView firmView;
    /** The selected row's total block, under the name that MultiTypeAdapter's bind reads. */
    public final View itemTotalSpan;

    /**
     * A null binding fails on the root read in the superclass call, before the named check runs.
     */
    public ProductRowHolder(MultiTypeAdapter presenter, ProductRowBinding authBinding) {
        super((LinearLayoutCompat) authBinding.root);
        Intrinsics.checkNotNullParameter(authBinding, "binding");
        this.presenter = presenter;
        this.topDivider = (View) authBinding.topDivider;
        this.bottomDivider = (View) authBinding.bottomDivider;
        this.imageView = (AppCompatImageView) authBinding.image;
        this.titleView = (TextView) authBinding.title;
        this.priceView = (TextView) authBinding.price;
        this.oldPriceView = (TextView) authBinding.oldPrice;
        // The firm field is filled from the binding's salePrice view.
        this.firmView = (TextView) authBinding.salePrice;
        // Assigned after presenter, so both fields point to the same adapter.
        this.owner = this.presenter;
        // The total block is taken from the binding's divider view.
        this.itemTotalSpan = authBinding.divider;
    }
}
