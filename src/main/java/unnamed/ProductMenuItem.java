package unnamed;

/** Entry of the product screen's section menu: title, kind, the view id of its section, selected state. */
public final class ProductMenuItem {
    public final String title;
    public final int kind;
    public final int viewId;
    public boolean selected;

    public ProductMenuItem(String title, int kind, int viewId, boolean selected) {
        this.title = title;
        this.kind = kind;
        this.viewId = viewId;
        this.selected = selected;
    }
}
