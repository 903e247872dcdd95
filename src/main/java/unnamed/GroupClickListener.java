package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Group clicks of the product info list. Returning false leaves the expanding and collapsing of the
 * group to the list itself.
 */
public final class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        return false;
    }
}
