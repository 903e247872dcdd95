package unnamed;

/** A boolean that a row's bind code and the listeners it creates share. */
public final class GroupFlag {
    public boolean value;
}
