package app.model;

/**
 * One discount kit of a product (the "kits" array of the product response): buy count units
 * for kitPrice, or get saleRub off / salePercent (a fraction) off the unit price.
 */
public final class KitItem {
    public Integer count;
    public Double kitPrice;
    public Double saleRub;
    public Double salePercent;
    public Double price;
    public String pricePrefix;
    public String label;
    public String labelColor;
    public String drugstoresCount;

    public Integer getQuantity() {
        return count;
    }

    public Double getBulkDiscount() {
        return kitPrice;
    }

    public Double getFixedDiscount() {
        return saleRub;
    }

    public Double getDiscountPercent() {
        return salePercent;
    }
}
