/*
 * Shared singleton ErrorHandler2 whose rejectEvent refuses every event by throwing what
 * Strings.unsupported builds for it.
 */
package unnamed;

public final class UnsupportedHandler implements ErrorHandler2 {
    public static final UnsupportedHandler INSTANCE;

    @Override
    public final void rejectEvent(Object event, Object context) {
        // Every call ends here with a throw, whatever the event.
        throw Strings.unsupported(event);
    }

    static {
        UnsupportedHandler instance = new UnsupportedHandler();
        INSTANCE = instance;
        UrlBuilder.build(UrlBuilder.withProperty(AdapterKey.class, UrlBuilder.withTag(UrlBuilder.withProperty(AdapterKey.class, new ClassFactory(1)), 2)));
    }
}
