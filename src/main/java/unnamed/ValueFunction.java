/*
 * A single-argument function interface that takes and returns Object.
 */
package unnamed;

public interface ValueFunction extends kotlin.Function {
	Object invoke(Object obj);
}
