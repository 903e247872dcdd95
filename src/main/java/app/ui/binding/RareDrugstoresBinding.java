package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;

/**
 * Binding of the rare product's pharmacy list (layout catalog_rare_drugstores, DrugstoreChooseRareFragment).
 * The screen names the views leftEdge (the list), topRightCorner (sort), topLeftCorner (district or
 * metro filter), bottomLeftSize (the search field) and bottomRightSize (reset the chosen pharmacy);
 * its response handler (DrugstoreListResponseHandler) topEdge (the header above the list),
 * rightEdge (the sort and filter row) and bottomLeftCorner (the text shown when no pharmacy has it).
 */
public final class RareDrugstoresBinding {
    public final LinearLayout root;
    public final RecyclerView list, leftEdge;
    public final View sortButton, topRightCorner;
    public final View filterButton, topLeftCorner;
    public final SearchView searchView, bottomLeftSize;
    public final View resetButton, bottomRightSize;
    public final View header, topEdge;
    public final View controls, rightEdge;
    public final TextView emptyText, bottomLeftCorner;

    private RareDrugstoresBinding(View v) {
        root = (LinearLayout) v;
        list = leftEdge = v.findViewById(R.id.catalog_rare_list);
        sortButton = topRightCorner = v.findViewById(R.id.catalog_rare_sort);
        filterButton = topLeftCorner = v.findViewById(R.id.catalog_rare_filter);
        searchView = bottomLeftSize = v.findViewById(R.id.catalog_rare_search);
        resetButton = bottomRightSize = v.findViewById(R.id.catalog_rare_reset);
        header = topEdge = v.findViewById(R.id.catalog_rare_header);
        controls = rightEdge = v.findViewById(R.id.catalog_rare_controls);
        emptyText = bottomLeftCorner = v.findViewById(R.id.catalog_rare_empty);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RareDrugstoresBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new RareDrugstoresBinding(inflater.inflate(R.layout.catalog_rare_drugstores, parent, false));
    }
}
