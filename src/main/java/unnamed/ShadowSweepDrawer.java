/*
 * Draws the shadow of one arc segment as a radial gradient whose colours sit in a band shadowSize
 * wide at the outer edge. For a non-negative sweep, the bounds grow by shadowSize and the wedge
 * itself is cut out with a difference clip, so only the outer ring shows. For a negative sweep the
 * colour order is reversed, and the bounds are neither grown nor cut.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class ShadowSweepDrawer extends ShadowDrawStep {
    public final ArcSegment shadowState;

    public ShadowSweepDrawer(ArcSegment arcSegment) {
        this.shadowState = arcSegment;
    }

    @Override
    public final void draw(Matrix matrix, ShadowPainter painter, int shadowSize, Canvas canvas) {
        RectF rectF2 = ArcSegment.BOUNDS;
        ArcSegment arc = this.shadowState;
        float startAngle = arc.startAngle;
        float sweepAngle = arc.sweepAngle;
        RectF rectF = new RectF(arc.left, arc.top, arc.right, arc.bottom);
        Paint paint = painter.shadowPaint;
        boolean negativeSweep;
        if (sweepAngle < 0.0f) {
            negativeSweep = true;
        } else {
            negativeSweep = false;
        }
        Path path = painter.scratchPath;
        int[] colors = ShadowPainter.EDGE_COLORS;
        if (negativeSweep) {
            // EDGE_COLORS and EDGE_POSITIONS are shared static arrays rewritten on each call, so
            // draws must not overlap.
            colors[0] = 0;
            colors[1] = painter.endColor;
            colors[2] = painter.middleColor;
            colors[3] = painter.startColor;
        } else {
            path.rewind();
            path.moveTo(rectF.centerX(), rectF.centerY());
            path.arcTo(rectF, startAngle, sweepAngle);
            path.close();
            // Grow the bounds outwards by the shadow size.
            float inset = -shadowSize;
            rectF.inset(inset, inset);
            colors[0] = 0;
            colors[1] = painter.startColor;
            colors[2] = painter.middleColor;
            colors[3] = painter.endColor;
        }
        float radius = rectF.width() / 2.0f;
        // A zero or negative width would divide by zero in innerStop, so nothing is drawn.
        if (radius <= 0.0f) {
            return;
        }
        // innerStop puts the start colour shadowSize inside the radius: with a width of 100 after
        // growing and a shadowSize of 10, the radius is 50, innerStop is 0.8 and the middle stop
        // is 0.9.
        float innerStop = 1.0f - shadowSize / radius;
        float[] positions = ShadowPainter.EDGE_POSITIONS;
        positions[1] = innerStop;
        positions[2] = (1.0f - innerStop) / 2.0f + innerStop;
        paint.setShader(new RadialGradient(rectF.centerX(), rectF.centerY(), radius, colors, positions, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        // Scaling y by height/width stretches the circular gradient into an ellipse that matches
        // the bounds.
        canvas.scale(1.0f, rectF.height() / rectF.width());
        if (!negativeSweep) {
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, painter.clearPaint);
        }
        canvas.drawArc(rectF, startAngle, sweepAngle, true, paint);
        canvas.restore();
    }
}
