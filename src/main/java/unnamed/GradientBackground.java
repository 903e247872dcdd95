package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

/** Background of the MAX sign-in buttons: a rounded left-to-right gradient in MAX's colours. */
public final class GradientBackground extends GradientDrawable {

    public GradientBackground(Context context) {
        super(Orientation.LEFT_RIGHT, new int[]{0xFF3D5AFE, 0xFF7C4DFF});
        setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
    }
}
