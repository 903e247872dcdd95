package unnamed;

import android.graphics.PointF;

public interface PointProvider {
    /**
     * Implementations map a PointSource and an integer offset to a point.
     */
    PointF pointAt(PointSource point, int offset);
}
