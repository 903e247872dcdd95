/*
 * Holds an immutable pair of a capture session state and an optional camera error, with
 * value-style equality, hashing and text output built from both fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class CombinedCameraState {

    public final CaptureSessionState state;

    public final CameraError2 error;

    public CombinedCameraState(CaptureSessionState captureSessionState, CameraError2 cameraError2) {
        this.state = captureSessionState;
        this.error = cameraError2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CombinedCameraState)) {
            return false;
        }
        CombinedCameraState combinedCameraState = (CombinedCameraState) obj;
        // Only equal when state is the identical reference and the errors are equal by a null-safe
        // equals, so two null errors count as equal.
        if (this.state != combinedCameraState.state || !Intrinsics.areEqual(this.error, combinedCameraState.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // state must be non-null or this throws; a null error adds 0. Example: state hash 2 and no
        // error gives 2 * 31 + 0 = 62.
        int iHashCode = this.state.hashCode() * 31;
        CameraError2 cameraError2 = this.error;
        return iHashCode + (cameraError2 == null ? 0 : cameraError2.hashCode());
    }

    @Override
    public final String toString() {
        return "CombinedCameraState(state=" + this.state + ", error=" + this.error + ')';
    }
}
