/*
 * Gives typed names to the views of the pharmacy list layout. It looks each one up once by id from
 * a single root, which must be a ConstraintLayout or the constructor throws ClassCastException.
 * bind wraps an existing view tree, and inflate first creates the tree from the layout and then
 * takes the same path through the private constructor. Several controls are kept both as a
 * clickable container and as the text or icon inside it, for example sortButton and sortText, so a
 * caller can react to the container and update its content separately.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.obnerix.android.R;

/** View binding of fragment_drugstores (DrugstoresFragment): the pharmacy list with search, sort, filter, the Yandex delivery toggle and the confirm panel. */
public final class DrugstoresBinding {
    public final ConstraintLayout rootView;
    public final LinearLayoutCompat searchContainer;
    public final SearchView searchView;
    public final LinearLayoutCompat controlsPanel;
    public final LinearLayoutCompat sortButton;
    public final TextView sortText;
    public final LinearLayoutCompat filterButton;
    public final TextView filterText;
    public final LinearLayoutCompat yandexToggleButton;
    public final AppCompatImageView yandexToggleIcon;
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final CardView bottomCard;
    public final LinearLayoutCompat bottomPanel;
    public final Button confirmButton;

    /**
     * No lookup result is checked, so any id missing from the inflated layout leaves its field
     * null, with no error until a caller uses it.
     */
    private DrugstoresBinding(View view) {
        this.rootView = (ConstraintLayout) view;
        this.searchContainer = view.findViewById(R.id.drugstores_search_container);
        this.searchView = view.findViewById(R.id.drugstores_search_view);
        this.controlsPanel = view.findViewById(R.id.drugstores_controls_panel);
        this.sortButton = view.findViewById(R.id.drugstores_sort_button);
        this.sortText = view.findViewById(R.id.drugstores_sort_text);
        this.filterButton = view.findViewById(R.id.drugstores_filter_button);
        this.filterText = view.findViewById(R.id.drugstores_filter_text);
        this.yandexToggleButton = view.findViewById(R.id.drugstores_yandex_toggle_button);
        this.yandexToggleIcon = view.findViewById(R.id.drugstores_yandex_toggle_icon);
        this.emptyText = view.findViewById(R.id.drugstores_empty_text);
        this.recyclerView = view.findViewById(R.id.drugstores_recycler_view);
        this.bottomCard = view.findViewById(R.id.drugstores_bottom_card);
        this.bottomPanel = view.findViewById(R.id.drugstores_bottom_panel);
        this.confirmButton = view.findViewById(R.id.drugstores_confirm_button);
    }

    /**
     * This does no inflation, so the fields refer to views inside the given tree.
     */
    public static DrugstoresBinding bind(View view) {
        return new DrugstoresBinding(view);
    }

    /**
     * attachToRoot is false, so parent only supplies layout params and the caller adds the
     * returned root.
     */
    public static DrugstoresBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new DrugstoresBinding(inflater.inflate(R.layout.fragment_drugstores, parent, false));
    }
}
