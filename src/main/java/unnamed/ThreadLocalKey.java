/*
 * Wraps a ThreadLocal as a coroutine context key whose equality and hash code follow the wrapped
 * ThreadLocal, so two keys built from the same ThreadLocal compare equal and hash alike. toString
 * shows the wrapped instance.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;

public final class ThreadLocalKey implements CoroutineContext.Key {
  public final ThreadLocal threadLocal;

  public ThreadLocalKey(ThreadLocal threadLocal) {
    this.threadLocal = threadLocal;
  }

  @Override
  public final String toString() {
    return "ThreadLocalKey(threadLocal=" + this.threadLocal + ")";
  }

  @Override
  public final int hashCode() {
    return this.threadLocal.hashCode();
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ThreadLocalKey) {
        ThreadLocalKey key = (ThreadLocalKey) other;
        if (this.threadLocal.equals(key.threadLocal)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
