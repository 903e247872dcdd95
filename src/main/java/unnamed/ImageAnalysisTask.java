/*
 * Holds an image with its matrix, crop rectangle and metadata until convert receives a callback,
 * then schedules an AnalysisRunnable with all of them on the given executor. convert returns the
 * label "analyzeImage" whether or not scheduling succeeded. When the executor rejects the work,
 * the exception goes to callback.setException instead.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class ImageAnalysisTask implements Converter {
    public final SourceImage imageProxy;
    public final Executor executor;
    public final ImageBuffer image;
    public final Matrix matrix;
    public final ImageBuffer cachedImage;
    public final Rect cropRect;
    public final ImageMetadata metadata;

    public ImageAnalysisTask(SourceImage imageProxy, Executor executor, ImageBuffer image, Matrix matrix, ImageBuffer cachedImage, Rect cropRect, ImageMetadata metadata) {
        this.imageProxy = imageProxy;
        this.executor = executor;
        this.image = image;
        this.matrix = matrix;
        this.cachedImage = cachedImage;
        this.cropRect = cropRect;
        this.metadata = metadata;
    }

    @Override
    public final Object convert(AnalysisCallback callback) {
        SourceImage imageProxy = this.imageProxy;
        Executor executor = this.executor;
        ImageBuffer image = this.image;
        Matrix matrix = this.matrix;
        ImageBuffer cachedImage = this.cachedImage;
        Rect cropRect = this.cropRect;
        ImageMetadata metadata = this.metadata;
        try {
            executor.execute(new AnalysisRunnable(imageProxy, image, matrix, cachedImage, cropRect, metadata, callback));
        } catch (RejectedExecutionException e) {
            // cachedImage is closed only when it is a different object from image; when both are
            // the same object it is left open.
            if (cachedImage != image) {
                cachedImage.close();
            }
            callback.setException(e);
        }
        return "analyzeImage";
    }
}
