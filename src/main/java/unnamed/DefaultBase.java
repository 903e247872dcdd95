/*
 * Abstract base over d45 that implements t45; its constructor passes null to d45.
 */
package unnamed;

public abstract class DefaultBase extends d45 implements t45 {

    public static final int INITIAL_STATE = 0;

    protected DefaultBase() {
        super(null);
    }
}
