package unnamed;

/** A promocode category or subcategory row (MultiTypeAdapter types 27 and 28); layoutType 0 shows subcategories as a grid, any other value as a list. */
public final class CategoryData {
    public final int id;
    public final String title;
    public final String imagePath;
    public final java.util.ArrayList subcategories;
    public final int layoutType;

    public CategoryData(int id, String title, String imagePath, java.util.ArrayList subcategories, int layoutType) {
        this.id = id;
        this.title = title;
        this.imagePath = imagePath;
        this.subcategories = subcategories;
        this.layoutType = layoutType;
    }

    /** The order in which PromoPageCallbacks reads a category: id, title, image, type, subcategories. */
    public CategoryData(int id, String title, String imagePath, int layoutType, java.util.ArrayList subcategories) {
        this(id, title, imagePath, subcategories, layoutType);
    }
}
