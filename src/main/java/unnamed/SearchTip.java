package unnamed;

/**
 * A search suggestion row: a server tip (with its id) or a past query from the history table,
 * which has no id and pending true.
 */
public final class SearchTip {
    public final String id;
    public final String text;
    public final boolean pending;

    public SearchTip(String id, String text, boolean pending) {
        this.id = id;
        this.text = text;
        this.pending = pending;
    }
}
