package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of template_expanded_child (a child row of ProductExpandableListAdapter). */
public final class TemplateExpandedChildBinding {
    public final LinearLayoutCompat root;
    public final View exDivider;
    public final RecyclerView exImagesChild;
    public final TextView exTitleChild;

    public TemplateExpandedChildBinding(LinearLayoutCompat root, View exDivider, RecyclerView exImagesChild, TextView exTitleChild) {
        this.root = root;
        this.exDivider = exDivider;
        this.exImagesChild = exImagesChild;
        this.exTitleChild = exTitleChild;
    }
}
