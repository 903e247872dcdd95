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
 * The city search results of CitySearchFragment (template_sort_item rows): a row per CityItem
 * with its name; a click hands the city to the handler, which saves it (SharedHandler).
 */
public final class CityCollectionDiffCallback extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList cities;
    public final ViewportHandler handler;
    public final Context context;

    public CityCollectionDiffCallback(ArrayList cities, ViewportHandler handler, Context context) {
        this.cities = cities;
        this.handler = handler;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.template_sort_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityItem city = (CityItem) cities.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.sort_item_title)).setText(city.name);
        view.findViewById(R.id.sort_item_order).setVisibility(View.GONE);
        view.findViewById(R.id.sort_item_check).setVisibility(View.INVISIBLE);
        view.setOnClickListener(v -> handler.applyViewport(city));
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }
}
