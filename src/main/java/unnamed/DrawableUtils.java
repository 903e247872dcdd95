package unnamed;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

/** The input fields' frame: the form screens swap a field's background between the plain and the warning border. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static void setBorder(View view, Context context, int drawableRes) {
        view.setBackground(ContextCompat.getDrawable(context, drawableRes));
    }

    /** setBorder under the names that the phone and chat forms call. */
    public static void setBackground(View view, Context context, int drawableRes) {
        setBorder(view, context, drawableRes);
    }

    public static void applyBackground(View view, Context context, int drawableRes) {
        setBorder(view, context, drawableRes);
    }

    public static void applyBorder(View view, Context context, int drawableRes) {
        setBorder(view, context, drawableRes);
    }

    /** The drawable for a row's background (ItemAdapter2's highlighted kit row). */
    public static android.graphics.drawable.Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
