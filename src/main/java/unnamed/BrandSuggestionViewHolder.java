/*
 * Pairs a brand suggestion row's binding with the adapter that made it. The binding's root becomes
 * the holder's itemView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A brand suggestion row of ListAdapter (mode 6). */
public final class BrandSuggestionViewHolder extends RecyclerView.ViewHolder {
    public final ListAdapter adapter;
    public final BrandSuggestionBinding binding;

    public BrandSuggestionViewHolder(ListAdapter adapter, BrandSuggestionBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
