/*
 * LinearLayout layout params subclass that adds no fields or behaviour; each constructor forwards
 * to the matching parent constructor, taking an explicit width and height, XML attributes, or
 * existing params.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class WeightedLayoutParams extends LinearLayout.LayoutParams {
    public WeightedLayoutParams(int width, int height) {
        super(width, height);
    }

    public WeightedLayoutParams(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public WeightedLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public WeightedLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
