package unnamed;

/**
 * A single kit of the product card (the "singleKits" of the kits answer): quantity (count) and its
 * three prices (kitPrice for the whole kit, saleRub off the kit, salePercent as a fraction), and
 * the chip's texts: name (pricePrefix) before the unit price, stock (label) with its color
 * (labelColor), note (drugstoresCount).
 */
public final class KitOption {
    public Integer quantity;
    public Double firstPrice;
    public Double secondPrice;
    public Double thirdPrice;
    public Double price;
    public String name;
    public String stock;
    public String color;
    public String note;
}
