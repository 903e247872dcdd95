/*
 * Color helpers for themed views: a resolves a theme attribute to a color int, b does the same but
 * throws when the attribute is unset, and c blends a foreground color with scaled alpha over a
 * background. Attributes are resolved through ThemeAttrResolver against the context's theme. A
 * nonzero resourceId is turned into a color with Context.getColor; otherwise the TypedValue's raw
 * data is used.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public abstract class k86 {
    /**
     * Scales the foreground's alpha by alphaMod before compositing over backgroundColor; for
     * example, alpha 255 with alphaMod 0.5 gives round(127.5) = 128.
     */
    public static int c(int backgroundColor, float alphaMod, int foregroundColor) {
        return ColorMath.compositeColors(ColorMath.withAlphaComponent(foregroundColor, Math.round(Color.alpha(foregroundColor) * alphaMod)), backgroundColor);
    }

    /**
     * Returns 0 when the attribute does not resolve, so an unset attribute cannot be told apart
     * from transparent black.
     */
    public static int a(int attr, Context context) {
        Integer color = null;
        TypedValue tv = ThemeAttrResolver.resolve(context.getTheme(), attr);
        if (tv != null) {
            if (tv.resourceId != 0) {
                color = Integer.valueOf(context.getColor(tv.resourceId));
            } else {
                color = Integer.valueOf(tv.data);
            }
        }
        return color != null ? color.intValue() : 0;
    }

    /**
     * When the attribute is unset, throws IllegalArgumentException naming the view's class and the
     * attribute's resource name.
     */
    public static int b(View view, int attribute) {
        int colorResId;
        Context thisContext = view.getContext();
        Context customStyleContext = view.getContext();
        String tag = view.getClass().getCanonicalName();
        TypedValue value = ThemeAttrResolver.resolve(customStyleContext.getTheme(), attribute);
        if (value == null) {
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", tag, customStyleContext.getResources().getResourceName(attribute)));
        }
        if (value.resourceId != 0) {
            colorResId = thisContext.getColor(value.resourceId);
        } else {
            colorResId = value.data;
        }
        return colorResId;
    }
}
