package unnamed;

/** A brand among the search suggestions: its id, name, picture and page slug. */
public final class SearchBrand {
    public final String id;
    public final String name;
    public final String imagePath;
    public final String slug;

    public SearchBrand(String id, String name, String imagePath, String slug) {
        this.id = id;
        this.name = name;
        this.imagePath = imagePath;
        this.slug = slug;
    }
}
