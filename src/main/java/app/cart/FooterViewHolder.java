package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.MultiHandler;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public final PharmacyAdapter owner;

    public FooterViewHolder(PharmacyAdapter adapter, MultiHandler binding) {
        x8.g_2.g(binding, "binding");
        // The binding's root must be a ConstraintLayout, which is used as the item view.
        super((ConstraintLayout) binding.root);
        this.owner = adapter;
    }
}
