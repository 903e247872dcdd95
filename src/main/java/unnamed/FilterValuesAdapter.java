package unnamed;

import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The values of one filter group in the filter dialog (inside MultiTypeAdapter type 23): a check
 * box per value (TextPair title, value); checking one adds a Filter (the type that the lists read)
 * for the group's key to the dialog's selection, unchecking removes it. visibleValues is allValues
 * narrowed by the group's search field.
 */
public final class FilterValuesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String groupKey = "";
    public ArrayList allValues = new ArrayList();
    public ArrayList visibleValues = new ArrayList();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckBox box = new CheckBox(parent.getContext());
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(box) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextPair pair = (TextPair) visibleValues.get(position);
        CheckBox box = (CheckBox) holder.itemView;
        box.setOnCheckedChangeListener(null);
        box.setText(pair.first);
        box.setChecked(find(pair.second) != null);
        box.setOnCheckedChangeListener((button, checked) -> {
            Filter entry = find(pair.second);
            if (checked && entry == null) {
                ChangeFilterDialog.selectedFilters.add(new Filter(groupKey, pair.second, pair.first));
            } else if (!checked && entry != null) {
                ChangeFilterDialog.selectedFilters.remove(entry);
            }
        });
    }

    @Override
    public int getItemCount() {
        return visibleValues.size();
    }

    private Filter find(String value) {
        Iterator it = ChangeFilterDialog.selectedFilters.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            if (item instanceof Filter && groupKey.equals(((Filter) item).key) && value.equals(((Filter) item).value)) {
                return (Filter) item;
            }
        }
        return null;
    }
}
