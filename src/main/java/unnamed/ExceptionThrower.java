/*
 * Singleton ErrorHandler2 whose reject ignores its second argument and throws the exception that
 * ExceptionFactory builds from the first. The static initializer runs a nested UrlBuilder chain on
 * Annotated.class once at class load and discards its result.
 */
package unnamed;

public final class ExceptionThrower implements ErrorHandler2 {

    public static final ExceptionThrower INSTANCE = new ExceptionThrower();
    

    @Override
    public final void reject(Object value, Object other) {   
        throw ExceptionFactory.create(value);
    }
    
    static {
        Class<Annotated> thisMapType = Annotated.class;
        Class<Annotated> extensionFunctionType5 = Annotated.class;
        Class<Annotated> extensionFunctionType4 = Annotated.class;
        Class<Annotated> extensionFunctionType3 = Annotated.class;
        // Evaluated innermost first: annotate on a Counter(1), tagged 2, then wrapped and tagged
        // 3, 4 and 5, then annotated once more and passed to finish.
        UrlBuilder.finish(UrlBuilder.annotate(Annotated.class,
                UrlBuilder.tag(UrlBuilder.annotate(extensionFunctionType3,
                        UrlBuilder.tag(UrlBuilder.annotate(extensionFunctionType4,
                                UrlBuilder.tag(UrlBuilder.annotate(extensionFunctionType5,
                                        UrlBuilder.tag(UrlBuilder.annotate(thisMapType, new Counter(1)), 2)), 3)), 4)), 5)));
    }

}
