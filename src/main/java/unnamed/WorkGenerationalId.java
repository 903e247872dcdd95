/*
 * Value key pairing a work spec id with a generation number; equality requires both to match.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class WorkGenerationalId {
    public final int generation;
    public final String workSpecId;

    public WorkGenerationalId(String workSpecId, int generation) {
        // A null workSpecId throws NullPointerException here.
        workSpecId.getClass();
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkGenerationalId)) {
            return false;
        }
        WorkGenerationalId workGenerationalId = (WorkGenerationalId) o;
        if (!Intrinsics.areEqual(this.workSpecId, workGenerationalId.workSpecId)) {
            return false;
        }
        return this.generation == workGenerationalId.generation;
    }

    public final int hashCode() {
        // The hash is the id hash times 31 plus the generation: an id hashing to 10 with
        // generation 2 gives 312.
        int result = this.workSpecId.hashCode() * 31;
        return Integer.hashCode(this.generation) + result;
    }

    public final String toString() {
        // Formats as WorkGenerationalId(workSpecId=..., generation=...).
        return new StringBuilder("WorkGenerationalId(workSpecId=").append(this.workSpecId).append(", generation=").append(this.generation).append(')').toString();
    }
}
