/*
 * Holds a row with a primary and a secondary text taken from a counter binding, so an adapter can
 * set both texts without looking the views up again.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import app.ui.binding.CounterBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TitledRowHolder extends RecyclerView.ViewHolder {

    public final TextView primaryText;
    public final TextView secondaryText;

    public TitledRowHolder(CounterBinding bindingHolder) {
        // The root is read here, so a null binding throws before the explicit check below.
        super(bindingHolder.root);
        Intrinsics.checkNotNullParameter(bindingHolder, "binding");

        this.primaryText = bindingHolder.primaryText;
        this.secondaryText = bindingHolder.secondaryText;
    }
}
