/*
 * Holds one DeferredRegistrar, fixed at construction, in a public field.
 */
package unnamed;

public final class Wrapper {
    public final DeferredRegistrar delegate;

    public Wrapper(DeferredRegistrar delegate) {
        this.delegate = delegate;
    }
}
