package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A drugstore choice row of SectionAdapter (mode 1). */
public final class DrugstoreHolder extends RecyclerView.ViewHolder {
    public final SectionAdapter adapter;
    public final InputField binding;

    public DrugstoreHolder(SectionAdapter adapter, InputField binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
