package unnamed;

/** Entry of the product screen's section menu: title, kind, the view id of its section, selected state. */
public final class ProductMenuItem extends ScrollRequest {

    public ProductMenuItem(String title, int kind, int viewId, boolean selected) {
        super(title, kind, viewId, selected);
    }
}
