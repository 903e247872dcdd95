package app.cart;

/**
 * Listener of a MultiTypeAdapter over groups (viewType 4). The groups' rows take their clicks from
 * the nested adapters (MultiHandler kind 14); kind names the screen that built the list.
 */
public final class SectionListener {
    public final int kind;

    public SectionListener(int kind) {
        this.kind = kind;
    }
}
