package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.recyclerview.widget.RecyclerView;



/** Switch row of the error report screen (MultiTypeAdapter type 12). */
public final class ErrorFeedbackViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final ViewBindingHolder binding;
    public final View divider;
    public final TextView titleView;
    public final View switchWrapper;
    public final AppCompatImageView switchIcon;

    public ErrorFeedbackViewHolder(MultiTypeAdapter adapter, ViewBindingHolder b) {
        super(b.root);
        this.adapter = adapter;
        this.binding = b;
        this.divider = b.contentView;
        this.titleView = b.textView;
        this.switchWrapper = b.root;
        this.switchIcon = b.iconView;
    }
}
