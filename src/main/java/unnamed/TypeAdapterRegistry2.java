/*
 * Supplies a shared BiConsumerAction whose fail always throws, and at class load registers one
 * Annotated descriptor built from Counter(1).
 */
package unnamed;

public final class TypeAdapterRegistry2 implements BiConsumerAction {

    public static final TypeAdapterRegistry2 INSTANCE = new TypeAdapterRegistry2();

    static {
        UrlBuilder.register(UrlBuilder.forType(Annotated.class, new Counter(1)));
    }

    @Override
    public final void fail(Object obj, Object obj2) {
        throw Strings.castError(obj);
    }
}
