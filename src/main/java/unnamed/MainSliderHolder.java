/*
 * Row holder that hands the binding's root to RecyclerView.ViewHolder as its item view and keeps
 * the owning adapter and the binding for later use.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** TemplateAdapter row type 2 of viewType 15 (template_main_slider). */
public final class MainSliderHolder extends RecyclerView.ViewHolder {
    public final TemplateAdapter adapter;
    public final FragmentBinding binding;

    public MainSliderHolder(TemplateAdapter adapter, FragmentBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
