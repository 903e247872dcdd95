/*
 * Holds one discount kit row as an immutable value, set once by the constructor.
 */
package unnamed;

/** A discount kit row (MultiTypeAdapter type 10). */
public final class DiscountKitItem {
    public final int id;
    public final String title;
    public final String imagePath;
    /**
     * price and oldPrice are boxed Doubles and may be null, so either price can be absent; id is a
     * primitive int and always holds a value.
     */
    public final Double price;
    public final Double oldPrice;
    public final String pricePrefix;
    public final String label;
    public final String labelColor;

    public DiscountKitItem(int id, String title, String imagePath, Double price, Double oldPrice, String pricePrefix, String label, String labelColor) {
        this.id = id;
        this.title = title;
        this.imagePath = imagePath;
        this.price = price;
        this.oldPrice = oldPrice;
        this.pricePrefix = pricePrefix;
        this.label = label;
        this.labelColor = labelColor;
    }
}
