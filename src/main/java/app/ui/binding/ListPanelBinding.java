package app.ui.binding;

import android.view.View;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one list panel; the fields are final, so they are set once in the
 * constructor.
 */
public final class ListPanelBinding {
    /** The layout's root view, under the name that the holders read. */
    public final View root;
    public final LinearLayoutCompat container;
    public final RecyclerView list;
    public final TextView emptyText;
    /** The product screen's kits panel reads the same views as title and kitsList. */
    public final TextView title;
    public final RecyclerView kitsList;
    /** ProductListViewHolder reads them as titleView and recyclerView. */
    public final TextView titleView;
    public final RecyclerView recyclerView;

    /**
     * Stores the arguments exactly as given, with no null checks.
     */
    public ListPanelBinding(LinearLayoutCompat container, RecyclerView list, TextView emptyText) {
        this.container = container;
        this.list = list;
        this.emptyText = emptyText;
        this.title = emptyText;
        this.kitsList = list;
        this.titleView = emptyText;
        this.recyclerView = list;
        this.root = container;
    }
}
