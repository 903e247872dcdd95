/*
 * VectorPath subclass with no additions: one constructor hands an existing state to the parent,
 * the other uses the parent's default.
 */
package unnamed;

public final class ClonedState extends VectorPath {
    public ClonedState(VectorPath state) {
        super(state);
    }

    public ClonedState() {
        super();
    }
}
