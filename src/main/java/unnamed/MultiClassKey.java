/*
 * Composite key of up to three classes, compared by value. The first two classes must be non-null
 * before equals or hashCode is used, while the third may be null. The fields are public and
 * mutable, so a key must not be changed while it sits in a hashed collection.
 */
package unnamed;

public final class MultiClassKey {
    public Class firstClass;
    public Class secondClass;
    public Class<?> thirdClass;

    public MultiClassKey(Class cls1, Class cls2, Class<?> cls3) {
        this.firstClass = cls1;
        this.secondClass = cls2;
        this.thirdClass = cls3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        // Uses an exact class match rather than instanceof.
        if (obj != null && MultiClassKey.class == obj.getClass()) {
            MultiClassKey otherKey = (MultiClassKey) obj;
            return this.firstClass.equals(otherKey.firstClass)
                    && this.secondClass.equals(otherKey.secondClass)
                    && java.util.Objects.equals(this.thirdClass, otherKey.thirdClass);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.firstClass.hashCode();
        result = result * 31 + this.secondClass.hashCode();
        // Combines the hashes as (h1 * 31 + h2) * 31 + h3, where a null third class counts as 0.
        result = result * 31 + (this.thirdClass != null ? this.thirdClass.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Leaves out the third class.
        return "MultiClassKey{first=" + this.firstClass + ", second=" + this.secondClass + "}";
    }

    public MultiClassKey() {}
}
