package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.IconRowBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the whole IconRowBinding, so the owner reads its views directly when binding.
 */
public final class ButtonViewHolder extends RecyclerView.ViewHolder {
    public final IconRowBinding binding;
    public final PharmacyAdapterOwner owner;

    public ButtonViewHolder(PharmacyAdapterOwner owner, IconRowBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        super(binding.root);
        this.owner = owner;
        this.binding = binding;
    }

}
