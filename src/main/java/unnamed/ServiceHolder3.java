/*
 * Holds one ServiceDelegate, given at construction, in a final field.
 */
package unnamed;

public final class ServiceHolder3 {
    public final ServiceDelegate delegate;

    public ServiceHolder3(ServiceDelegate delegate) {
        this.delegate = delegate;
    }
}
