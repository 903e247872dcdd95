/*
 * Gives one filter property row names for the generic ViewBindingHolder views: iconView becomes
 * the check mark, contentView the divider and textView the title. Passing binding.root to super
 * makes that root the row's itemView. The adapter and the whole binding are kept alongside these
 * views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

/** A filter property row of SectionAdapter (modal_filter_property_item): check, divider, title. */
public final class FilterPropertyHolder extends RecyclerView.ViewHolder {
    public final SectionAdapter adapter;
    public final ViewBindingHolder binding;
    public final AppCompatImageView checkView;
    public final View dividerView;
    public final TextView titleView;

    public FilterPropertyHolder(SectionAdapter adapter, ViewBindingHolder binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        this.checkView = binding.iconView;
        this.dividerView = binding.contentView;
        this.titleView = binding.textView;
    }
}
