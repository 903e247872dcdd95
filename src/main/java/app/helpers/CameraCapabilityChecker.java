/*
 * Tells whether a camera reports the backward-compatible capability by scanning its
 * REQUEST_AVAILABLE_CAPABILITIES array. Lookup failures from CameraManagerWrapper come back as a
 * CameraException wrapping a CameraErrorWrapper.
 */
package app.helpers;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import app.core.CameraErrorWrapper;
import app.core.CameraException;
import camera.CameraLookupException;
import camera.CameraManagerWrapper;

public abstract class CameraCapabilityChecker {
    public static boolean isBackwardCompatible(String cameraId, CameraManagerWrapper cameraManagerWrapper) throws CameraException {
        // When Build.FINGERPRINT equals "robolectric" the lookup is skipped and every camera id
        // counts as compatible.
        if ("robolectric".equals(Build.FINGERPRINT)) {
            return true;
        }
        try {
            int[] capabilities = (int[]) cameraManagerWrapper.getCharacteristics(cameraId).get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
            // A missing capabilities array yields false, the same as an array that lacks the
            // value.
            if (capabilities != null) {
                for (int capability : capabilities) {
                    // 0 is REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE.
                    if (capability == 0) {
                        return true;
                    }
                }
            }
            return false;
        } catch (CameraLookupException e) {
            throw new CameraException(new CameraErrorWrapper(e));
        }
    }
}
