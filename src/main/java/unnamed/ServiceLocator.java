/*
 * Abstract resource that must implement close and a get lookup by class; as an AutoCloseable it
 * works in try-with-resources.
 */
package unnamed;

public abstract class ServiceLocator implements CloseableResource, AutoCloseable {
    @Override
    public abstract void close();

    @Override
    public abstract Object get(Class cls);
}
