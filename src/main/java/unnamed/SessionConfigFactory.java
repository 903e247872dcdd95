/*
 * Wraps the camera2 SessionConfiguration constructor in a static method, passing the session type,
 * output configurations, executor and state callback through unchanged; that class exists only
 * from Android API level 28.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public abstract class SessionConfigFactory {
    public static SessionConfiguration createSessionConfig(int sessionType, ArrayList outputConfigurations,
            Executor executor, CameraCaptureSession.StateCallback stateCallback) {
        return new SessionConfiguration(sessionType, outputConfigurations, executor, stateCallback);
    }
}
