/*
 * Row for a MultiTypeAdapter that shows a title above a nested RecyclerView, both taken from a
 * ListPanelBinding. Unlike the holders that check each view, this one stores them without null
 * checks.
 */
package app.cart;
import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListPanelBinding;

public final class ProductListViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter owner;
    public final TextView titleView;
    public final RecyclerView recyclerView;

    public ProductListViewHolder(MultiTypeAdapter adapter, ListPanelBinding binding) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.owner = adapter;
        this.titleView = binding.titleView;
        this.recyclerView = binding.recyclerView;
    }
}
