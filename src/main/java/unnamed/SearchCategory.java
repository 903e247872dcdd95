package unnamed;

/**
 * A category among the search suggestions: its id, name and level, and whether it shows
 * products (hasCatalog), brands, and the visual menu (isDirect).
 */
public final class SearchCategory {
    public final String categoryId;
    public final String title;
    public final String name;
    public final boolean hasCatalog;
    public final boolean hasBrands;
    public final boolean isDirect;
    public final String level;

    public SearchCategory(String categoryId, String name, boolean hasCatalog, boolean hasBrands, boolean isDirect, String level) {
        this.categoryId = categoryId;
        this.title = name;
        this.name = name;
        this.hasCatalog = hasCatalog;
        this.hasBrands = hasBrands;
        this.isDirect = isDirect;
        this.level = level;
    }
}
