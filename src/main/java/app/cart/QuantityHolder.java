/*
 * Caches the title and description texts and the decrease and increase buttons of a quantity row
 * built from a variant holder, plus the adapter that owns it.
 */
package app.cart;
import kotlin.jvm.internal.Intrinsics;

import android.widget.Button;
import android.widget.TextView;

import app.holder.VariantHolder;
import androidx.recyclerview.widget.RecyclerView;

public final class QuantityHolder extends RecyclerView.ViewHolder {
    public final Button decreaseButton;
    public final TextView descView;
    public final Button increaseButton;
    public final CartAdapter owner;
    public final TextView titleView;

    public QuantityHolder(CartAdapter cartAdapter, VariantHolder variantHolder) {
        // The variant holder's fields are cast to views, so a field of another type throws
        // ClassCastException when the holder is created.
        super((android.view.View) variantHolder.first);
        Intrinsics.checkNotNullParameter(variantHolder, "binding");
        this.owner = cartAdapter;
        this.titleView = (TextView) variantHolder.seventh;
        this.descView = (TextView) variantHolder.third;
        this.decreaseButton = (Button) variantHolder.sixth;
        this.increaseButton = (Button) variantHolder.fourth;
    }

}
