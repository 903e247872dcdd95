package androidx.camera.core;

/** Stand-in for CameraX's ImageAnalysis (camera-core isn't served): the analyzer of frames. */
public final class ImageAnalysis {
    public static final int COORDINATE_SYSTEM_ORIGINAL = 0;

    private ImageAnalysis() {
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }
}
