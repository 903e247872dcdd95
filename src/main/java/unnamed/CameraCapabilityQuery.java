/*
 * Picks one of two camera values from characteristics, chosen by the mode the constructor sets.
 * The one-argument constructor sets mode 1, and invoke then returns 64 minus the pipeline maximum
 * depth. The two-argument constructor sets mode 0, and invoke then returns the auto-exposure
 * target FPS range whose upper bound is 30 and whose lower bound is smallest, or null if there is
 * none. The characteristics are cast to CharacteristicsReader only inside invoke.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk;

public final class CameraCapabilityQuery implements Action {
    public final int mode;
    public final ProductCardContract characteristics;

    public CameraCapabilityQuery(ProductCardContract characteristics) {
        this.mode = 1;
        this.characteristics = characteristics;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        ProductCardContract characteristics = this.characteristics;
        switch (mode) {
            case 0:
                CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES;
                key.getClass();
                Range[] ranges = (Range[]) ((CharacteristicsReader) characteristics).get(key);
                Range range = null;
                // A missing or empty range array skips the scan and returns null.
                if (ranges != null && ranges.length != 0) {
                    int length = ranges.length;
                    int index = 0;
                    while (index < length) {
                        Range source = ranges[index];
                        index++;
                        Integer upper = (Integer) source.getUpper();
                        int lower = ((Number) source.getLower()).intValue();
                        // Some devices report the bounds scaled by 1000
                        if (((Number) source.getUpper()).intValue() >= 1000) {
                            upper = Integer.valueOf(((Number) source.getUpper()).intValue() / 1000);
                        }
                        if (((Number) source.getLower()).intValue() >= 1000) {
                            lower = Integer.valueOf(((Number) source.getLower()).intValue() / 1000);
                        }
                        Range normalized = new Range(lower, upper);
                        Integer normalizedUpper = (Integer) normalized.getUpper();
                        // Only ranges with an upper bound of 30 are kept, and a strictly lower
                        // lower bound replaces the current pick, so on a tie the first one stays;
                        // from 15-30, 30-30 and 7-30 the result is 7-30.
                        if (normalizedUpper != null && normalizedUpper.intValue() == 30 && (range == null || ((Number) normalized.getLower()).intValue() < ((Number) range.getLower()).intValue())) {
                            range = normalized;
                        }
                    }
                }
                return range;
            default:
                CameraCharacteristics.Key key2 = CameraCharacteristics.REQUEST_PIPELINE_MAX_DEPTH;
                key2.getClass();
                Byte depth = (Byte) ((CharacteristicsReader) characteristics).get(key2);
                // A missing depth falls back to 10, giving 54; a depth of 4 gives 60, returned as
                // a boxed Integer.
                return 64 - (depth != null ? depth.byteValue() : (byte) 10);
        }
    }

    public CameraCapabilityQuery(ProductCardContract characteristics, AeFpsRangeLegacyQuirk aeFpsRangeLegacyQuirk) {
        this.mode = 0;
        this.characteristics = characteristics;
    }
}
