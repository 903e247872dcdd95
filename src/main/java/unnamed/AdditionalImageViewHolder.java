/*
 * Holds one extra product picture row for MultiTypeAdapter, keeping the adapter and the
 * ListenerHolder binding whose root view becomes the item view.
 */
package unnamed;


import androidx.recyclerview.widget.RecyclerView;



/** Additional product picture (MultiTypeAdapter type 3). */
public final class AdditionalImageViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final ListenerHolder binding;

    public AdditionalImageViewHolder(MultiTypeAdapter adapter, ListenerHolder b) {
        super(b.root);
        this.adapter = adapter;
        this.binding = b;
    }
}
