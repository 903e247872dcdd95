package unnamed;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Puts a drawable resource behind a view: the input fields' normal and warning borders
 * (input_medium_border, input_medium_border_warning, ...). The screens call it under four names.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    public static void setBackground(View view, Context context, int drawableRes) {
        view.setBackground(ContextCompat.getDrawable(context, drawableRes));
    }

    public static void applyBackground(View view, Context context, int drawableRes) {
        setBackground(view, context, drawableRes);
    }

    public static void applyBorder(View view, Context context, int drawableRes) {
        setBackground(view, context, drawableRes);
    }

    public static void setBorder(View view, Context context, int drawableRes) {
        setBackground(view, context, drawableRes);
    }
}
