package unnamed;

/**
 * A product of a check competition (TemplateAdapter viewType 2), as PromoResponseHandler2 reads it
 * from the "products" array: id, order, title, rating, maker, price without sale, price, image URL.
 */
public final class ProductItem {
    public final int id;
    public final int order;
    public final String name;
    public final Integer rating;
    public final String firm;
    public final Double oldPrice;
    public final Double price;
    public final String image;

    public ProductItem(int id, int order, String name, Integer rating, String firm, Double oldPrice, Double price, String image) {
        this.id = id;
        this.order = order;
        this.name = name;
        this.rating = rating;
        this.firm = firm;
        this.oldPrice = oldPrice;
        this.price = price;
        this.image = image;
    }
}
