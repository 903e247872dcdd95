/*
 * Traces one edge segment sized by angle times interpAmount: an addArc call, then a line to (that
 * product, 0), e.g. angle 10, interpAmount 0.5 gives lineTo(5, 0).
 */
package unnamed;

public final class ArcEdgeTreatment extends ShapeTreatment {

    @Override
    public final void getEdgePath(PathConsumer shapePath, float angle, float interpAmount) {
        shapePath.addArc(0.0f, angle * interpAmount, 180.0f, 90.0f);
        double rad1 = Math.toRadians(90.0);
        float x1 = (float) (Math.sin(rad1) * (angle * interpAmount));
        double rad2 = Math.toRadians(0.0);
        shapePath.lineTo(x1, (float) (Math.sin(rad2) * (angle * interpAmount)));
    }
}
