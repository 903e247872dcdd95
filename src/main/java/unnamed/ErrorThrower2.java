/*
 * A stateless singleton error handler whose accept throws what ri0.d returns for the first
 * argument and ignores the second.
 */
package unnamed;

public final class ErrorThrower2 implements ErrorHandler2 {
    public static final ErrorThrower2 INSTANCE = new ErrorThrower2();

    @Override // unnamed.ErrorHandler2
    public final void accept(Object obj, Object obj2) {
        throw ri0.d(obj);
    }

    static {
        // Runs once when the class loads, after INSTANCE is created; it builds a chain from
        // Annotated with tags 2, 3 and 4 and discards the result.
        Class<Annotated> cls = Annotated.class;
        Class<Annotated> cls2 = Annotated.class;
        Class<Annotated> cls3 = Annotated.class;
        UrlBuilder.build(UrlBuilder.annotate(Annotated.class, UrlBuilder.withTag(UrlBuilder.annotate(cls3, UrlBuilder.withTag(UrlBuilder.annotate(cls2, UrlBuilder.withTag(UrlBuilder.annotate(cls, new Counter(1)), 2)), 3)), 4)));
    }
}
