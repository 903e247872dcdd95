/*
 * Registers an Annotated entry with UrlBuilder when the class loads, and throws the failure built
 * from the event on every accept.
 */
package unnamed;

public final class ThrowingWriter implements ThrowingBiConsumer {
  public static final ThrowingWriter INSTANCE = new ThrowingWriter();

  static {
    UrlBuilder.register(
        UrlBuilder.of(
            Annotated.class,
            UrlBuilder.withIndex(UrlBuilder.of(Annotated.class, new IndexEntry(1)), 2)));
  }

  @Override
  public void accept(Object event, Object progress) {
    throw Failures.failure(event);
  }
}
