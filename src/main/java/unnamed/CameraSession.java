/*
 * Defines the contract for a camera session: its state, capture configuration, output targets,
 * supported sizes, formats and frame-rate ranges, and readiness and lifecycle flags. The default
 * d() packs a CameraStateTracker bound to this session and a SurfaceConfigProvider built from B()
 * into an rz. setLogger installs one logger for the whole process through a static holder.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Range;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public interface CameraSession extends zx {
    default void setLogger(CameraLogger logger) {
        // Throws a NullPointerException for a null logger before the shared static is overwritten.
        logger.getClass();
        LoggerHolder.logger = logger;
    }

    @Override
    default rz d() {
        LinkedHashSet<Object> s = new LinkedHashSet<>();
        s.add(new CameraStateTracker(this));
        s.add(new SurfaceConfigProvider(B()));
        return new rz(s, null, null);
    }

    vy3 getCameraState();

    r01 getCaptureConfig();

    VideoProfileProvider getVideoProfileProvider();

    String getCameraId();

    Set getOutputTargets();

    List getSupportedFpsRanges(Range fpsRange);

    Set getSupportedFormats();

    boolean isEnabled();

    default CameraSession self() {
        return this;
    }

    boolean isReady();

    boolean applyCaptureRequests(ArrayList requests);

    void configure(Executor executor, CaptureCallback callback);

    Rect getCropRegion();

    void setOptions(CameraOptions options);

    Object getSessionToken();

    List getOutputSizes(int format);

    boolean isRecording();

    Set getAttachedSurfaces();

    boolean isClosed();

    List getStreams();
}
