package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One filter group of the filter dialog (MultiTypeAdapter type 23): its header, its values and,
 * for brands, a search field whose query is kept in searchState across rebinds.
 */
public final class FilterViewHolder extends RecyclerView.ViewHolder {
    /** The query typed into the group's search field. */
    public static final class SearchState {
        public Object query = "";
    }

    public final MultiTypeAdapter adapter;
    public final TextView emptyView;
    public final SearchView searchView;
    public final TextView headerView;
    public final RecyclerView valuesList;
    public final FilterValuesAdapter valuesAdapter = new FilterValuesAdapter();
    public final SearchState searchState = new SearchState();

    public FilterViewHolder(MultiTypeAdapter adapter, CartPaymentStatusBinding b) {
        super(b.rootView);
        this.adapter = adapter;
        this.emptyView = (TextView) b.paymentButton;
        this.searchView = (SearchView) b.timerView;
        this.headerView = (TextView) b.titleView;
        this.valuesList = (RecyclerView) b.warningView;
        valuesList.setLayoutManager(new LinearLayoutManager(adapter.context));
        valuesList.setAdapter(valuesAdapter);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                searchState.query = query;
                refresh();
                return true;
            }
        });
    }

    /** Narrows the values to those whose title contains the query, and shows the empty text when none does. */
    public final void refresh() {
        String query = String.valueOf(searchState.query).toLowerCase(Locale.ROOT);
        ArrayList visible = new ArrayList();
        for (Object value : valuesAdapter.allValues) {
            if (query.isEmpty() || ((TextPair) value).first.toLowerCase(Locale.ROOT).contains(query)) {
                visible.add(value);
            }
        }
        valuesAdapter.visibleValues = visible;
        valuesAdapter.notifyDataSetChanged();
        emptyView.setVisibility(visible.isEmpty() && !valuesAdapter.allValues.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
