/*
 * Immutable value of a string, a caret position in it and a caret gravity, with equals, hashCode
 * and toString built from all three fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class CaretString {
    public final String string;
    public final int caretPosition;
    public final StateBase caretGravity;

    public CaretString(String string, int caretPosition, StateBase caretGravity) {
        // Rejects a null string with NullPointerException. caretGravity is not checked, and
        // hashCode and equals throw if it is null.
        string.getClass();
        this.string = string;
        this.caretPosition = caretPosition;
        this.caretGravity = caretGravity;
    }

    @Override
    public final String toString() {
        return "CaretString(string=" + this.string + ", caretPosition=" + this.caretPosition + ", caretGravity=" + this.caretGravity + ')';
    }

    @Override
    public final int hashCode() {
        String string = this.string;
        // Combines the fields as (string hash × 31 + caretPosition) × 31 + gravity hash. For
        // example, hash 2 and position 3 give (62 + 3) × 31 = 2015, plus the gravity hash.
        int result = ((string != null ? string.hashCode() : 0) * 31 + this.caretPosition) * 31;
        return this.caretGravity.hashCode() + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CaretString) {
                CaretString that = (CaretString) other;
                if (Intrinsics.areEqual(this.string, that.string) && this.caretPosition == that.caretPosition
                        && this.caretGravity.equals(that.caretGravity)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
