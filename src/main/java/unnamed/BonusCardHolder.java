package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** TemplateAdapter row type 1 of viewType 15 (template_bonus_card_status). */
public final class BonusCardHolder extends RecyclerView.ViewHolder {
    public final TemplateAdapter adapter;
    public final ListBinding binding;

    public BonusCardHolder(TemplateAdapter adapter, ListBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
