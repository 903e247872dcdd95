/*
 * Computes the last value reached by stepping from start toward end by step; an empty range
 * returns end itself.
 */
package unnamed;

public abstract class StepRange {
    public static final int lastStepValue(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                int rem1 = end % step;
                // Java % keeps the dividend's sign, so negative remainders are shifted into
                // 0..step-1. Example: start 0, end 10, step 3 gives diff 1 and returns 9.
                int endMod = rem1 < 0 ? rem1 + step : rem1;
                int rem2 = start % step;
                int startMod = rem2 < 0 ? rem2 + step : rem2;
                int diff = (endMod - startMod) % step;
                if (diff < 0) diff += step;
                return end - diff;
            }
        } else if (step < 0) {
            if (start > end) {
                int absStep = -step;
                int rem1 = start % absStep;
                int startMod = rem1 < 0 ? rem1 + absStep : rem1;
                int rem2 = end % absStep;
                int endMod = rem2 < 0 ? rem2 + absStep : rem2;
                int diff = (startMod - endMod) % absStep;
                if (diff < 0) diff += absStep;
                // Example: start 10, end 0, step -3 gives startMod 1, endMod 0, diff 1, so the
                // result is 1.
                return diff + end;
            }
        } else {
            Assert.fail("Step is zero.");
            return 0;
        }
        return end;
    }
}
