/*
 * Holds the footer row of PharmacyAdapter, rooted at the ConstraintLayout taken from the binding,
 * and keeps no views of its own.
 */
package app.cart;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.MultiHandler;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public final PharmacyAdapter owner;
    /** The owner under the name that PharmacyAdapter's binding reads. */
    public final PharmacyAdapter adapter;

    public FooterViewHolder(PharmacyAdapter adapter, MultiHandler binding) {
        super((ConstraintLayout) binding.target);
        // binding.target is already read in the super call, so a null binding fails there before
        // this check runs.
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.owner = adapter;
        this.adapter = adapter;
    }
}
