package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's CameraController (camera-view isn't served; the camera is a device): its
 * frames come from the image file named by the system property "obnerix.camera.image", which the
 * start or a test sets. Each start of the camera hands one frame of that image to the analyzer.
 */
public abstract class CameraController {

    public static final String IMAGE_PROPERTY = "obnerix.camera.image";
    public static final int COORDINATE_SYSTEM_VIEW_REFERENCED = 1;

    final Context context;
    private Executor analyzerExecutor;
    private ImageAnalysis.Analyzer analyzer;

    CameraController(Context context) {
        this.context = context;
    }

    public void setImageAnalysisAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
        this.analyzerExecutor = executor;
        this.analyzer = analyzer;
    }

    public void clearImageAnalysisAnalyzer() {
        analyzer = null;
    }

    /** Hands the next frame to the analyzer, when there is an analyzer and an image file. */
    void deliverFrame() {
        final ImageAnalysis.Analyzer target = analyzer;
        String path = System.getProperty(IMAGE_PROPERTY);
        if (target == null || path == null) return;
        final Bitmap bitmap;
        try (java.io.InputStream in = new java.io.FileInputStream(path)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (java.io.IOException e) {
            return;
        }
        if (bitmap == null) return;
        analyzerExecutor.execute(() -> target.analyze(new ImageProxy() {
            @Override
            public int getWidth() {
                return bitmap.getWidth();
            }

            @Override
            public int getHeight() {
                return bitmap.getHeight();
            }

            @Override
            public Bitmap toBitmap() {
                return bitmap;
            }

            @Override
            public void close() {
            }
        }));
    }
}
