package unnamed;

/**
 * A catalog section, category or search-history row: id, title, level, whether it opens products,
 * a visual menu or brands, and its picture. History rows (isHistory) carry only the title.
 */
public final class Category {
    public final String id;
    public final String title;
    public final boolean isHistory;
    public final String categoryLvl;
    public final Boolean showProducts;
    public final Boolean isVisual;
    public final Boolean hasVisualChildren;
    public final String imagePath;
    public final Boolean highlighted;
    /** The same showBrands value under the name that the category pickers (ResultHandler) read. */
    public final Boolean hasBrands;

    public Category(String id, String title, boolean isHistory, String categoryLvl, Boolean showProducts,
            Boolean isVisual, Boolean hasVisualChildren, String imagePath, Boolean highlighted) {
        this.id = id;
        this.title = title;
        this.isHistory = isHistory;
        this.categoryLvl = categoryLvl;
        this.showProducts = showProducts;
        this.isVisual = isVisual;
        this.hasVisualChildren = hasVisualChildren;
        this.hasBrands = hasVisualChildren;
        this.imagePath = imagePath;
        this.highlighted = highlighted;
    }

    /** The form with the last fields left at their defaults (defaults: the bits of the left-out ones). */
    public Category(String id, String title, boolean isHistory, String categoryLvl, Boolean showProducts,
            Boolean isVisual, Boolean hasVisualChildren, String imagePath, int defaults) {
        this(id, title, isHistory, categoryLvl, showProducts, isVisual, hasVisualChildren, imagePath, (Boolean) null);
    }
}
