package unnamed;

/** Item of a discount kit slider on the product screen. */
public final class KitItem {
    public String label;
}
