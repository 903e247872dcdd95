package unnamed;

/** A product among the search suggestions: its id, its name and its picture. */
public final class SearchProduct {
    public final String productId;
    public final String title;
    public final String imageUrl;

    public SearchProduct(String productId, String title, String imageUrl) {
        this.productId = productId;
        this.title = title;
        this.imageUrl = imageUrl;
    }
}
