/*
 * Immutable value key that pairs an integer owner hash with a camera identifier, so two keys are
 * equal exactly when both parts are equal. hashCode mixes the same two parts that equals compares,
 * so equal keys always hash alike.
 */
package unnamed;

public final class CameraCacheKey {

    public final int lifecycleOwnerHash;
    public final CameraIdentifier cameraIdentifier;

    public CameraCacheKey(int lifecycleOwnerHash, CameraIdentifier cameraIdentifier) {
        this.lifecycleOwnerHash = lifecycleOwnerHash;
        this.cameraIdentifier = cameraIdentifier;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CameraCacheKey)) {
            return false;
        }
        CameraCacheKey that = (CameraCacheKey) object;
        // A null cameraIdentifier on this key throws NullPointerException here, and also in
        // hashCode.
        return this.lifecycleOwnerHash == that.lifecycleOwnerHash
                && this.cameraIdentifier.equals(that.cameraIdentifier);
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Multiply-then-XOR with 1000003, in the same order as the fields: starting from 1, h =
        // ((1000003 ^ ownerHash) * 1000003) ^ identifierHash, with int overflow wrapping silently.
        h *= 1000003;
        h ^= lifecycleOwnerHash;
        h *= 1000003;
        h ^= cameraIdentifier.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Key{"
                + "lifecycleOwnerHash=" + lifecycleOwnerHash
                + ", cameraIdentifier=" + cameraIdentifier
                + "}";
    }
}
