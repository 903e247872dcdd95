package unnamed;

/**
 * A product-card menu entry (MultiTypeAdapter type 24): its title, whether it is the current one,
 * and the section view it scrolls to. kind (also read as type) is the class of that view: 1
 * LinearLayoutCompat, 2 ConstraintLayout, 3 CustomExpandableListView, 4 RecyclerView; viewId (also
 * read as targetId) is its id. The product screen builds its entries as ProductMenuItem.
 */
public class ScrollRequest {
    public final String title;
    public boolean selected;
    public final int kind;
    public final int type;
    public final int viewId;
    public final int targetId;

    public ScrollRequest(String title, int kind, int viewId, boolean selected) {
        this.title = title;
        this.kind = this.type = kind;
        this.viewId = this.targetId = viewId;
        this.selected = selected;
    }
}
