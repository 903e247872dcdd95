/*
 * Keeps a link element's binding for MultiTypeAdapter; the binding's root becomes the row's item
 * view, and the adapter is kept for the row's code.
 */
package unnamed;


import androidx.recyclerview.widget.RecyclerView;



/** Link element of an info page (MultiTypeAdapter type 20). */
public final class PageAppLinkViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final ListenerHolder binding;

    public PageAppLinkViewHolder(MultiTypeAdapter adapter, ListenerHolder b) {
        super(b.root);
        this.adapter = adapter;
        this.binding = b;
    }
}
