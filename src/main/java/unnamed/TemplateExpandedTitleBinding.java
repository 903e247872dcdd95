package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

/** View binding of template_expanded_title (a group row of ProductExpandableListAdapter). */
public final class TemplateExpandedTitleBinding {
    public final LinearLayoutCompat root;
    public final View exTitleDivider;
    public final AppCompatImageView exArrowDown;
    public final TextView exTitle;

    public TemplateExpandedTitleBinding(LinearLayoutCompat root, View exTitleDivider, AppCompatImageView exArrowDown, TextView exTitle) {
        this.root = root;
        this.exTitleDivider = exTitleDivider;
        this.exArrowDown = exArrowDown;
        this.exTitle = exTitle;
    }
}
