/*
 * Immutable value for one camera choice: its camera info, whether it is physical, and the logical
 * parent and physical id that go with it. Equality, hashing and the text form each use all four
 * fields.
 */
package unnamed;

public final class CameraSelectionNode {
    public final CameraInfoEntry cameraInfo;
    public final boolean isPhysical;
    public final CameraInfoEntry logicalParent;
    public final String physicalCameraId;

    public CameraSelectionNode(CameraInfoEntry cameraInfo, boolean isPhysical,
            CameraInfoEntry logicalParent, String physicalCameraId) {
        this.cameraInfo = cameraInfo;
        this.isPhysical = isPhysical;
        this.logicalParent = logicalParent;
        this.physicalCameraId = physicalCameraId;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance returns true at once. Otherwise cameraInfo is compared by calling its
        // own equals, so it must be non-null, while the parent and id are compared through
        // EqualityHelper.areEqual.
        if (this != obj) {
            if (!(obj instanceof CameraSelectionNode) ||
                    !cameraInfo.equals(((CameraSelectionNode) obj).cameraInfo) ||
                    isPhysical != ((CameraSelectionNode) obj).isPhysical ||
                    !EqualityHelper.areEqual(logicalParent, ((CameraSelectionNode) obj).logicalParent) ||
                    !EqualityHelper.areEqual(physicalCameraId, ((CameraSelectionNode) obj).physicalCameraId)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // UrlBuilder.hash receives the cameraInfo hash times 31, the multiplier 31 and the flag. A
        // null parent or id adds 0, and the id term is added after one more multiply by 31.
        int hash = UrlBuilder.hash(cameraInfo.hashCode() * 31, 31, isPhysical) +
                (logicalParent == null ? 0 : logicalParent.hashCode());
        return hash * 31 +
                (physicalCameraId == null ? 0 : physicalCameraId.hashCode());
    }

    @Override
    public final String toString() {
        return "CameraSelectionNode(cameraInfo=" + cameraInfo +
                ", isPhysical=" + isPhysical +
                ", logicalParent=" + logicalParent +
                ", physicalCameraId=" + physicalCameraId + ")";
    }
}
