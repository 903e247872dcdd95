/*
 * Singleton handler whose fail always throws the exception InlineHelpers builds from the key,
 * ignoring the value. Loading the class first runs a chain of Descriptors lookups over Annotated.
 */
package unnamed;

public final class TypeRegistrar implements ErrorHandler2 {
    public static final TypeRegistrar INSTANCE = new TypeRegistrar();

    static {
        Class<Annotated> clazz = Annotated.class;

        Descriptors.searchForContainer(Descriptors.searchForDetachedEntries(Annotated.class, Descriptors.annotatedWrapper(Descriptors.searchForDetachedEntries(clazz, new Counter(1)), 2)));
    }

    @Override
    public final void fail(Object key, Object value) {
        throw InlineHelpers.createException(key);
    }
}
