/*
 * A value type wrapping one UseCase; equality, hash code and string form all come from that single
 * field.
 */
package unnamed;

public final class UnsupportedUseCase implements UseCaseError {
    public final UseCase unsupportedUseCase;

    public UnsupportedUseCase(UseCase unsupportedUseCase) {
        this.unsupportedUseCase = unsupportedUseCase;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equal only to another UnsupportedUseCase whose wrapped use case is equal. Both this
            // method and hashCode call the field directly, so it must be non-null.
            if ((obj instanceof UnsupportedUseCase) && this.unsupportedUseCase.equals(((UnsupportedUseCase) obj).unsupportedUseCase)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.unsupportedUseCase.hashCode();
    }

    @Override
    public final String toString() {
        return "UnsupportedUseCase(unsupportedUseCase=" + this.unsupportedUseCase + ")";
    }
}
