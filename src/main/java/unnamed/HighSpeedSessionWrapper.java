/*
 * Wraps a constrained high-speed capture session and keeps it with its specific type. b returns
 * that session when asked for CameraConstrainedHighSpeedCaptureSession.class and leaves every
 * other class to CaptureSessionWrapper.b.
 */
package unnamed;

import android.hardware.camera2.CameraConstrainedHighSpeedCaptureSession;
import android.os.Handler;

public final class HighSpeedSessionWrapper extends CaptureSessionWrapper {
    public final CameraConstrainedHighSpeedCaptureSession highSpeedSession;

    @Override
    public Object b(Class cls) {
        // Only an exact class match is answered here; a supertype of the session class falls
        // through to the parent.
        return cls.equals(CameraConstrainedHighSpeedCaptureSession.class)
                ? this.highSpeedSession : super.b(cls);
    }

    public HighSpeedSessionWrapper(
        CameraDeviceHolder base,
        CameraConstrainedHighSpeedCaptureSession realSession,
        SessionStateCallback stateCallback,
        Handler handler
    ) {
        super(base, realSession, stateCallback, handler);
        this.highSpeedSession = realSession;
    }
}
