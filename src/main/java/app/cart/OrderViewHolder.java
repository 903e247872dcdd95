/*
 * Makes a RecyclerView row from a u_2 binding, using its field b as the ConstraintLayout root and
 * keeping both the binding and the owning MultiTypeAdapter for later binding.
 */
package app.cart;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;


public final class OrderViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter owner;
    public final com.google.android.gms.internal.measurement.u_2 binding;

    public OrderViewHolder(MultiTypeAdapter adapter, com.google.android.gms.internal.measurement.u_2 binding) {
        super((ConstraintLayout) binding.b);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.owner = adapter;
        this.binding = binding;
    }
}
