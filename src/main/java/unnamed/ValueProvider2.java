package unnamed;

/**
 * Single-method source of an untyped value.
 */
public interface ValueProvider2 {
  Object getValue2();
}
