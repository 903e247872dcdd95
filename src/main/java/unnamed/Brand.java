package unnamed;

/**
 * A brand of a product list's brand filter (title, filter value, picture, whether it has a brand
 * zone and its id, slug); a promocode category is handed on in the same shape, with its id.
 */
public final class Brand {
    public final String title;
    public final String value;
    public final String imagePath;
    public final boolean withBrendzone;
    public final int id;
    public final String slug;

    public Brand(String title, String value, String imagePath, boolean withBrendzone, int id, String slug) {
        this.title = title;
        this.value = value;
        this.imagePath = imagePath;
        this.withBrendzone = withBrendzone;
        this.id = id;
        this.slug = slug;
    }
}
