/*
 * Fans each camera device state event out to the callbacks held in delegates, calling them in list
 * order with the same device and error code, so several listeners can share one registration.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import java.util.List;

public final class CameraStateDispatcher extends CameraDevice.StateCallback {
    /**
     * Its callbacks field is read and cast to a list of state callbacks on every event, so it must
     * be set and hold only such callbacks before the camera reports anything.
     */
    public AnyTracker delegates;

    public final void onClosed(CameraDevice cameraDevice) {
        for (CameraDevice.StateCallback callback : (List<CameraDevice.StateCallback>) this.delegates.callbacks) {
            callback.onClosed(cameraDevice);
        }
    }

    public final void onDisconnected(CameraDevice cameraDevice) {
        for (CameraDevice.StateCallback callback : (List<CameraDevice.StateCallback>) this.delegates.callbacks) {
            callback.onDisconnected(cameraDevice);
        }
    }

    public final void onError(CameraDevice cameraDevice, int i) {
        for (CameraDevice.StateCallback callback : (List<CameraDevice.StateCallback>) this.delegates.callbacks) {
            callback.onError(cameraDevice, i);
        }
    }

    public final void onOpened(CameraDevice cameraDevice) {
        for (CameraDevice.StateCallback callback : (List<CameraDevice.StateCallback>) this.delegates.callbacks) {
            callback.onOpened(cameraDevice);
        }
    }
}
