package unnamed;

/**
 * One product of a banner's product block (the "products" array that ResponseDispatcher reads):
 * id, price, sale price, name, maker, image, label with its colour, and its 1-based position in
 * the block. The banner list (OrderItemAdapter) reads the same values under its own names: name,
 * subtitle (maker), imageUrl, color (label colour), oldPrice (sale price) and code (position).
 */
public final class BannerProduct {
    public final int id;
    public final double price;
    public final Double salePrice;
    public final String productName;
    public final String firm;
    public final String imagePath;
    public final String label;
    public final String labelColor;
    public final String position;
    public final String name;
    public final String subtitle;
    public final String imageUrl;
    public final String color;
    public final Double oldPrice;
    public final String code;

    public BannerProduct(int id, double price, Double salePrice, String productName, String firm, String imagePath,
                         String label, String labelColor, String position) {
        this.id = id;
        this.price = price;
        this.salePrice = this.oldPrice = salePrice;
        this.productName = this.name = productName;
        this.firm = this.subtitle = firm;
        this.imagePath = this.imageUrl = imagePath;
        this.label = label;
        this.labelColor = this.color = labelColor;
        this.position = this.code = position;
    }
}
