/*
 * Row holder for MultiTypeAdapter, with the same shape as OrderViewHolder: its root is the
 * binding's ConstraintLayout and it keeps the binding for binding data.
 */
package app.cart;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;


public final class ProductBindingHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter owner;
    public final app.ui.binding.TwoViewBinding binding;

    public ProductBindingHolder(MultiTypeAdapter adapter, app.ui.binding.TwoViewBinding binding) {
        // The root must be a ConstraintLayout, and a null binding throws here before the check
        // below.
        super((ConstraintLayout) binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.owner = adapter;
        this.binding = binding;
    }
}
