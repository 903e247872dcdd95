package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.MultiViewAdapter;
import app.ui.binding.CartItemBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the views of one cart item row for a MultiViewAdapter. The fields are bound once here and
 * reused whenever the row is rebound.
 */
public final class OrderViewHolder2 extends RecyclerView.ViewHolder {
    public final MultiViewAdapter owner;
    /** The same as owner, under the name that the adapter reads. */
    public final MultiViewAdapter adapter;
    public final AppCompatImageView iconView;
    public final TextView distanceView;
    public final TextView phoneView;
    public final AppCompatImageView thumbView;
    public final TextView workTimeView;
    public final TextView titleView;

    public OrderViewHolder2(MultiViewAdapter owner, CartItemBinding binding) {
        // A null binding throws here, naming "binding", before its root is cast.
        super((ConstraintLayout)binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.owner = owner;
        this.iconView = (AppCompatImageView)binding.image;
        // Field names differ from the binding members: titleView reads secondaryText and distanceView
        // reads primaryText. Keep this mapping when the layout changes.
        this.titleView = binding.secondaryText;
        this.phoneView = (TextView)binding.detailText;
        this.workTimeView = (TextView)binding.content;
        this.distanceView = binding.primaryText;
        this.thumbView = (AppCompatImageView)binding.icon;
        this.adapter = this.owner;
        this.markIcon = this.iconView;
        this.addressView = this.titleView;
        this.distanceLayout = this.thumbView;
    }

    // The same views under the names that MultiViewAdapter's pharmacy row (type 7) reads: the
    // pharmacy's mark, its address and the distance's icon.
    public final AppCompatImageView markIcon;
    public final TextView addressView;
    public final AppCompatImageView distanceLayout;
}
