package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The trailing "all items" row of ListAdapter's recepture list (mode 1, template_recepture_item_all):
 * built from (root, check, check active, divider, title, warning).
 */
public final class AllItemsViewHolder extends RecyclerView.ViewHolder {
    public final ListAdapter presenter;
    public final CartWarningBinding binding;
    public final View container;
    public final View badge;
    public final TextView titleView;
    public final TextView subtitleView;

    public AllItemsViewHolder(ListAdapter presenter, CartWarningBinding binding) {
        super(binding.root);
        this.presenter = presenter;
        this.binding = binding;
        this.container = binding.part(1);
        this.badge = binding.part(2);
        this.titleView = binding.part(4);
        this.subtitleView = binding.part(5);
    }
}
