package app.cart;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.u_2;

public final class CartSummaryViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeCartAdapter adapter;
    public final u_2 binding;

    public CartSummaryViewHolder(MultiTypeCartAdapter adapter, u_2 binding) {
        // The cast throws ClassCastException unless this value is a LinearLayoutCompat. It becomes
        // itemView.
        super((LinearLayoutCompat) binding.b);
        this.adapter = adapter;
        this.binding = binding;
    }
}
