/*
 * Row holder for MultiTypeAdapter that uses the root of an IconRowBinding as its item view and
 * keeps the whole binding and its owning adapter for use at bind time.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.IconRowBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonViewHolder extends RecyclerView.ViewHolder {
    public final IconRowBinding binding;
    public final MultiTypeAdapter owner;

    public ButtonViewHolder(MultiTypeAdapter owner, IconRowBinding binding) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.owner = owner;
        this.binding = binding;
    }

}
