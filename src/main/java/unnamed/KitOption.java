package unnamed;

/** Quantity choice of a product or single kit: quantity and its three prices (price, sale price, discount). */
public final class KitOption {
    public Integer quantity;
    public Double firstPrice;
    public Double secondPrice;
    public Double thirdPrice;
}
