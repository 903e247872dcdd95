package app.widget;

/**
 * The marker that selects MultiViewAdapter's filter-value constructors (list types 21 and 22);
 * spacing is the gap the caller passes, which those lists do not read.
 */
public final class ListSpacer {
    public final int spacing;

    public ListSpacer(int spacing) {
        this.spacing = spacing;
    }
}
