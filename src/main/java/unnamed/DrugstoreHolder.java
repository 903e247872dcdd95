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

    // Drugstore row of TemplateAdapter's cart booking list (template_cart_booking_drugstore).
    public android.widget.TextView titleView;

    public DrugstoreHolder(LinearLayoutTextHolder binding) {
        super(binding.container);
        this.adapter = null;
        this.binding = null;
        this.titleView = binding.label;
    }
}
