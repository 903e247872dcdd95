package app.cart;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.CatalogBinding;

/**
 * The footer row of MultiTypeAdapter's view type 7 (the product slide list): the header title and
 * subtitle texts, the bar tinted by whether every row is selected, and the total block shown then.
 * Built from the footer's CatalogBinding (root, three views, two texts), in that order.
 */
public final class SwipeDeleteFunction extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter presenter;
    /** The row's view, under the name that the adapter's bind sets the click on. */
    public final View a;
    public final View exitText;
    public final View totalText;
    public final TextView girthText;
    public final TextView secondText;

    public SwipeDeleteFunction(MultiTypeAdapter presenter, CatalogBinding binding) {
        super(binding.root);
        this.presenter = presenter;
        this.a = this.itemView;
        this.exitText = binding.dividerTop;
        this.totalText = binding.firm;
        this.girthText = (TextView) binding.image;
        this.secondText = (TextView) binding.title;
    }
}
