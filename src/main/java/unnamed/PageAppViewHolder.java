/*
 * Keeps the binding of an info page entry for MultiTypeAdapter; the binding's container is the
 * row's item view.
 */
package unnamed;


import androidx.recyclerview.widget.RecyclerView;



/** Info page entry (MultiTypeAdapter type 19). */
public final class PageAppViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final ProductMenuViews binding;

    public PageAppViewHolder(MultiTypeAdapter adapter, ProductMenuViews b) {
        super(b.container);
        this.adapter = adapter;
        this.binding = b;
    }
}
