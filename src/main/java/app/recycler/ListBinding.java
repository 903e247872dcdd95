package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

/** Binding of an included list block: just its RecyclerView. */
public final class ListBinding {
    public final RecyclerView recyclerView;

    public ListBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** The form in which a screen that inflates the whole list layout builds it (root, list). */
    public ListBinding(android.view.View root, RecyclerView recyclerView) {
        this(recyclerView);
    }
}
