package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import app.callbacks.CartBinding;

import androidx.cardview.widget.CardView;

import app.adapter.MultiViewAdapter;
import app.ui.binding.CardLayoutBinding;

/**
 * The binding root becomes itemView, and the title and card views are kept so that binding needs
 * no further lookups.
 */
public final class CardViewHolder extends RecyclerView.ViewHolder {

    public final MultiViewAdapter adapter;
    /** The MultiTypeAdapter whose club card row (view type 2, row type 1) this holder shows; null for MultiViewAdapter's rows. */
    public final MultiTypeAdapter owner;

    public final TextView titleView;

    public final CardView cardView;
    /** The same as cardView, under the name that the adapter reads. */
    public final CardView card;

    /** The club card row's subtitle, image and wrapper (MultiTypeAdapter's CartBinding kind 15). */
    public final TextView subtitleView;
    public final AppCompatImageView imageView;
    public final View wrapper;

    public CardViewHolder(MultiViewAdapter multiViewAdapter, CardLayoutBinding cardLayoutBinding) {
        super(cardLayoutBinding.root);
        this.adapter = multiViewAdapter;
        this.titleView = cardLayoutBinding.title;
        this.cardView = cardLayoutBinding.card;
        this.owner = null;
        this.card = this.cardView;
        this.subtitleView = null;
        this.imageView = null;
        this.wrapper = null;
    }

    /** MultiTypeAdapter's club card row: CartBinding(root, image, title, subtitle, wrapper, 15). */
    public CardViewHolder(MultiTypeAdapter owner, CartBinding binding) {
        super(binding.root);
        this.owner = owner;
        this.adapter = null;
        this.imageView = (AppCompatImageView) binding.imageView;
        this.titleView = (TextView) binding.titleText;
        this.subtitleView = (TextView) binding.subtitleText;
        this.wrapper = binding.cardWrapper;
        this.cardView = null;
        this.card = null;
    }
}
