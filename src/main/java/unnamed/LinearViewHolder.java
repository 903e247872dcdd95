package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A saved delivery address row of ListAdapter (mode 4, template_saved_address). */
public final class LinearViewHolder extends RecyclerView.ViewHolder {
    public final ListAdapter presenter;
    public final FragmentBinding binding;

    public LinearViewHolder(ListAdapter presenter, FragmentBinding binding) {
        super(binding.root);
        this.presenter = presenter;
        this.binding = binding;
    }
}
