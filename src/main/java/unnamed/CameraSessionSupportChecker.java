/*
 * Asks the camera framework whether a session configuration is supported by one camera. The setup
 * object is fetched once in the constructor and reused by each checkSupport call, and the answer
 * comes back as a SupportResult.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.SessionConfiguration;

public final class CameraSessionSupportChecker implements SupportChecker {
    public final CameraDevice.CameraDeviceSetup cameraDeviceSetup;

    public CameraSessionSupportChecker(CameraManager manager, String cameraId) {
        try {
            CameraDevice.CameraDeviceSetup obj = manager.getCameraDeviceSetup(cameraId);
            this.cameraDeviceSetup = obj;
        } catch (Throwable thrown) {
            // Any failure from getCameraDeviceSetup, checked or not, leaves the constructor
            // unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final SupportResult checkSupport(SessionConfiguration sessionConfig) {
        try {
            boolean result = cameraDeviceSetup.isSessionConfigurationSupported(sessionConfig);
            // A supported configuration maps to state 1 and an unsupported one to 2, while the
            // second SupportResult argument is always 6.
            int state = (result) ? 1 : 2;
            String buildDate = System.getProperty("ro.build.date.utc");
            if (buildDate != null) {
                try {
                    Long.parseLong(buildDate);
                } catch (NumberFormatException e) {
                    // do nothing
                }
            }
            return new SupportResult(state, 6);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
