/*
 * Caches the two text views of one drugstore row so binding code can set the address and opening
 * hours without looking them up.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** TemplateAdapter row 8 (template_processed_drugstore): item_address, item_worktime. */
public final class ProcessedDrugstoreHolder extends RecyclerView.ViewHolder {
    public final TextView addressView;
    public final TextView worktimeView;

    public ProcessedDrugstoreHolder(LinearLayoutTextBinding binding) {
        super(binding.root);
        // The shared two-text binding maps its first slot to the address and its second to the
        // working time.
        this.addressView = binding.first;
        this.worktimeView = binding.second;
    }
}
