package unnamed;

/**
 * A product line of an order of the order details (OrderHistoryFragment, the /v2/order reply's
 * "orderItems"); position is its index in the reply, so the order survives the kit sort.
 */
public final class OrderItem {
    public final Integer productId;
    public final String name;
    public final String firm;
    public final String image;
    public final Double price;
    public final Double oldPrice;
    public final int quantity;
    public final boolean isRare;
    public final boolean isRecipe;
    public final Integer discountKitId;
    public final Double kitPrice;
    public final Double kitSalePrice;
    public final boolean reserveHidden;
    public final boolean lenses;
    public final String sphere;
    public final String radius;
    public final int position;

    public OrderItem(Integer productId, String name, String firm, String image, Double price, Double oldPrice,
            int quantity, boolean isRare, boolean isRecipe, Integer discountKitId, Double kitPrice,
            Double kitSalePrice, boolean reserveHidden, boolean lenses, String sphere, String radius, int position) {
        this.productId = productId;
        this.name = name;
        this.firm = firm;
        this.image = image;
        this.price = price;
        this.oldPrice = oldPrice;
        this.quantity = quantity;
        this.isRare = isRare;
        this.isRecipe = isRecipe;
        this.discountKitId = discountKitId;
        this.kitPrice = kitPrice;
        this.kitSalePrice = kitSalePrice;
        this.reserveHidden = reserveHidden;
        this.lenses = lenses;
        this.sphere = sphere;
        this.radius = radius;
        this.position = position;
    }
}
