/*
 * Holds the icon, text and title views of a step row, taken from an inflated binding rather than
 * looked up.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** TemplateAdapter row 3 (check_template_step): item_icon, item_text, item_title. */
public final class StepHolder extends RecyclerView.ViewHolder {
    public final TemplateAdapter adapter;
    public final AppCompatImageView icon;
    public final TextView textView;
    public final TextView titleView;

    public StepHolder(TemplateAdapter adapter, IconTextBinding binding) {
        // The binding's root becomes itemView, so it must be the row inflated for this holder.
        super(binding.root);
        this.adapter = adapter;
        this.icon = binding.image;
        this.textView = binding.text;
        this.titleView = binding.title;
    }
}
