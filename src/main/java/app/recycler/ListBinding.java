package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

/** Binding of an included list block: just its RecyclerView. */
public final class ListBinding {
    public final RecyclerView recyclerView;

    public ListBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
