/*
 * An immutable value with an empty parameter map and an empty listener list. Equality, hashing and
 * the string form come only from those two fields.
 */
package unnamed;
import kotlin.collections.MapsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class GraphParameters {
    public final Map parameters = MapsKt.emptyMap();
    public final List listeners = EmptyList.INSTANCE;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GraphParameters)) return false;
        GraphParameters that = (GraphParameters) other;
        if (!Intrinsics.areEqual(parameters, that.parameters)) return false;
        if (!Intrinsics.areEqual(listeners, that.listeners)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The map's hash is combined with the list's hash using the multiplier 31, the same two
        // fields that equals compares.
        int result = parameters.hashCode();
        result = result * 31 + listeners.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "GraphParameters(parameters=" + parameters + ", listeners=" + listeners + ")";
    }
}
