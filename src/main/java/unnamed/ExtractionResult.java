/*
 * Immutable value that holds a formatted CaretString, the extracted string, an int affinity and a
 * completion flag, with value-based equality, hashing and a readable string form. equals and
 * hashCode both use the same four fields, so equal results always hash alike.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ExtractionResult {

    public final CaretString formattedText;

    /**
     * May be null; equals and hashCode both handle that case.
     */
    public final String extractedValue;
    public final int affinity;
    public final boolean complete;

    public ExtractionResult(CaretString caretString, String str, int i, boolean z) {
        this.formattedText = caretString;
        this.extractedValue = str;
        this.affinity = i;
        this.complete = z;
    }

    @Override
    public final int hashCode() {
        int iHashCode;
        int iHashCode2 = this.formattedText.hashCode();
        String str = this.extractedValue;
        if (str != null) {
            iHashCode = str.hashCode();
        } else {
            iHashCode = 0;
        }
        // Each field is folded in with multiplier 31. For example, formattedText hash 1,
        // extractedValue hash 2 and affinity 3 give ((1*31+2)*31+3)*31 = 31806 before the flag is
        // added.
        int iHashCode3 = ((((iHashCode2 * 31) + iHashCode) * 31) + this.affinity) * 31;
        boolean z = this.complete;
        // The flag adds 1 when complete is true and 0 when it is false, so the example above
        // becomes 31807 or stays 31806.
        int i2 = 1;
        if (!z) {
            i2 = 0;
        }
        int i3 = iHashCode3 + i2;
        return i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ExtractionResult) {
                ExtractionResult extractionResult = (ExtractionResult) obj;
                if (this.formattedText.equals(extractionResult.formattedText)) {
                    String str = this.extractedValue;
                    String str2 = extractionResult.extractedValue;
                    // Intrinsics.areEqual treats two nulls as equal, which matches the zero that
                    // hashCode uses for a null value.
                    if (Intrinsics.areEqual(str, str2)) {
                        if (this.affinity == extractionResult.affinity) {
                            boolean z = false;
                            if (this.complete == extractionResult.complete) {
                                z = true;
                            }
                            return z;
                        }
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // The output is labelled Result(...), not with the class name.
        return "Result(formattedText=" + this.formattedText + ", extractedValue=" + this.extractedValue + ", affinity=" + this.affinity + ", complete=" + this.complete + ')';
    }
}
