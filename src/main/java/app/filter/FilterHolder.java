package app.filter;

/**
 * The callback that the filter and stock lists hand to MultiViewAdapter's filter-row form; kind
 * names the list that made it (0: a plain list, 20: the product filter dialog's values). The
 * adapter calls nothing on it.
 */
public final class FilterHolder {
    public final int kind;

    public FilterHolder(int kind) {
        this.kind = kind;
    }
}
