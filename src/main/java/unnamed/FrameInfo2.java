/*
 * Wraps one frame's TotalCaptureResult together with a CameraInfo for the requested camera id and,
 * where the platform exposes them, a CameraInfo for each physical camera's result keyed by
 * CameraId. All of this work happens once in the constructor, and the fields are final afterwards.
 * getCaptureResult hands back the stored result only for the CaptureResult or TotalCaptureResult
 * class.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.os.Trace;
import android.util.ArrayMap;

import java.util.Collections;
import java.util.Map;

public final class FrameInfo2 implements CloseableResource {

    public final TotalCaptureResult captureResult;
    public final CameraInfo mainCameraInfo;
    /**
     * Holds an empty map when there are no physical results, and otherwise an ArrayMap sized to
     * the number of physical results.
     */
    public final Map<CameraId, CameraInfo> physicalCameraInfos;
    public FrameInfo2(
            TotalCaptureResult captureResult, String cameraId, ConfigSnapshot metadataOptions) {
        this.captureResult = captureResult;
        this.mainCameraInfo = new CameraInfo(captureResult, cameraId);

        Map<String, CaptureResult> physicalCaptureResults;
        // Starts as an empty map so the final field is assigned even when no physical entries are
        // found or the platform is too old.
        Map<CameraId, CameraInfo> physicalInfos = Collections.emptyMap();
        try {
            Trace.beginSection("physicalCaptureResults");
            // API 31 and up uses CaptureResultUtils, API 28 to 30 uses ResultCompat, and anything
            // older falls back to EmptyMapHolder.INSTANCE.
            if (Build.VERSION.SDK_INT >= 31) {
                physicalCaptureResults = CaptureResultUtils.getPhysicalResults(captureResult);
            } else if (Build.VERSION.SDK_INT >= 28) {
                physicalCaptureResults = ResultCompat.getPhysicalResults(captureResult);
            } else {
                physicalCaptureResults = EmptyMapHolder.INSTANCE;
            }
            // A null or empty result leaves physicalInfos as the empty default.
            if (physicalCaptureResults != null && !physicalCaptureResults.isEmpty()) {
                ArrayMap<CameraId, CameraInfo> cameraInfoMap = new ArrayMap<>(physicalCaptureResults.size());
                for (Map.Entry<String, CaptureResult> entry : physicalCaptureResults.entrySet()) {
                    String physicalCameraId = entry.getKey();
                    // Each physical id goes through CameraId.validate before a CameraId and
                    // CameraInfo are built from it.
                    CameraId.validate(physicalCameraId);
                    cameraInfoMap.put(
                            new CameraId(physicalCameraId),
                            new CameraInfo(entry.getValue(), physicalCameraId));
                }
                physicalInfos = cameraInfoMap;
            }
        } finally {
            // Runs in finally so the trace section is closed even if validation or CameraInfo
            // construction throws.
            Trace.endSection();
        }
        this.physicalCameraInfos = physicalInfos;

    }

    public final CameraInfo getCameraInfo() {
        return mainCameraInfo;
    }

    @Override
    public final Object getCaptureResult(Class captureResultClass) {
        // Any other class gives null, so callers must check the result before casting it.
        if (captureResultClass.equals(CaptureResult.class)
                || captureResultClass.equals(TotalCaptureResult.class)) {
            return captureResult;
        }
        return null;
    }

    @Override public final String toString() {
        return "FrameInfo(camera: "
                + CameraId.describe(mainCameraInfo.cameraId)
                + ", frameNumber: "
                + mainCameraInfo.captureResult.getFrameNumber()
                + ")";
    }
}
