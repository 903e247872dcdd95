/*
 * Holds one saved delivery address row for MultiTypeAdapter, keeping the adapter and the
 * LabeledFlagBinding whose root view becomes the item view.
 */
package unnamed;


import androidx.recyclerview.widget.RecyclerView;



/** Saved delivery address (MultiTypeAdapter type 8). */
public final class AddressViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final LabeledFlagBinding binding;

    public AddressViewHolder(MultiTypeAdapter adapter, LabeledFlagBinding b) {
        super(b.root);
        this.adapter = adapter;
        this.binding = b;
    }
}
