/*
 * Caches the views of a LoyaltyBinding so SectionAdapter can set a personal data row's label and
 * value and reach its warning mark, arrow and divider without looking them up on every bind.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A personal data row of SectionAdapter (mode 3): label, value, warning mark, arrow, divider. */
public final class PersonalDataHolder extends RecyclerView.ViewHolder {
    public final SectionAdapter adapter;
    public final LoyaltyBinding binding;
    public final View arrowView;
    public final View dividerView;
    public final TextView labelView;
    public final TextView valueView;
    public final View warningView;

    public PersonalDataHolder(SectionAdapter adapter, LoyaltyBinding binding) {
        // The binding's root is the item view that RecyclerView recycles with this holder.
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        this.arrowView = binding.arrow;
        this.dividerView = binding.divider;
        this.labelView = binding.label;
        this.valueView = binding.value;
        this.warningView = binding.warning;
    }
}
