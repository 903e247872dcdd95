package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;

import java.util.ArrayList;

/**
 * The options of DrugstoreSortFilterDialog (template_sort_item): a row per title, the selected one
 * checked and in the theme colour; a click hands the title and the dialog's mode to the
 * interaction.
 */
public final class DrugstoreSortFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList items;
    public final ResourceHub2 interaction;
    public final Context context;
    public final String selectedTitle;
    public final int type;

    public DrugstoreSortFilterAdapter(ArrayList items, ResourceHub2 interaction, Context context, String selectedTitle, int type) {
        this.items = items;
        this.interaction = interaction;
        this.context = context;
        this.selectedTitle = selectedTitle;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.template_sort_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String title = (String) items.get(position);
        View view = holder.itemView;
        boolean selected = title.equals(selectedTitle);
        TextView titleView = view.findViewById(R.id.sort_item_title);
        titleView.setText(title);
        titleView.setTextColor(context.getColor(selected ? R.color.colorMainTheme : R.color.colorTextMediumDark));
        view.findViewById(R.id.sort_item_order).setVisibility(View.GONE);
        view.findViewById(R.id.sort_item_check).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        view.setOnClickListener(v -> interaction.onSelect(title, type));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
