package app.cart;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiViewAdapter;
import app.binding.CatalogBinding;

/**
 * Fields are taken from CatalogBinding by cast: firm becomes a CardView, content a
 * ConstraintLayout, title a RecyclerView, image a TextView and choose an image view. A layout with
 * other types there throws ClassCastException.
 */
public final class NestedListViewHolder extends RecyclerView.ViewHolder {

    public final MultiViewAdapter adapter;

    public final CardView cardView;

    public final ConstraintLayout container;

    public final RecyclerView recyclerView;

    public final TextView titleView;

    public final AppCompatImageView iconView;

    public NestedListViewHolder(MultiViewAdapter multiViewAdapter, CatalogBinding catalogBinding) {
        super((ConstraintLayout) catalogBinding.root);
        this.adapter = multiViewAdapter;
        this.cardView = (CardView) catalogBinding.firm;
        this.container = (ConstraintLayout) catalogBinding.content;
        this.recyclerView = (RecyclerView) catalogBinding.title;
        this.titleView = (TextView) catalogBinding.image;
        this.iconView = (AppCompatImageView) catalogBinding.choose;
    }
}
