/*
 * Holds the title, firm, image and choose-button views of one CatalogBinding row for a
 * MultiViewAdapter, together with the binding itself.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.MultiViewAdapter;
import app.layout.CatalogBinding;

public final class PresentViewHolder extends RecyclerView.ViewHolder {

    public final MultiViewAdapter adapter;

    public final CatalogBinding binding;

    public final TextView titleView;

    public final TextView firmView;

    public final AppCompatImageView imageView;

    public final Button chooseButton;

    /** The same as imageView, under the name that the adapter reads. */
    public final AppCompatImageView image;
    /** The same as titleView, under the name that the adapter reads. */
    public final TextView nameView;

    /**
     * The casts fix what each binding field must hold: title and firm must be TextViews, image an
     * AppCompatImageView and choose a Button, or construction throws ClassCastException. image and
     * nameView are assigned after the casts and point at the same views as imageView and
     * titleView.
     */
    public PresentViewHolder(MultiViewAdapter multiViewAdapter, CatalogBinding catalogBinding) {
        super((ConstraintLayout) catalogBinding.root);
        this.adapter = multiViewAdapter;
        this.binding = catalogBinding;
        TextView textView = (TextView) catalogBinding.title;
        this.titleView = textView;
        TextView textView2 = (TextView) catalogBinding.firm;
        this.firmView = textView2;
        AppCompatImageView appCompatImageView = (AppCompatImageView) catalogBinding.image;
        this.imageView = appCompatImageView;
        Button button = (Button) catalogBinding.choose;
        this.chooseButton = button;
        this.image = this.imageView;
        this.nameView = this.titleView;
    }
}
