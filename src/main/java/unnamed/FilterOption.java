package unnamed;

/**
 * A choice of the brand page's needs, gammas and categories rows: its title and image, and the
 * filter (key = the response's filterName, value) that it applies to the product list.
 */
public final class FilterOption {
    public final String title;
    public final String imageUrl;
    public final String value;
    public final String key;

    public FilterOption(String title, String imageUrl, String value, String key) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.value = value;
        this.key = key;
    }
}
