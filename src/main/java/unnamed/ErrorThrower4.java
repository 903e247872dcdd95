/*
 * Provides a single shared BiConsumerAction whose fail method always throws, and at class load
 * registers one nested UrlBuilder descriptor built over Annotated.
 */
package unnamed;

public final class ErrorThrower4 implements BiConsumerAction {

    public static final ErrorThrower4 INSTANCE = new ErrorThrower4();

    static {
        // All eleven local references name Annotated. Below, Counter(1) is wrapped innermost-first
        // in forType calls alternating with withIndex at indices 2 through 12, and the result goes
        // into a final forType with Annotated.class before registration.
        Class<Annotated> type0 = Annotated.class;

        Class<Annotated> type1 = Annotated.class;

        Class<Annotated> type2 = Annotated.class;

        Class<Annotated> type3 = Annotated.class;

        Class<Annotated> type4 = Annotated.class;

        Class<Annotated> type5 = Annotated.class;

        Class<Annotated> type6 = Annotated.class;

        Class<Annotated> type7 = Annotated.class;

        Class<Annotated> type8 = Annotated.class;

        Class<Annotated> type9 = Annotated.class;

        Class<Annotated> type10 = Annotated.class;

        UrlBuilder.register(UrlBuilder.forType(Annotated.class,
                UrlBuilder.withIndex(UrlBuilder.forType(type10,
                UrlBuilder.withIndex(UrlBuilder.forType(type9,
                UrlBuilder.withIndex(UrlBuilder.forType(type8,
                UrlBuilder.withIndex(UrlBuilder.forType(type7,
                UrlBuilder.withIndex(UrlBuilder.forType(type6,
                UrlBuilder.withIndex(UrlBuilder.forType(type5,
                UrlBuilder.withIndex(UrlBuilder.forType(type4,
                UrlBuilder.withIndex(UrlBuilder.forType(type3, UrlBuilder.withIndex(UrlBuilder.forType(type2, UrlBuilder.withIndex(UrlBuilder.forType(type1, UrlBuilder.withIndex(UrlBuilder.forType(type0, new Counter(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)), 9)), 10)), 11)), 12)));
    }

    @Override
    public final void fail(Object obj1, Object obj2) {
        // Throws whatever Strings.castError builds from the first argument and ignores the second.
        throw Strings.castError(obj1);
    }
}
