/*
 * Holds typed references to the views of the pharmacy selection layout, each looked up once by id
 * under a single root view. Both factories go through the private constructor, so inflate differs
 * from bind only in creating the view tree first. The root is cast to LinearLayoutCompat, so a
 * layout with any other top-level view makes the constructor throw ClassCastException. Nothing
 * else here keeps state, and a binding stays tied to the one view tree it was built from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.obnerix.android.R;

/** View binding of fragment_drugstore_select (DrugstoreListFragment): the region's pharmacy list with search, sort and station/district filter rows and the confirm card. */
public final class DrugstoreListBinding {
    public final LinearLayoutCompat root;
    public final TextView cityTitle;
    public final SearchView searchView;
    public final LinearLayoutCompat sortRow;
    public final TextView sortLabel;
    public final LinearLayoutCompat filterRow;
    public final LinearLayoutCompat resultsLayout;
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat bottomBar;
    public final CardView confirmCard;
    public final Button confirmButton;
    public final LinearLayoutCompat footer;

    /**
     * Each lookup searches the root's subtree. An id missing from the layout leaves its field
     * null, because nothing here checks the results or calls ErrorUtils.
     */
    private DrugstoreListBinding(View view) {
        this.root = (LinearLayoutCompat) view;
        this.cityTitle = view.findViewById(R.id.drugstore_select_city_title);
        this.searchView = view.findViewById(R.id.drugstore_select_search_view);
        this.sortRow = view.findViewById(R.id.drugstore_select_sort_row);
        this.sortLabel = view.findViewById(R.id.drugstore_select_sort_label);
        this.filterRow = view.findViewById(R.id.drugstore_select_filter_row);
        this.resultsLayout = view.findViewById(R.id.drugstore_select_results_layout);
        this.emptyText = view.findViewById(R.id.drugstore_select_empty_text);
        this.recyclerView = view.findViewById(R.id.drugstore_select_recycler_view);
        this.bottomBar = view.findViewById(R.id.drugstore_select_bottom_bar);
        this.confirmCard = view.findViewById(R.id.drugstore_select_confirm_card);
        this.confirmButton = view.findViewById(R.id.drugstore_select_confirm_button);
        this.footer = view.findViewById(R.id.drugstore_select_footer);
    }

    /**
     * Use for a view that is already inflated; no inflation takes place, so the fields point into
     * that exact tree.
     */
    public static DrugstoreListBinding bind(View view) {
        return new DrugstoreListBinding(view);
    }

    /**
     * attachToRoot is false, so the parent only supplies layout params and the caller attaches the
     * returned root itself.
     */
    public static DrugstoreListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new DrugstoreListBinding(inflater.inflate(R.layout.fragment_drugstore_select, parent, false));
    }
}
