package app.events;

/**
 * Listener of a MultiViewAdapter of arrivals (viewType 17). Those rows take their clicks from
 * ClickDispatcher; kind names the screen that built the list.
 */
public final class ItemClickListener {
    public final int kind;

    public ItemClickListener(int kind) {
        this.kind = kind;
    }
}
