/*
 * Immutable value describing a network by five flags (connected, validated, metered, not roaming,
 * blocked), with value equality, a hash over all five and a readable form.
 */
package unnamed;

public final class NetworkState {
    public final boolean isBlocked;
    public final boolean isConnected;
    public final boolean isMetered;
    public final boolean isNotRoaming;
    public final boolean isValidated;
    public NetworkState(final boolean isConnected, final boolean isValidated, final boolean isMetered, final boolean isNotRoaming, final boolean isBlocked) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
        this.isBlocked = isBlocked;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        // Two states are equal only when all five flags match; any other type, including null,
        // gives false.
        if (other instanceof NetworkState) {
            final NetworkState state = (NetworkState) other;

            if (this.isConnected != state.isConnected) {
                return false;
            }

            if (this.isValidated != state.isValidated) {
                return false;
            }

            if (this.isMetered != state.isMetered) {
                return false;
            }

            if (this.isNotRoaming != state.isNotRoaming) {
                return false;
            }

            if (this.isBlocked != state.isBlocked) {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        final int integer = Boolean.hashCode(this.isConnected);
        // Starts from isConnected's Boolean hash (1231 for true, 1237 for false) times 31, folds
        // in isValidated, isMetered and isNotRoaming through UrlBuilder.combine with 31, then adds
        // isBlocked's hash, so all five flags feed the result.
        return Boolean.hashCode(this.isBlocked) + UrlBuilder.combine(UrlBuilder.combine(UrlBuilder.combine(integer * 31, 31, this.isValidated), 31, this.isMetered), 31, this.isNotRoaming);
    }

    @Override
    public final String toString() {
        // Produces a form such as "NetworkState(isConnected=true, ..., isBlocked=false)", with
        // UrlBuilder.build appending the last flag and the closing parenthesis.
        return UrlBuilder.build(new StringBuilder("NetworkState(isConnected=").append(this.isConnected).append(", isValidated=").append(this.isValidated).append(", isMetered=").append(this.isMetered).append(", isNotRoaming=").append(this.isNotRoaming).append(", isBlocked="), this.isBlocked, ')');
    }
}
