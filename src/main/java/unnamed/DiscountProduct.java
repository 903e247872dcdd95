package unnamed;

/**
 * A product of a discount block or discount kit, from the "products" of the product's discount
 * blocks: its price and sale price (0.0 when the reply has none), id, name, firm, image, label and
 * label colour.
 */
public final class DiscountProduct implements java.io.Serializable {
    public final Double price;
    public final Double salePrice;
    public final Integer id;
    public final String productName;
    public final String firm;
    public final String imagePath;
    public final String label;
    public final String labelColor;

    public DiscountProduct(Double price, Double salePrice, Integer id, String productName, String firm,
                           String imagePath, String label, String labelColor) {
        this.price = price;
        this.salePrice = salePrice;
        this.id = id;
        this.productName = productName;
        this.firm = firm;
        this.imagePath = imagePath;
        this.label = label;
        this.labelColor = labelColor;
    }
}
