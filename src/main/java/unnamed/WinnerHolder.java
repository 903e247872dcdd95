/*
 * Wraps a winner row for TemplateAdapter. The constructor hands the binding's root to
 * RecyclerView.ViewHolder as the item view and keeps the date, divider and phone views in final
 * fields, along with the adapter that built the holder.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** TemplateAdapter rows 4 and 14 (check_template_winner). */
public final class WinnerHolder extends RecyclerView.ViewHolder {
    public final TemplateAdapter adapter;
    public final TextView dateView;
    public final View dividerView;
    public final TextView phoneView;

    public WinnerHolder(TemplateAdapter adapter, WinnerBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.dateView = binding.date;
        this.dividerView = binding.divider;
        this.phoneView = binding.phone;
    }
}
