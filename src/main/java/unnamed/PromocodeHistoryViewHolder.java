/*
 * Caches one promocode history row: the adapter that built it and the whole binding, whose views
 * bind code reads directly.
 */
package unnamed;


import androidx.recyclerview.widget.RecyclerView;



/** Promocode history row (MultiTypeAdapter type 29). */
public final class PromocodeHistoryViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final CartItemBinding binding;

    public PromocodeHistoryViewHolder(MultiTypeAdapter adapter, CartItemBinding b) {
        super(b.root);
        this.adapter = adapter;
        this.binding = b;
    }
}
