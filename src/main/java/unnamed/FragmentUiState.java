/*
 * Immutable value holder describing a fragment's toolbar state, selected menu item id and
 * destination string. Equality, hashing and the text form use all three fields. Neither object
 * field may be null, because equals and hashCode call methods on both.
 */
package unnamed;

public final class FragmentUiState {
    public final FilterState toolbar;

    public final int menuItemId;

    public final String destination;

    public FragmentUiState(FilterState toolbar, int menuItemId, String destination) {
        this.toolbar = toolbar;
        this.menuItemId = menuItemId;
        this.destination = destination;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FragmentUiState) {
                FragmentUiState state = (FragmentUiState) other;
                // Fields are compared in order: toolbar, then the id, then destination. The check
                // stops at the first mismatch.
                if (this.toolbar.equals(state.toolbar) && this.menuItemId == state.menuItemId
                    && this.destination.equals(state.destination)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 chain. For example, toolbar hash 1, id 2 and destination
        // hash 3 give (1*31+2)*31+3 = 1026.
        int combined = (this.toolbar.hashCode() * 31 + this.menuItemId) * 31;
        return this.destination.hashCode() + combined;
    }

    @Override
    public final String toString() {
        // Produces text such as FragmentUiState(toolbar=..., menuItemId=5, destination=...). The
        // toolbar and destination appear through their own toString.
        StringBuilder builder = new StringBuilder("FragmentUiState(toolbar=");
        builder.append(this.toolbar).append(", menuItemId=").append(this.menuItemId)
                .append(", destination=");
        return builder.append(this.destination).append(")").toString();
    }
}
