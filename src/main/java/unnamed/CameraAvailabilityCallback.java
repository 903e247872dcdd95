/*
 * Relays camera availability events: each camera id reported by CameraManager is checked by
 * CameraId.validate, wrapped in a CameraId and passed with the stored handler to
 * CoroutineResults.awaitResult.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

public final class CameraAvailabilityCallback extends CameraManager.AvailabilityCallback {
    public final ResponseHandler4 callback;

    public CameraAvailabilityCallback(ResponseHandler4 responseHandler4) {
        this.callback = responseHandler4;
    }

    @Override
    public final void onCameraAvailable(String cameraId) {
        CameraId.validate(cameraId);
        CoroutineResults.awaitResult(this.callback, new CameraId(cameraId));
    }
}
