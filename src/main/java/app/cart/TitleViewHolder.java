package app.cart;

import android.widget.TextView;

import app.adapter.MultiViewAdapter;
import app.recycler.BaseViewHolder;
import app.ui.binding.DividerHeaderBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Header row holder; the root is used without a cast, and only the title text view is kept.
 */
public final class TitleViewHolder extends BaseViewHolder {
    public final TextView titleView;
    public final MultiViewAdapter owner;

    public TitleViewHolder(MultiViewAdapter owner, DividerHeaderBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        super(binding.root);
        this.owner = owner;
        this.titleView = binding.titleText;
    }
}
