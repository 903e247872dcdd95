package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Takes the container, avatar and label views from the binding once, at construction, and keeps
 * the q2 it was given.
 */
public final class ChatViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView avatar;
    public final LinearLayoutCompat container;
    public final TextView labelView;
    public final q2 adapter;

    public ChatViewHolder(q2 adapter, ChatItemBinding viewBinding) {
        super(viewBinding.root);
        this.adapter = adapter;
        this.container = viewBinding.container;
        this.avatar = viewBinding.avatar;
        this.labelView = viewBinding.labelView;
    }
}
