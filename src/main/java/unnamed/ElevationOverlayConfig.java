/*
 * Reads elevation-overlay theme values from a Context once, in the constructor, into final fields:
 * an enabled flag, three colors resolved from theme attributes, and the screen density.
 */
package unnamed;
import app.helpers.ThemeAttributes;

import android.content.Context;

import com.obnerix.android.R;

public final class ElevationOverlayConfig {
    /**
     * Math.round of this double yields 5, narrowed from long to int.
     */
    public static final int ELEVATION_DP = (int)Math.round(5.1000000000000005);
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int overlayAccentColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayConfig(Context context) {
        this.overlayEnabled = ThemeAttributes.getBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = k86.a(R.attr.elevationOverlayColor, context);
        this.overlayAccentColor = k86.a(R.attr.elevationOverlayAccentColor, context);
        this.surfaceColor = k86.a(R.attr.colorSurface, context);
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
