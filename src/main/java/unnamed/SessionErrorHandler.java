/*
 * Listener bound to one camera stream. When the session config reports an error, it re-registers
 * the stream's two output surfaces with the CameraSession. The pipeline is restarted before any
 * use case is reset.
 */
package unnamed;

import java.util.HashSet;

public final class SessionErrorHandler implements Listener2 {
    public final OutputConfig surfaceA;
    public final OutputConfig surfaceB;
    public final String streamName;
    public final String cameraId;
    public final StreamConfig config;
    public final CameraSession session;


    public SessionErrorHandler(CameraSession session, String cameraId, String streamName, StreamConfig config, OutputConfig surfaceA, OutputConfig surfaceB) {
        this.session = session;
        this.cameraId = cameraId;
        this.streamName = streamName;
        this.config = config;
        this.surfaceA = surfaceA;
        this.surfaceB = surfaceB;
    }


    @Override
    public final void onError(CaptureSessionConfig sessionConfig) {
        CameraSession session = this.session;
        // Nothing happens once the session no longer has a camera.
        if (session.getCamera() != null) {
            Logger2.warn("StreamSharing", "SessionConfig onError: error = " + "SESSION_ERROR_SURFACE_NEEDS_RESET");
            session.addExtraSupportedSurfaces(this.cameraId, this.streamName, this.config, this.surfaceA, this.surfaceB);
            session.restartPipelineIfNeeded();
            ShareRegistry shareRegistry = session.shareRegistry;
            // Use-case resets must run on the main thread, which checkMainThread enforces before
            // the loop.
            CameraInit.checkMainThread();
            for (CameraUseCase useCase : (HashSet<CameraUseCase>) shareRegistry.useCases) {
                shareRegistry.resetUseCase(useCase);
            }
        }
    }
}
