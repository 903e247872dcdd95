package unnamed;

import java.util.ArrayList;

/**
 * A discount kit of the product screen (DeliveryResponseHandler, SectionAdapter mode 0): oldPrice
 * is the crossed-out full price, price the kit's price, labelDiscount and its colour the badge,
 * products the kit's DiscountProducts.
 */
public final class DiscountBlock {
    public int id;
    public String title;
    public String subtitle;
    public String oldPrice;
    public String price;
    public String labelDiscount;
    public String labelDiscountColor;
    public ArrayList products;
}
