package unnamed;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;



/** Present choice row (MultiTypeAdapter type 21). */
public final class PresentViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final CartWarningBinding binding;
    public final Button chooseButton;
    public final TextView firmView;
    public final AppCompatImageView imageView;
    /** The same as imageView, under the name that the adapter reads. */
    public final AppCompatImageView image;
    public final TextView titleView;
    /** The same as titleView, under the name that the adapter reads. */
    public final TextView nameView;

    public PresentViewHolder(MultiTypeAdapter adapter, CartWarningBinding b) {
        super(b.root);
        this.adapter = adapter;
        this.binding = b;
        this.chooseButton = (Button) b.part(1);
        this.firmView = (TextView) b.part(3);
        this.imageView = (AppCompatImageView) b.part(4);
        this.titleView = (TextView) b.part(5);
        this.image = this.imageView;
        this.nameView = this.titleView;
    }
}
