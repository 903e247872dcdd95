/*
 * Pool contract: obtain takes a coroutine continuation and returns an instance, and recycle hands
 * an instance back.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public interface ObjectPool {

    Object obtain(Continuation continuation);

    void recycle(Object instance);
}
