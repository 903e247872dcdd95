package unnamed;

/**
 * A {@link ThrowingBiConsumer} that registers itself for {@link Annotated} and always throws from
 * {@link #accept(Object, Object)}.
 */
public final class ThrowingCodec implements ThrowingBiConsumer {
  /**
   * Shared instance; the class holds no state, so one object can serve every caller.
   */
  public static final ThrowingCodec INSTANCE = new ThrowingCodec();

  static {
    // Runs once on class initialization, after INSTANCE is created, because static initializers
    // run in textual order.
    UrlBuilder.register(
        UrlBuilder.of(
            Annotated.class,
            UrlBuilder.withIndex(
                UrlBuilder.of(
                    Annotated.class,
                    UrlBuilder.withIndex(UrlBuilder.of(Annotated.class, new IndexEntry(1)), 2)),
                3)));
  }

  @Override
  public void accept(Object object, Object type) {
    // Never returns normally; the thrown value is built from the first argument.
    throw Failures.failure(object);
  }
}
