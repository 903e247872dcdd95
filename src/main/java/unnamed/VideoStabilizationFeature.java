/*
 * Describes a video stabilization camera feature whose support depends on its fixed mode. The
 * first two mode ordinals are always supported, the third only when the session is closed, and the
 * fourth only while it is recording.
 */
package unnamed;

public final class VideoStabilizationFeature extends Feature {
    public final FeatureType type = FeatureType.VIDEO_STABILIZATION;
    public final CameraFlashMode mode = CameraFlashMode.PREVIEW;

    @Override
    public final FeatureType getType() {
        return this.type;
    }

    @Override
    public final boolean isSupported(CameraSession session, SessionConfig config) {
        boolean supported;
        // mode is fixed to PREVIEW, so the result depends only on PREVIEW's ordinal.
        switch(this.mode.ordinal()) {
            case 0:
            case 1:
                supported = true;
                break;
            case 2:
                supported = session.isClosed();
                break;
            case 3:
                supported = session.isRecording();
                break;
            default:
                // Any other ordinal is reported and treated as unsupported.
                Assertions.reportUnmatchedBranch();
                supported = false;
        }

        return supported;
    }

    @Override
    public final String toString() {
        String modeStr = this.mode.name();
        return "VideoStabilizationFeature(mode=" + modeStr + ")";
    }

    /**
     * A static default of OFF, separate from the PREVIEW mode each instance holds.
     */
    public static final CameraFlashMode DEFAULT_MODE = CameraFlashMode.OFF;
}
