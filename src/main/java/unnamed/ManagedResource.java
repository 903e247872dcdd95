/*
 * Closeable dispatcher base; the static block reads KEY when this class initializes.
 */
package unnamed;

import java.io.Closeable;

public abstract class ManagedResource extends CoroutineDispatcherBase implements Closeable, AutoCloseable {
    static {
        CoroutineDispatcherBase.KEY.getClass();
    }
}
