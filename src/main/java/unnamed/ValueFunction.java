package unnamed;

/**
 * Single-argument function that takes and returns an untyped Object.
 */
public interface ValueFunction extends FunctionMarker {
	Object invoke(Object obj);
}
