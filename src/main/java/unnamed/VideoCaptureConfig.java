/*
 * Wraps an option bundle for video capture and defines three option keys: video output, encoder
 * info finder and forced surface processing. The constructor requires the bundle to hold the video
 * output key, and getFormat always returns 34.
 */
package unnamed;
import androidx.core.util.Preconditions;

public final class VideoCaptureConfig implements StreamConfig, OutputConfig, BackgroundExecutorOptions {
    public static final CameraOption videoOutput = new CameraOption("camerax.video.VideoCapture.videoOutput", ResultCallback8.class, null);
    public static final CameraOption videoEncoderInfoFinder = new CameraOption("camerax.video.VideoCapture.videoEncoderInfoFinder", EncoderInfoFinder.class, null);
    public static final CameraOption forceEnableSurfaceProcessing = new CameraOption("camerax.video.VideoCapture.forceEnableSurfaceProcessing", Boolean.class, null);
    public final ConfigBundle config;

    public VideoCaptureConfig(ConfigBundle bundle) {
        // Preconditions.checkArgument throws IllegalArgumentException when the video output option
        // is missing from the bundle.
        Preconditions.checkArgument(bundle.options.containsKey(videoOutput));
        this.config = bundle;
    }

    @Override
    public final int getFormat() {
        return 34;
    }

    @Override
    public final Decoder getConfig() {
        // Returns the wrapped bundle itself as the Decoder.
        return this.config;
    }
}
