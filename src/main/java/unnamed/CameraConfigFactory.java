/*
 * Camera2 output and session configuration objects are built here by two static factory methods
 * that pass their arguments straight to the platform constructors, adding no checks or defaults of
 * their own.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.util.Size;

import java.util.List;

public abstract class CameraConfigFactory {
    public static OutputConfiguration createOutputConfiguration(int format, Size size) {
        return new OutputConfiguration(format, size);
    }

    public static SessionConfiguration createSessionConfiguration(int sessionType, List outputConfigurations) {
        return new SessionConfiguration(sessionType, outputConfigurations);
    }
}
