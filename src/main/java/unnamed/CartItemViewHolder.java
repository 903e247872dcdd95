package unnamed;


import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public final class CartItemViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final TextView priceView;
    public final TextView quantityView;
    public final View rowView;
    public final TextView nameView;

    public CartItemViewHolder(MultiTypeAdapter adapter, CartItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.priceView = binding.priceView;
        this.quantityView = binding.quantityView;
        this.rowView = binding.rowView;
        this.nameView = binding.nameView;
    }
}
