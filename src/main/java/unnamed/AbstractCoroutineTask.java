/*
 * Empty abstract base that classes extend to become CoroutineTask implementations.
 */
package unnamed;

public abstract class AbstractCoroutineTask implements CoroutineTask {
}
