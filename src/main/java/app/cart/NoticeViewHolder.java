package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.MultiViewAdapter;
import app.ui.binding.FourViewBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Single-message row holder for MultiViewAdapter.
 */
public final class NoticeViewHolder extends RecyclerView.ViewHolder {
    public final TextView messageView;
    /** The same as messageView, under the name that the adapter reads. */
    public final TextView addressView;
    public final MultiViewAdapter owner;
    /** The same as owner, under the name that the adapter reads. */
    public final MultiViewAdapter adapter;

    public NoticeViewHolder(MultiViewAdapter owner, FourViewBinding binding) {
        // The root is member root cast to ConstraintLayout, and the message text is e_2.
        super((ConstraintLayout)binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.owner = owner;
        this.messageView = (TextView)binding.e_2;
        this.adapter = this.owner;
        this.addressView = this.messageView;
    }
}
