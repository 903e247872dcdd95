/*
 * Shared ErrorHandler2 whose accept always throws the exception that Strings.toException builds
 * from the first argument, ignoring the second. Its static initializer builds a nested Specs chain
 * of Annotated type specs around a Counter of 1.
 */
package unnamed;

public final class ThrowingConsumer implements ErrorHandler2 {
    public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

    static {
        Class<Annotated> innerType = Annotated.class;
        Class<Annotated> middleType = Annotated.class;
        Class<Annotated> outerType = Annotated.class;
        // Nested type specs with orders 2, 3 and 4 around the innermost counter.
        Specs.build(Specs.forType(Annotated.class, Specs.withOrder(Specs.forType(outerType, Specs.withOrder(Specs.forType(middleType, Specs.withOrder(Specs.forType(innerType, new Counter(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw Strings.toException(first);
    }
}
