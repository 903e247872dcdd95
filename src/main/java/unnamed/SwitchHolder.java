package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

/** A notification switch row of SectionAdapter (mode 3): divider, switch image, title. */
public final class SwitchHolder extends RecyclerView.ViewHolder {
    public final SectionAdapter adapter;
    public final ViewBindingHolder binding;
    public final View dividerView;
    public final AppCompatImageView switchView;
    /** The switch image, under the name that its click (ActionClickListener3 kind 8) reads. */
    public final AppCompatImageView switchIcon;
    public final TextView titleView;

    public SwitchHolder(SectionAdapter adapter, ViewBindingHolder binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        this.dividerView = binding.contentView;
        this.switchView = binding.iconView;
        this.switchIcon = binding.iconView;
        this.titleView = binding.textView;
    }
}
