package app.model;

/** A sort choice of a product list: the field and direction sent to the server, and its label. */
public final class SortOption {
    public final String field;
    public final String order;
    public final String title;

    public SortOption(String field, String order, String title) {
        this.field = field;
        this.order = order;
        this.title = title;
    }
}
