package unnamed;

/**
 * A chosen product-list filter (AppConstants.selectedItems): the filter's key, the chosen value
 * and its title; the lists add "&filters[key][]=value" to their request URLs.
 */
public final class Filter {
    public final String key;
    /** The same filter key, under the name that the product lists read when they build the URL. */
    public final String name;
    public final String value;
    public final String title;

    public Filter(String key, String value, String title) {
        this.key = key;
        this.name = key;
        this.value = value;
        this.title = title;
    }
}
