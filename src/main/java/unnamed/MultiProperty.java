/*
 * Property whose propertyId selects one of seven behaviours for reading or writing view geometry.
 * Ids 0 and 1 each write one coordinate pair into a v50 target, and bounds are applied only once
 * both pairs have been written equally often. Ids 2 to 4 set a View's bounds from a PointF. Id 5
 * goes through ua4.a with a Float. Any other id gets and sets the View's clip bounds. get returns
 * null for ids 0 to 4.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

public final class MultiProperty extends Property {
    public final int propertyId;

    public MultiProperty(int i, Class cls, String str) {
        super(cls, str);
        this.propertyId = i;
    }

    @Override
    public final Object get(Object target) {
        switch (this.propertyId) {
            case 0:
                return null;
            case 1:
                return null;
            case 2:
                return null;
            case 3:
                return null;
            case 4:
                return null;
            case 5:
                return ua4.a.a((View) target);
            default:
                return ((View) target).getClipBounds();
        }
    }

    @Override
    public final void set(Object target, Object value) {
        switch (this.propertyId) {
            case 0:
                v50 viewBounds = (v50) target;
                PointF pointF = (PointF) value;
                // Each coordinate is rounded to the nearest int, so (10.4, 20.6) becomes a=10,
                // b=21. Counter f counts writes of this pair. When f equals g, ua4.a applies a, b,
                // c and d to e and both counters reset. Writing id 0 and then id 1 therefore
                // applies the bounds once, on the second write.
                viewBounds.a = Math.round(pointF.x);
                viewBounds.b = Math.round(pointF.y);
                int i = viewBounds.f + 1;
                viewBounds.f = i;
                if (viewBounds.g == i) {
                    ua4.a(viewBounds.e, viewBounds.a, viewBounds.b, viewBounds.c, viewBounds.d);
                    viewBounds.f = 0;
                    viewBounds.g = 0;
                }
                break;
            case 1:
                v50 viewBounds2 = (v50) target;
                PointF pointF2 = (PointF) value;
                viewBounds2.c = Math.round(pointF2.x);
                viewBounds2.d = Math.round(pointF2.y);
                // This mirrors id 0 for c and d, with g as the counter that must catch up to f.
                int i2 = viewBounds2.g + 1;
                viewBounds2.g = i2;
                if (viewBounds2.f == i2) {
                    ua4.a(viewBounds2.e, viewBounds2.a, viewBounds2.b, viewBounds2.c, viewBounds2.d);
                    viewBounds2.f = 0;
                    viewBounds2.g = 0;
                }
                break;
            case 2:
                View view2 = (View) target;
                PointF value2 = (PointF) value;
                // Keeps the view's current left and top and takes right and bottom from the
                // rounded point.
                ua4.a(view2, view2.getLeft(), view2.getTop(), Math.round(value2.x), Math.round(value2.y));
                break;
            case 3:
                View view3 = (View) target;
                PointF value3 = (PointF) value;
                // Takes left and top from the rounded point and keeps the view's current right and
                // bottom.
                ua4.a(view3, Math.round(value3.x), Math.round(value3.y), view3.getRight(), view3.getBottom());
                break;
            case 4:
                View view4 = (View) target;
                PointF value4 = (PointF) value;
                // Moves the view without changing its size. For example, point (10.4, 20.6) on a
                // view 100 wide and 50 high gives bounds 10, 21, 110, 71.
                int roundedX = Math.round(value4.x);
                int roundedY = Math.round(value4.y);
                ua4.a(view4, roundedX, roundedY, view4.getWidth() + roundedX, view4.getHeight() + roundedY);
                break;
            case 5:
                View view5 = (View) target;
                float floatValue = ((Float) value).floatValue();
                ua4.a.b(view5, floatValue);
                break;
            default:
                ((View) target).setClipBounds((Rect) value);
                break;
        }
    }
}
