package unnamed;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of layout fragment_page_app: the list of the page's items. */
public final class PageAppBinding {
    public final LinearLayoutCompat root;
    public final RecyclerView recyclerView;

    public PageAppBinding(LinearLayoutCompat root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
