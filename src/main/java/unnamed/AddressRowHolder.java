package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of ListAdapter view type 9 (template_drugstore_list): the address as title, its subtitle and divider. */
public final class AddressRowHolder extends RecyclerView.ViewHolder {
    public final ListAdapter adapter;
    public final DrugstoreBinding binding;
    public final TextView title;
    public final TextView subtitle;

    public AddressRowHolder(ListAdapter adapter, DrugstoreBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        this.title = binding.address;
        this.subtitle = binding.subtitle;
    }
}
