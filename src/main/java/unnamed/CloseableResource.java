package unnamed;

/**
 * A resource that hands out what it wraps by class and is released with close.
 */
public interface CloseableResource {

    Object get(Class cls);

    void close();
}
