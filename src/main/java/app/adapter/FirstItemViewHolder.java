/*
 * Holds a search item binding for a MultiViewAdapter row, handing the binding's root layout to
 * RecyclerView as the item view and keeping the binding and adapter in final fields.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.SearchItemBinding;


import kotlin.jvm.internal.Intrinsics;

public final class FirstItemViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter adapter;
    public final SearchItemBinding binding;

    public FirstItemViewHolder(MultiViewAdapter adapter, SearchItemBinding searchItemBinding) {
        super(searchItemBinding.rootLayout);
        Intrinsics.checkNotNullParameter(searchItemBinding, "binding");
        this.adapter = adapter;
        this.binding = searchItemBinding;
    }
}
