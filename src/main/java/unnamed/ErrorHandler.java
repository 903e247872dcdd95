/*
 * Singleton handler that never returns normally: handle throws whatever Strings.newException
 * builds from the object. Class initialization registers Annotated paired with TagValue(1).
 */
package unnamed;

public final class ErrorHandler
implements ErrorHandler2 {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    static {
        UrlBuilder.register(UrlBuilder.pair(Annotated.class, new TagValue(1)));
    }

	@Override
	public final void handle(Object object, Object context) {
		throw Strings.newException(object);
	}
}
