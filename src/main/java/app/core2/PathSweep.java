package app.core2;

import app.helpers.ShapeTreatment;

/**
 * Treatment that sweeps the pen around, effectively drawing an edge or corner in the shape.
 */
public final class PathSweep extends ShapeTreatment {
    /**
     * Construct a new sweep corner treatment.
     */
    public PathSweep() {}

    @Override
    public final void apply(
            final PathBuilder pathBuilder,
            final float angle,
            final float percent) {
        pathBuilder.arcTo(percent * angle, 180f, 90f);
        // sin(90°) is 1 and sin(0°) is 0, so the line ends at (percent * angle, 0); 0.5 and 20
        // give (10, 0).
        final double x = Math.sin(Math.toRadians(90)) * percent * angle;
        final double y = Math.sin(Math.toRadians(0)) * percent * angle;
        pathBuilder.lineTo((float) x, (float) y);
    }
}
