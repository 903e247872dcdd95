/*
 * Header row holder for MultiViewAdapter that uses the root of a DividerHeaderBinding as its item
 * view and caches its titleText TextView, exposing the owner also under the name adapter.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import app.adapter.MultiViewAdapter;
import app.ui.binding.DividerHeaderBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final MultiViewAdapter owner;
    /** The same as owner, under the name that the adapter reads. */
    public final MultiViewAdapter adapter;

    public TitleViewHolder(MultiViewAdapter owner, DividerHeaderBinding binding) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.owner = owner;
        this.titleView = binding.titleText;
        this.adapter = this.owner;
    }
}
