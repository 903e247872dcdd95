package unnamed;

/**
 * A brand among the search suggestions: its id, name, picture and page slug. The brand rows
 * (ListAdapter kind 6) and their click (ActionClickListener 16) read it as the StringTriple it is.
 */
public final class SearchBrand extends StringTriple {
    public final String id;
    public final String imagePath;

    public SearchBrand(String id, String name, String imagePath, String slug) {
        super(name, imagePath, slug);
        this.id = id;
        this.imagePath = imagePath;
    }
}
