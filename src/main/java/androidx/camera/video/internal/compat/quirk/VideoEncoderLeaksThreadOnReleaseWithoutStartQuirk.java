package androidx.camera.video.internal.compat.quirk;

import unnamed.Quirk;

/**
 * Quirk indicates that the video encoder leaks some threads after {@link
 * android.media.MediaCodec#release()}.
 *
 * <p>On some devices, calling {@link android.media.MediaCodec#release()} without calling {@link
 * android.media.MediaCodec#start()} before that will leak some threads.
 */
public final class VideoEncoderLeaksThreadOnReleaseWithoutStartQuirk implements Quirk {
    /**
     * Shared single instance, created once when the class initializes.
     */
    public static final VideoEncoderLeaksThreadOnReleaseWithoutStartQuirk INSTANCE;

    static {
        VideoEncoderLeaksThreadOnReleaseWithoutStartQuirk videoEncoderLeaksThreadOnReleaseWithoutStartQuirk = new VideoEncoderLeaksThreadOnReleaseWithoutStartQuirk();
        INSTANCE = videoEncoderLeaksThreadOnReleaseWithoutStartQuirk;
    }

    /**
     * Private so that code outside this class cannot create further instances.
     */
    private VideoEncoderLeaksThreadOnReleaseWithoutStartQuirk() {
    }

}
