package unnamed;

/**
 * One applied product filter: the request key ("brendy", ...), the value sent as
 * filters[key][]=value, and the title shown on its chip under the toolbar.
 */
public final class FilterEntry {
    public final String key;
    public final String value;
    public final String title;

    public FilterEntry(String key, String value, String title) {
        this.key = key;
        this.value = value;
        this.title = title;
    }
}
