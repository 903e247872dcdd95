/*
 * Provides a singleton ErrorHandler2 whose reject ignores the collection and throws the exception
 * that Strings.createException builds from the item.
 */
package unnamed;

public final class ThrowingHandler6 implements ErrorHandler2 {
  /**
   * Created before the static block below runs, since it is declared first.
   */
  public static final ThrowingHandler6 INSTANCE = new ThrowingHandler6();

  // Builds the nested type chain for levels 1 to 6 when the class is loaded.
  static {
    TypeChain.finish(TypeChain.wrap(ChainMarker.class,
        TypeChain.withLevel(TypeChain.wrap(ChainMarker.class,
        TypeChain.withLevel(TypeChain.wrap(ChainMarker.class,
        TypeChain.withLevel(TypeChain.wrap(ChainMarker.class,
        TypeChain.withLevel(TypeChain.wrap(ChainMarker.class,
        TypeChain.withLevel(TypeChain.wrap(ChainMarker.class, new ChainSeed(1)), 2)), 3)), 4)), 5)), 6)));
  }

  @Override
  public final void reject(Object item, Object collection) {
    throw Strings.createException(item);
  }
}
