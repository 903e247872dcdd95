/*
 * Keeps a binding and the adapter that owns the row; the row's item view is taken from that
 * binding and cast to ConstraintLayout, so a view of another type throws ClassCastException.
 */
package app.cart;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.messaging.s_2;

public final class GalleryHolder extends RecyclerView.ViewHolder {
    public final s_2 binding;
    public final MultiTypeCartAdapter owner;

    public GalleryHolder(MultiTypeCartAdapter productsAdapter, s_2 binding) {
        super((ConstraintLayout) binding.b);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.owner = productsAdapter;
        this.binding = binding;
    }

}
