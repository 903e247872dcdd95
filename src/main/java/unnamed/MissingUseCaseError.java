/*
 * Error value naming the use cases a feature needs and the feature that needs them; equality, hash
 * and text all use both fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class MissingUseCaseError implements UseCaseError {
    public final Feature featureRequiring;
    public final String requiredUseCases;

    public MissingUseCaseError(String requiredUseCases, Feature featureRequiring) {
        this.requiredUseCases = requiredUseCases;
        this.featureRequiring = featureRequiring;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MissingUseCaseError) {
                MissingUseCaseError missingUseCaseError = (MissingUseCaseError) obj;
                // requiredUseCases must be non-null here because equals is called on it, while
                // featureRequiring is compared null-safely.
                if (this.requiredUseCases.equals(missingUseCaseError.requiredUseCases) && Intrinsics.areEqual(this.featureRequiring, missingUseCaseError.featureRequiring)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Result is the feature's hash plus 31 times the use-case hash, so both fields must be
        // non-null or this throws.
        return this.featureRequiring.hashCode() + (this.requiredUseCases.hashCode() * 31);
    }

    public final String toString() {
        return "UseCaseMissing(requiredUseCases=" + this.requiredUseCases + ", featureRequiring=" + this.featureRequiring + ")";
    }
}
