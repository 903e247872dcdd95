package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A notification of a notification group (TemplateAdapter type 7). */
public final class NotificationHolder extends RecyclerView.ViewHolder {
    public final TemplateAdapter adapter;
    public final TextView titleView;
    public final View containerView;
    public final TextView messageView;
    public final View spaceView;
    public final View separator;

    public NotificationHolder(TemplateAdapter adapter, NotificationBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.titleView = binding.title;
        this.containerView = binding.container;
        this.messageView = binding.message;
        this.spaceView = binding.space;
        this.separator = binding.separator;
    }
}
