/*
 * Keeps a SearchItemBinding and its MultiTypeCartAdapter for one RecyclerView row, using the
 * binding's root layout as the item view so the adapter can reach every bound view.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.SearchItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CartRowViewHolder extends RecyclerView.ViewHolder {

    public final MultiTypeCartAdapter adapter;
    public final SearchItemBinding binding;

    public CartRowViewHolder(MultiTypeCartAdapter multiTypeCartAdapter, SearchItemBinding idBinding) {
        super(idBinding.rootLayout);
        Intrinsics.checkNotNullParameter(idBinding, "binding");
        this.adapter = multiTypeCartAdapter;
        this.binding = idBinding;
    }
}
