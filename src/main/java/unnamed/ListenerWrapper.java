/*
 * Immutable pair of a FragmentBinding listener and a ScheduledExecutorService, with equals,
 * hashCode and toString defined over both fields.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ListenerWrapper {
    public final FragmentBinding listener;
    public final ScheduledExecutorService executor;

    public ListenerWrapper(FragmentBinding binding, ScheduledExecutorService executor) {
        this.listener = binding;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ListenerWrapper)) {
            return false;
        }
        ListenerWrapper other = (ListenerWrapper) o;
        // The listener is compared by identity and the executor with equals, so two wrappers
        // around equal but distinct bindings are unequal. A null executor makes equals throw, and
        // either null field makes hashCode throw.
        if (this.listener != other.listener) {
            return false;
        }
        if (!this.executor.equals(other.executor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 × listener hash + executor hash; for example, a listener hash of 2 and an
        // executor hash of 5 give 67. Identical listeners share a hash, so this agrees with
        // equals.
        return this.executor.hashCode() + (this.listener.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ListenerWrapper(listener=");
        builder.append(this.listener);
        builder.append(", executor=");
        builder.append(this.executor);
        builder.append(')');
        return builder.toString();
    }
}
