package app.state;

/** Whether the product screen has loaded its product; cleared before another product opens. */
public final class ProductScreenState {
    public static boolean loaded;

    private ProductScreenState() {
    }
}
