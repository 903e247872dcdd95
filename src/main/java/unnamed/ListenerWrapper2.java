/*
 * Passes a ListenerSource to BaseListenerWrapper and adds no behaviour of its own.
 */
package unnamed;

public final class ListenerWrapper2 extends BaseListenerWrapper {
    public ListenerWrapper2(ListenerSource listenerSource) {
        super(listenerSource);
    }
}
