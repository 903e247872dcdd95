/*
 * Contract for a closable camera capture session that also holds buffers: it reports whether it is
 * open, exposes its device wrapper and input surface, and submits single, burst or repeating
 * capture requests with camera2 callbacks.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public interface CameraCaptureController extends BufferHolder, AutoCloseable {

    boolean isOpen();

    CameraCaptureSession2 getDevice();

    boolean submitBurst(List list);

    boolean stopRepeating();

    /**
     * The burst and repeating-burst calls take a list of requests that share one callback; the
     * single and repeating-request calls take one request.
     */
    Integer captureBurst(ArrayList arrayList, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException;

    Integer capture(CaptureRequest captureRequest, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException;

    Surface getInputSurface();

    Integer setRepeatingBurst(ArrayList arrayList, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException;

    Integer setRepeatingRequest(CaptureRequest captureRequest, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException;
}
