/*
 * Keeps a FourViewBinding together with the MultiTypeCartAdapter that created the holder, so the
 * adapter can bind that row's views.
 */
package app.cart;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.FourViewBinding;

public final class GalleryHolder extends RecyclerView.ViewHolder {
    public final FourViewBinding binding;
    public final MultiTypeCartAdapter owner;

    public GalleryHolder(MultiTypeCartAdapter productsAdapter, FourViewBinding binding) {
        // The binding root must be a ConstraintLayout, or this cast throws ClassCastException.
        super((ConstraintLayout) binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.owner = productsAdapter;
        this.binding = binding;
    }

}
