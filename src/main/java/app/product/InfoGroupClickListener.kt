package app.product

import android.view.View
import android.widget.ExpandableListView

/**
 * Group clicks of the product info list. Returning false leaves the expanding and collapsing of
 * the group to the list itself.
 */
class InfoGroupClickListener(val fragment: ProductFragment) : ExpandableListView.OnGroupClickListener {
    override fun onGroupClick(parent: ExpandableListView?, view: View?, groupPosition: Int, id: Long): Boolean = false
}
