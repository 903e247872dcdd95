/*
 * Reads the auto-exposure compensation range and step once, at construction, from the
 * characteristics reader behind the given properties, and keeps the control state and dispatcher
 * alongside them. A missing range falls back to ZeroRange.ZERO. The step is read only when the
 * range has no zero bound, and is Rational.ZERO otherwise. The running completer and listener
 * fields start null and are not set here.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;
import android.util.Rational;

/**
 * Exposure compensation range and step read from the camera characteristics.
 */
public final class ExposureCompensation {
    public ResultCompleter runningCompleter;
    public ExposureResultListener runningListener;
    public final Rational compensationStep;
    public final CameraControlState controlState;
    public final Range compensationRange;
    public final CameraDispatcher dispatcher;
    public final boolean sessionConfig;

    public ExposureCompensation(CameraProperties setup, CameraControlState controlState, CameraDispatcher dispatcher) {
        setup.getClass();
        controlState.getClass();
        dispatcher.getClass();
        this.controlState = controlState;
        this.dispatcher = dispatcher;
        ProductCardContract wrapper = setup.metadata;
        Object defaultRange;
        Object characteristics;
        CameraCharacteristics.Key<Range<Integer>> series = CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE;
        series.getClass();
        defaultRange = ZeroRange.ZERO;
        // The properties' metadata must be a CharacteristicsReader, or this cast throws
        // ClassCastException.
        CharacteristicsReader reader = (CharacteristicsReader) wrapper;
        reader.getClass();
        characteristics = reader.get(series);
        if (characteristics == null) {
            characteristics = defaultRange;
        }
        characteristics.getClass();
        this.compensationRange = (Range) characteristics;
        // Supported unless either bound of the range is zero.
        boolean supported = true;
        // Example: a range of [-12, 12] passes both checks, so supported stays true and the step
        // is read. A range of [0, 0] stops at the upper-bound check with supported set to false.
        Integer upper = (Integer) this.compensationRange.getUpper();
        if (upper != null && upper.intValue() == 0) {
            supported = false;
        } else {
            Integer lower = (Integer) this.compensationRange.getLower();
            if (lower != null && lower.intValue() == 0) {
                supported = false;
            }
        }
        this.sessionConfig = supported;
        if (!sessionConfig) {
            Rational zero = Rational.ZERO;
            zero.getClass();
            this.compensationStep = zero;
        } else {
            CameraCharacteristics.Key<Rational> series1 = CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP;
            series1.getClass();
            // Reached only when supported. A null step fails getClass here with
            // NullPointerException.
            Object cameraInfo = reader.get(series1);
            cameraInfo.getClass();
            this.compensationStep = (Rational) cameraInfo;
        }

    }
}
