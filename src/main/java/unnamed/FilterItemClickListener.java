package unnamed;

import android.view.View;

import java.util.Iterator;

/**
 * A filter property row of SectionAdapter (mode 5): a click checks or unchecks the value (item's
 * second) of the adapter's filter (its query) in ChangeFilterDialog.selectedFilters.
 */
public final class FilterItemClickListener implements View.OnClickListener {
    public final GroupFlag checked;
    public final SectionAdapter adapter;
    public final FilterPropertyHolder holder;
    public final TextPair item;

    public FilterItemClickListener(GroupFlag checked, SectionAdapter adapter, FilterPropertyHolder holder, TextPair item) {
        this.checked = checked;
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        String key = (String) adapter.query;
        if (checked.value) {
            Iterator it = ChangeFilterDialog.selectedFilters.iterator();
            while (it.hasNext()) {
                Object entry = it.next();
                if (entry instanceof Filter && key.equals(((Filter) entry).key) && item.second.equals(((Filter) entry).value)) {
                    it.remove();
                }
            }
        } else {
            ChangeFilterDialog.selectedFilters.add(new Filter(key, item.second, item.first));
        }
        checked.value = !checked.value;
        adapter.setCheckStyle(checked.value, holder.checkView);
    }
}
