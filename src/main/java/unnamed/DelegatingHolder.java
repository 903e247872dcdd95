/*
 * A BaseHolder that creates its own WorkResultImpl as a fixed delegate.
 */
package unnamed;

public final class DelegatingHolder extends BaseHolder {

    public final WorkResult2 delegate;

    public DelegatingHolder() {
        this.delegate = new WorkResultImpl();
    }
}
