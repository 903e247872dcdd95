/*
 * Interface exposing a scale, a density and a bounds rectangle, and mapping a CaptureResult2 to a
 * ResultSource, either plain or with a given density.
 */
package unnamed;

import android.graphics.Rect;

public interface BoundsProvider {
    float getScale();

    float getDensity();

    Rect getBounds();

    ResultSource obtainPoint(CaptureResult2 result);

    ResultSource obtainOffsetPoint(float density, CaptureResult2 result);

}
