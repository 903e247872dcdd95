/*
 * Describes a camera option by an id, a required value class and an optional CaptureRequest key
 * token, with value equality over all three fields.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

public final class CameraOption {
    public final String id;
    public final Class valueClass;
    public final Object token;

    public CameraOption(String id, Class valueClass, CaptureRequest.Key token) {
        this.id = id;
        // A null valueClass ends construction with a NullPointerException carrying "Null
        // valueClass".
        if (valueClass != null) {
            this.valueClass = valueClass;
            this.token = token;
            return;
        }
        java.util.Objects.requireNonNull(null, "Null valueClass");
        throw null;
    }

    public final boolean equals(Object obj) {
        CameraOption cameraOption;
        if (obj == this) {
            return true;
        }
        // Options differ unless both id and valueClass are equal; tokens are then compared, with
        // null equal only to null.
        if (!(obj instanceof CameraOption) || (!this.id.equals((cameraOption = (CameraOption) obj).id) || !this.valueClass.equals(cameraOption.valueClass))) {
            return false;
        }
        Object otherToken = cameraOption.token;
        Object ownToken = this.token;
        return ownToken == null ? otherToken == null : ownToken.equals(otherToken);
    }

    public final int hashCode() {
        // Folds id, valueClass and token in that order using the 1000003 multiplier, with 0 for a
        // null token, so equal options hash alike.
        int hashCode = this.valueClass.hashCode() ^ ((this.id.hashCode() ^ 1000003) * 1000003);
        Object obj = this.token;
        return (obj == null ? 0 : obj.hashCode()) ^ (hashCode * 1000003);
    }

    public final String toString() {
        return "Option{id=" + this.id + ", valueClass=" + String.valueOf(this.valueClass) + ", token=" + String.valueOf(this.token) + "}";
    }
}
