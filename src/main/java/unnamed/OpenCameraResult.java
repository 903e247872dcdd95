/*
 * Value object pairing an optional camera state with an optional error, with field-based equality.
 * The constructor's bitmask can force either field to null regardless of the arguments passed.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class OpenCameraResult {
    public final CameraState cameraState;
    public final CameraError errorCode;

    public OpenCameraResult(CameraState cameraState, CameraError errorCode, final int n) {
        // Bit 1 clears cameraState and bit 2 clears errorCode, so n = 3 yields both null and n = 0
        // keeps both arguments.
        if ((n & 0x1) != 0x0) {
            cameraState = null;
        }
        if ((n & 0x2) != 0x0) {
            errorCode = null;
        }
        this.cameraState = cameraState;
        this.errorCode = errorCode;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof OpenCameraResult && Intrinsics.areEqual((Object)this.cameraState, (Object)((OpenCameraResult)o).cameraState) && Intrinsics.areEqual((Object)this.errorCode, (Object)((OpenCameraResult)o).errorCode));
    }

    @Override
    public final int hashCode() {
        final Object cameraState = this.cameraState;
        int hashCode = 0;
        int hashCode2;
        if (cameraState == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = cameraState.hashCode();
        }
        final Object errorCode = this.errorCode;
        if (errorCode != null) {
            // Hashes only the error's code, not the whole CameraError.
            hashCode = Integer.hashCode(((CameraError)errorCode).code);
        }
        // Null fields contribute 0: a null state with code 7 hashes to 0 * 31 + 7 = 7.
        return hashCode2 * 31 + hashCode;
    }

    @Override
    public final String toString() {
        return "OpenCameraResult(cameraState=" + this.cameraState + ", errorCode=" + this.errorCode + ")";
    }
}
