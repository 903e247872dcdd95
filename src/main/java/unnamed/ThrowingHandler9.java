/*
 * A singleton ErrorHandler2 that turns every failure into a thrown exception built from the failed
 * response.
 */
package unnamed;

public final class ThrowingHandler9 implements ErrorHandler2 {
	public static final ThrowingHandler9 INSTANCE = new ThrowingHandler9();

	static {
		// Runs once, when the class is loaded.
		UrlBuilder.register(UrlBuilder.createFactory(
				Annotated.class, new Counter(1)));
	}

	@Override
	public final void fail(Object failedResponse, Object context) {
		throw Strings.createException(failedResponse);
	}
}
