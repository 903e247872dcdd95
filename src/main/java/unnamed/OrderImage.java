package unnamed;

/**
 * A product picture in an order's strip (MultiTypeAdapter type 1); type -1 is the trailing
 * "+N more" cell, whose moreCount holds N.
 */
public final class OrderImage {
    public final int type;
    public final Integer moreCount;
    public final String imagePath;

    public OrderImage(int type, Integer moreCount, String imagePath) {
        this.type = type;
        this.moreCount = moreCount;
        this.imagePath = imagePath;
    }
}
