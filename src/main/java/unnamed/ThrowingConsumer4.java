/*
 * Two-argument handler whose accept never returns normally: it throws the value ri0.d produces
 * from the first argument and ignores the second.
 */
package unnamed;

public final class ThrowingConsumer4 implements ErrorHandler2 {
    public static final ThrowingConsumer4 INSTANCE;

    static {
        INSTANCE = new ThrowingConsumer4();
        ct3.A(ct3.t(Annotated.class, new Counter(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ri0.d(obj);
    }
}
