package unnamed;

/** Discount kit shown in the product screen's kit block. */
public final class DiscountKit {
    public String title;
    public String subtitle;
}
