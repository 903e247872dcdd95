/*
 * Supplies a singleton ErrorHandler2. When the class is loaded, its static block nests
 * UrlBuilder.annotate and withTag calls over Annotated.class with tags 2, 3 and 4, starting from
 * new Counter(1), and passes the result to UrlBuilder.build once.
 */
package unnamed;

public final class SchemaFactory implements ErrorHandler2 {
    public static final SchemaFactory INSTANCE = new SchemaFactory();

    static {
        Class<Annotated> first = Annotated.class;
        Class<Annotated> second = Annotated.class;
        Class<Annotated> third = Annotated.class;
        UrlBuilder.build(UrlBuilder.annotate(Annotated.class, UrlBuilder.withTag(UrlBuilder.annotate(third, UrlBuilder.withTag(UrlBuilder.annotate(second, UrlBuilder.withTag(UrlBuilder.annotate(first, new Counter(1)), 2)), 3)), 4)));
    }

    @Override
    public final void fail(Object obj, Object obj2) {
        throw Strings.castFailure(obj);
    }
}
