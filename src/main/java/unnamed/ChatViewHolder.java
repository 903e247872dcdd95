/*
 * RecyclerView view holder for an image-and-title row built from an ImageTitleBinding, keeping the
 * owning MultiTypeAdapter. Each view is published under two field names: avatar and imageView hold
 * the same image view, labelView and titleView the same text view, and container and root the same
 * layout.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class ChatViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView avatar;
    // The names the competition chips (MultiTypeAdapter type 7) read.
    public final AppCompatImageView imageView;
    public final TextView titleView;
    public final android.view.View root;
    public final LinearLayoutCompat container;
    public final TextView labelView;
    public final MultiTypeAdapter adapter;

    public ChatViewHolder(MultiTypeAdapter adapter, ImageTitleBinding viewBinding) {
        super(viewBinding.root);
        this.adapter = adapter;
        // The casts require the binding's background view to be a LinearLayoutCompat and its image
        // view an AppCompatImageView, or construction throws ClassCastException.
        this.container = (LinearLayoutCompat) viewBinding.background;
        this.avatar = (AppCompatImageView) viewBinding.imageView;
        this.labelView = viewBinding.titleView;
        this.imageView = avatar;
        this.titleView = labelView;
        this.root = container;
    }
}
