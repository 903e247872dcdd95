package app.helpers;

import android.content.Context;
import android.content.res.TypedArray;

public abstract class ThemeAttributes {
  /** Resolves the resource id of an attribute in the activity animation style, or -1. */
  public static int resolveAttributeResourceId(int attr, Context context) {
    TypedArray styledAttributes =
        context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[] { attr });
    int resId = styledAttributes.getResourceId(0, -1);
    // Recycle only after the value is read; the TypedArray must not be used once recycled.
    styledAttributes.recycle();

    return resId;
  }
}
