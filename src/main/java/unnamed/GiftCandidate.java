package unnamed;

/** A product that the gift dialog is about to write to the cart (the gift or the item it comes with), with its stock limit. */
public final class GiftCandidate {
    public final int id;
    public final int productId;
    public final double price;
    public final int limit;

    public GiftCandidate(int id, int productId, double price, int limit) {
        this.id = id;
        this.productId = productId;
        this.price = price;
        this.limit = limit;
    }
}
