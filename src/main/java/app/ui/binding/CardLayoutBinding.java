/*
 * Groups the three views of a card layout, a ConstraintLayout root holding a CardView and a
 * TextView, so callers reach them through fields instead of lookups. Both constructors store the
 * same views in the same fields, and root, title and card only repeat objects already held by
 * rootLayout, textView and cardView.
 */
package app.ui.binding;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardLayoutBinding {
    /** The layout's root view, under the name that the holders read. */
    public final View root;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView textView;

    /** The same as textView and cardView, under the names that CardViewHolder reads. */
    public final TextView title;
    public final CardView card;

    /**
     * Text comes before card here and the constructor below takes them the other way round, so
     * either argument order compiles and gives the same fields; the aliases read textView and
     * cardView, so they must be assigned after those two.
     */
    public CardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
                              @NonNull CardView border) {
        this.rootLayout = rootView;
        this.textView = label;
        this.cardView = border;
        this.root = rootView;
        this.title = this.textView;
        this.card = this.cardView;
    }

    public CardLayoutBinding(@NonNull ConstraintLayout rootView,
                              @NonNull CardView searchContainer, @NonNull TextView textView) {
        this.rootLayout = rootView;
        this.cardView = searchContainer;
        this.textView = textView;
        this.root = rootView;
        this.title = this.textView;
        this.card = this.cardView;
    }
}
