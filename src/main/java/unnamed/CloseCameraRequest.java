/*
 * Immutable event asking for a camera to be closed, carrying which camera is active; equality and
 * hash depend on that camera value alone.
 */
package unnamed;

public final class CloseCameraRequest extends Event3 {
    public final CameraType activeCamera;

    public CloseCameraRequest(CameraType activeCamera) {
        this.activeCamera = activeCamera;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloseCameraRequest)) {
            return false;
        }
        return this.activeCamera == ((CloseCameraRequest) obj).activeCamera;
    }

    public final int hashCode() {
        // Throws NullPointerException if activeCamera is null, so the constructor expects a
        // non-null camera.
        return this.activeCamera.hashCode();
    }

    public final String toString() {
        return "RequestClose(activeCamera=" + this.activeCamera + ")";
    }
}
