/*
 * Runs each detector on the frame and waits for it, then hands one Result to the consumer; unlike
 * CameraX's MlKitAnalyzer, it ignores targetCoordinateSystem, so positions stay in the bitmap's
 * own pixels instead of being mapped to the target system.
 */
package androidx.camera.mlkit.vision;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.core.util.Consumer;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.interfaces.Detector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's ML Kit analyzer (camera-mlkit-vision isn't served): runs each detector on
 * the frame and hands the results to the consumer on the executor.
 */
public class MlKitAnalyzer implements ImageAnalysis.Analyzer {

    private final List<? extends Detector<?>> detectors;
    private final Executor executor;
    private final Consumer<Result> consumer;

    public MlKitAnalyzer(List<? extends Detector<?>> detectors, int targetCoordinateSystem, Executor executor,
            Consumer<Result> consumer) {
        this.detectors = detectors;
        this.executor = executor;
        this.consumer = consumer;
    }

    @Override
    public void analyze(ImageProxy image) {
        InputImage input = InputImage.fromBitmap(image.toBitmap(), 0);
        Map<Detector<?>, Object> values = new HashMap<>();
        Map<Detector<?>, Throwable> errors = new HashMap<>();
        for (Detector<?> detector : detectors) {
            try {
                Task<?> task = detector.process(input);
                values.put(detector, task.isComplete() ? task.getResult() : Tasks.await(task));
            } catch (Exception e) {
                errors.put(detector, e);
            }
        }
        image.close();
        Result result = new Result(values, errors);
        executor.execute(() -> consumer.accept(result));
    }

    /** The detectors' results for one frame. */
    public static final class Result {
        private final Map<Detector<?>, Object> values;
        private final Map<Detector<?>, Throwable> errors;

        Result(Map<Detector<?>, Object> values, Map<Detector<?>, Throwable> errors) {
            this.values = values;
            this.errors = errors;
        }

        @SuppressWarnings("unchecked")
        public <T> T getValue(Detector<T> detector) {
            return (T) values.get(detector);
        }

        public Throwable getThrowable(Detector<?> detector) {
            return errors.get(detector);
        }
    }
}
