/*
 * Wraps one MultiViewAdapter row around an s_2 binding. It uses the ConstraintLayout held in the
 * binding's b member as the item view and keeps the whole binding, so the adapter can reach its
 * views when it binds the row.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.MultiViewAdapter;
import com.google.firebase.messaging.s_2;
import kotlin.jvm.internal.Intrinsics;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter owner;
    public final s_2 binding;

    /** The same as owner, under the name that the adapter reads. */
    public final MultiViewAdapter adapter;

    public BindingViewHolder(MultiViewAdapter owner, s_2 binding) {
        super((ConstraintLayout)binding.b);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.owner = owner;
        this.binding = binding;
        this.adapter = this.owner;
    }
}
