/*
 * Immutable state holding only an active flag fixed at construction; it supplies no handler list,
 * so getList always returns null.
 */
package unnamed;

public final class EmptyState implements IncompleteState {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final HandlerList getList() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final String toString() {
        // The text is this prefix, then Active or New depending on the flag, then a closing brace.
        StringBuilder builder = new StringBuilder("Empty{");
        String state;
        if (this.active) {
            state = "Active";
        } else {
            state = "New";
        }

        return UrlBuilder.appendAndBuild(builder, state, '}');
    }
}
