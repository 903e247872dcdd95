/*
 * Shared error handler whose apply always throws the failure that StringSupport.failure builds
 * from value; target is ignored. The static block chains UrlBuilder calls on Annotated, with tags
 * 1 to 4.
 */
package unnamed;

public final class ErrorThrower implements ErrorHandler2 {
    public static final ErrorThrower INSTANCE = new ErrorThrower();

    static {
        Class cls = Annotated.class;
        UrlBuilder.finish(UrlBuilder.attach(cls, UrlBuilder.tag(UrlBuilder.attach(cls, UrlBuilder.tag(UrlBuilder.attach(cls, UrlBuilder.tag(UrlBuilder.attach(cls, new Counter(1)), 2)), 3)), 4)));
    }


    @Override
    public final void apply(Object value, Object target) {
        throw StringSupport.failure(value);
    }
}
