/*
 * Keeps the views of one news row so they are looked up once, when the holder is built, along with
 * the adapter that owns it.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;



/** News row (MultiTypeAdapter type 17). */
public final class NewsViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final TextView dateView;
    public final View divider;
    public final AppCompatImageView imageView;
    public final TextView textView;
    public final TextView titleView;

    public NewsViewHolder(MultiTypeAdapter adapter, CartWarningBinding b) {
        super(b.root);
        this.adapter = adapter;
        // The five parts are read by index and cast to their widget types, so a part of another
        // class makes the constructor throw ClassCastException.
        this.dateView = (TextView) b.part(1);
        this.divider = (View) b.part(2);
        this.imageView = (AppCompatImageView) b.part(3);
        this.textView = (TextView) b.part(4);
        this.titleView = (TextView) b.part(5);
    }
}
