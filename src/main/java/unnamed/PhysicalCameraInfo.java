/*
 * Exposes a logical camera session either as itself or as one of its physical cameras. The
 * constructor loads the physical characteristics first. When a physical id is given, it finds the
 * matching camera among the session's physical cameras and fails with IllegalStateException if
 * none matches. Identity, rotation, facing, hardware level and zoom ratio come from the matched
 * physical camera when there is one, and otherwise from the forwarded delegate. Zoom and torch
 * state always come from the logical session, and closed and recording state always from the
 * delegate.
 */
package unnamed;
import androidx.core.util.Preconditions;

import java.util.Collections;
import java.util.Set;

public final class PhysicalCameraInfo extends ForwardingCamera implements Unwrappable {

    public final CameraSession logicalCamera;
    public final CameraProperties characteristics;
    public final String physicalId;
    public final CameraInfoSource physicalCamera;


    /**
     * The logical session is both the forwarding target and the pool searched for the physical id.
     */
    public PhysicalCameraInfo(CameraSession logicalCameraInfoImpl,
            String physicalCameraId,
            CameraProperties physicalCameraCharacteristics) {
        super(logicalCameraInfoImpl);
        this.logicalCamera = logicalCameraInfoImpl;
        this.characteristics = physicalCameraCharacteristics;

        // Loaded before anything else in the constructor reads these characteristics.
        physicalCameraCharacteristics.load();
        this.physicalId = physicalCameraId;

        // A null id means this object stands for the logical camera itself. physicalCamera stays
        // null, and every getter uses the fallback.
        if (physicalCameraId != null) {
            CameraInfoSource matchedCamera = null;
            Set<CameraInfoSource> logicalCameras = logicalCameraInfoImpl.getPhysicalCameras();

            for (CameraInfoSource camera : logicalCameras) {
                // The first camera whose identity id equals the requested id wins. Calling equals
                // on the non-null argument tolerates cameras with null ids.
                if (physicalCameraId.equals(camera.getIdentity().id)) {
                    matchedCamera = camera;

                    break;
                }
            }

            StringBuilder errorMessage = Strings.newBuilder("Physical camera id ", physicalCameraId,
                    " not found in logical camera ");
            errorMessage.append(logicalCameraInfoImpl.getCameraId());
            // Throws IllegalStateException with the built message when no camera matched. The
            // message is built even when the lookup succeeds.
            Preconditions.checkState(matchedCamera != null, errorMessage.toString());

            this.physicalCamera = matchedCamera;
        } else {
            this.physicalCamera = null;
        }

        ((Boolean) physicalCameraCharacteristics.getOrDefault(CameraProperties.DEVICE_LEVEL_FULL, Boolean.FALSE))
                .booleanValue();
        ((Boolean) physicalCameraCharacteristics.getOrDefault(CameraProperties.ZOOM_RATIO_SUPPORTED, Boolean.FALSE))
                .booleanValue();
    }

    @Override
    public final CameraSession self() {
        // Returns the logical session even when a physical camera is selected.
        return logicalCamera;
    }

    @Override
    public final CameraDescriptor getIdentity() {
        return physicalCamera != null ? physicalCamera.getIdentity() : delegate.getIdentity();
    }

    @Override
    public final ObservableValue getZoomState() {
        return logicalCamera.getZoomState();
    }

    @Override
    public final int getRotationDegrees(int relativeRotation) {
        return physicalCamera != null ? physicalCamera.getRotationDegrees(relativeRotation)
                : delegate.getRotationDegrees(relativeRotation);
    }

    @Override
    public final Set getPhysicalCameras() {
        // A selected physical camera reports no nested physical cameras. Only the logical view
        // lists them.
        return physicalCamera != null ? Collections.EMPTY_SET : delegate.getPhysicalCameras();
    }

    @Override
    public final int getFacing() {
        return physicalCamera != null ? physicalCamera.getFacing() : delegate.getFacing();
    }

    @Override
    public final int getHardwareLevel() {
        return physicalCamera != null ? physicalCamera.getHardwareLevel() : delegate.getHardwareLevel();
    }

    @Override
    public final boolean isClosed() {
        return delegate.isClosed();
    }

    @Override
    public final boolean isRecording() {
        return delegate.isRecording();
    }

    @Override
    public final ObservableValue getTorchState() {
        return logicalCamera.getTorchState();
    }

    @Override
    public final float getZoomRatio() {
        return physicalCamera != null ? physicalCamera.getZoomRatio() : delegate.getZoomRatio();
    }

    @Override
    public final Object unwrap(Class clazz) {
        // A selected physical camera takes precedence. If it is not Unwrappable, the result is
        // null, and the logical session is not tried.
        if (physicalCamera != null) {
            if (physicalCamera instanceof Unwrappable) {
                return ((Unwrappable) physicalCamera).unwrap(clazz);
            }
        } else if (logicalCamera instanceof Unwrappable) {
            return ((Unwrappable) logicalCamera).unwrap(clazz);
        }

        return null;
    }
}
