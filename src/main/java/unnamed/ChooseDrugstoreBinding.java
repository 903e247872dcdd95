/*
 * Wraps the inflated pickup-pharmacy screen layout and holds direct references to its views, so
 * the fragment does no view lookups of its own. Both factories go through the one private
 * constructor, which looks up every child once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.obnerix.android.R;

/** View binding of fragment_choose_drugstore (ChooseDrugstoreFragment): the pickup pharmacy list with search, sort, filter and the Yandex delivery row. */
public final class ChooseDrugstoreBinding {
    public final ConstraintLayout root;
    public final LinearLayoutCompat contentLayout;
    public final SearchView searchView;
    public final LinearLayoutCompat sortButton;
    public final TextView sortTitle;
    public final LinearLayoutCompat filterButton;
    public final TextView filterText;
    public final LinearLayoutCompat yandexLayout;
    public final AppCompatImageView deliveryIcon;
    public final TextView emptyText;
    public final Button retryButton;
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat bottomLayout;

    /**
     * The layout's top view must be a ConstraintLayout, or the cast throws ClassCastException; a
     * child id missing from the layout leaves its field null.
     */
    private ChooseDrugstoreBinding(View view) {
        this.root = (ConstraintLayout) view;
        this.contentLayout = view.findViewById(R.id.choose_drugstore_content_layout);
        this.searchView = view.findViewById(R.id.choose_drugstore_search_view);
        this.sortButton = view.findViewById(R.id.choose_drugstore_sort_button);
        this.sortTitle = view.findViewById(R.id.choose_drugstore_sort_title);
        this.filterButton = view.findViewById(R.id.choose_drugstore_filter_button);
        this.filterText = view.findViewById(R.id.choose_drugstore_filter_text);
        this.yandexLayout = view.findViewById(R.id.choose_drugstore_yandex_layout);
        this.deliveryIcon = view.findViewById(R.id.choose_drugstore_delivery_icon);
        this.emptyText = view.findViewById(R.id.choose_drugstore_empty_text);
        this.retryButton = view.findViewById(R.id.choose_drugstore_retry_button);
        this.recyclerView = view.findViewById(R.id.choose_drugstore_recycler_view);
        this.bottomLayout = view.findViewById(R.id.choose_drugstore_bottom_layout);
    }

    /**
     * Wraps a view that is already inflated, such as the one a fragment receives after creating
     * its view.
     */
    public static ChooseDrugstoreBinding bind(View view) {
        return new ChooseDrugstoreBinding(view);
    }

    /**
     * Passing false leaves the new view unattached, so the caller adds it, for example by
     * returning it as the fragment's view.
     */
    public static ChooseDrugstoreBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ChooseDrugstoreBinding(inflater.inflate(R.layout.fragment_choose_drugstore, parent, false));
    }
}
