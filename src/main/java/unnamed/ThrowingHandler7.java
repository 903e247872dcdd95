/*
 * Stateless singleton error handler whose handle never returns normally: it throws the exception
 * that Strings.exceptionFor builds from the first argument and ignores the key.
 */
package unnamed;

public final class ThrowingHandler7 implements ErrorHandler2 {

    public static final ThrowingHandler7 INSTANCE = new ThrowingHandler7();
    static {
        Class<Annotated> annotated = Annotated.class;
        TypeBuilder.build(TypeBuilder.annotate(Annotated.class,
                TypeBuilder.withTag(TypeBuilder.annotate(Annotated.class,
                        TypeBuilder.withTag(TypeBuilder.annotate(annotated, new Counter(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object instanceFactory, Object key) {
        throw Strings.exceptionFor(instanceFactory);
    }
}
