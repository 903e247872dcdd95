package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.MultiViewAdapter;
import app.ui.binding.FourViewBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the FourViewBinding binding whole; its member root must be a ConstraintLayout to serve as the root.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter owner;
    public final FourViewBinding binding;

    /** The same as owner, under the name that the adapter reads. */
    public final MultiViewAdapter adapter;

    public BindingViewHolder(MultiViewAdapter owner, FourViewBinding binding) {
        super((ConstraintLayout)binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.owner = owner;
        this.binding = binding;
        this.adapter = this.owner;
    }
}
