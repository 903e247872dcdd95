package app.cart;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiViewAdapter;
import app.layout.CatalogBinding;

/**
 * Fields are taken from CatalogBinding by cast: firm becomes a CardView, content a
 * ConstraintLayout, title a RecyclerView, image a TextView and choose an image view. A layout with
 * other types there throws ClassCastException.
 */
public final class NestedListViewHolder extends RecyclerView.ViewHolder {

    public final MultiViewAdapter adapter;

    public final CardView cardView;

    public final ConstraintLayout container;
    /** The same as container, under the name that the adapter reads. */
    public final ConstraintLayout content;

    public final RecyclerView recyclerView;
    /** The same as recyclerView, under the name that the adapter reads. */
    public final RecyclerView recycler;

    public final TextView titleView;
    /** The same as cardView (the header that opens the list), under the name that the adapter reads. */
    public final CardView header;

    public final AppCompatImageView iconView;
    /** The same as iconView, under the name that the adapter reads. */
    public final AppCompatImageView arrow;

    public NestedListViewHolder(MultiViewAdapter multiViewAdapter, CatalogBinding catalogBinding) {
        super((ConstraintLayout) catalogBinding.root);
        this.adapter = multiViewAdapter;
        this.cardView = (CardView) catalogBinding.firm;
        this.container = (ConstraintLayout) catalogBinding.content;
        this.recyclerView = (RecyclerView) catalogBinding.title;
        this.titleView = (TextView) catalogBinding.image;
        this.iconView = (AppCompatImageView) catalogBinding.choose;
        this.arrow = this.iconView;
        this.content = this.container;
        this.header = this.cardView;
        this.recycler = this.recyclerView;
    }
}
