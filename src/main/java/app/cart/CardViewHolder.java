/*
 * Holds the views of one card row for a RecyclerView. The root of a CardLayoutBinding becomes the
 * item view, and the title and card views are kept for later binding.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.adapter.MultiViewAdapter;
import app.ui.binding.CardLayoutBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public final MultiViewAdapter adapter;

    public final TextView titleView;

    public final CardView cardView;
    /** The same as cardView, under the name that the adapter reads. */
    public final CardView card;

    /**
     * Keeps the owning adapter, so code that has only the holder can still reach the adapter.
     */
    public CardViewHolder(MultiViewAdapter multiViewAdapter, CardLayoutBinding cardLayoutBinding) {
        super(cardLayoutBinding.root);
        this.adapter = multiViewAdapter;
        this.titleView = cardLayoutBinding.title;
        this.cardView = cardLayoutBinding.card;
        this.card = this.cardView;
    }
}
