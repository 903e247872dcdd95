/*
 * Holder for the switch row of MultiViewAdapter. It keeps the whole ButtonsBinding, caches its
 * title, and exposes the owner and the title also as adapter and titleView.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.MultiViewAdapter;
import app.layout.ButtonsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchViewHolder extends RecyclerView.ViewHolder {
    public final ButtonsBinding binding;
    public final TextView switchTitleView;
    /** The same as switchTitleView, under the name that the adapter reads. */
    public final TextView titleView;
    public final MultiViewAdapter owner;
    /** The same as owner, under the name that the adapter reads. */
    public final MultiViewAdapter adapter;

    public SwitchViewHolder(MultiViewAdapter owner, ButtonsBinding binding) {
        // Here the root is read as a ConstraintLayout and sphereWrapper as a TextView, while
        // SphereViewHolder reads the same members as LinearLayoutCompat views. So one
        // ButtonsBinding instance fits only one of the two holders.
        super((ConstraintLayout)binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.owner = owner;
        this.binding = binding;
        TextView switchTitleView = (TextView)binding.sphereWrapper;
        Intrinsics.checkNotNullExpressionValue(switchTitleView, "errorFeedbackSwitchTitle");
        this.switchTitleView = switchTitleView;
        this.adapter = this.owner;
        this.titleView = this.switchTitleView;
    }
}
