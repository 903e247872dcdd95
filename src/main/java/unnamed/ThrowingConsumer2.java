/*
 * Singleton ErrorHandler2 whose accept always throws the error CommonUtil.errorFor builds from the
 * first argument, ignoring the second; loading the class registers an AdapterKey type token.
 */
package unnamed;

public final class ThrowingConsumer2 implements ErrorHandler2 {

    public static final ThrowingConsumer2 instance = new ThrowingConsumer2();

    static {
        TypeTokens.register(TypeTokens.typeOf(AdapterKey.class, TypeTokens.projected(TypeTokens.typeOf(AdapterKey.class, new ClassFactory(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw CommonUtil.errorFor(obj);
    }
}
