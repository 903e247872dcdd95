/*
 * Holds the text view of a ContentTextBinding for MultiTypeAdapter to fill. The binding's root
 * view becomes the row's item view that RecyclerView recycles.
 */
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;



/** Text element of an info page (MultiTypeAdapter type 20). */
public final class PageAppTextViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final TextView contentView;

    public PageAppTextViewHolder(MultiTypeAdapter adapter, ContentTextBinding b) {
        super(b.rootView);
        this.adapter = adapter;
        this.contentView = b.contentText;
    }
}
