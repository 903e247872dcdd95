package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A recepture order row of ListAdapter (mode 1): the check circle (container, tinted by the
 * selection), its active mark (badge), image, title, firm and the two prices.
 */
public final class ReceptureViewHolder extends RecyclerView.ViewHolder {
    public final ListAdapter adapter;
    public final MainBinding binding;
    public final View container;
    public final View badge;
    public final AppCompatImageView image;
    public final TextView title;
    public final TextView firm;
    public final TextView price;
    public final TextView salePrice;

    public ReceptureViewHolder(ListAdapter adapter, MainBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        this.container = binding.check;
        this.badge = binding.checkActive;
        this.image = binding.image;
        this.title = binding.title;
        this.firm = binding.firm;
        this.price = binding.price;
        this.salePrice = binding.salePrice;
    }
}
