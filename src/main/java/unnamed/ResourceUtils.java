/*
 * Static helpers for reading theme attributes and XML attribute values, including resolving a
 * complex colour from a typed array with a fallback.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public abstract class ResourceUtils {
    public static int resolveAttributeOr(Context context, int attr, int fallback) {
        Resources.Theme theme = context.getTheme();
        TypedValue typedValue = new TypedValue();
        theme.resolveAttribute(attr, typedValue, true);
        // When the theme resolves the attribute to a resource, the result is attr itself rather
        // than the resolved resourceId; an unresolved attribute yields fallback.
        return typedValue.resourceId != 0 ? attr : fallback;
    }

    public static LifecycleRegistry2 loadComplexColor(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String attrName, int index) {
        // If the attribute is missing from the XML, the method goes straight to the zero-colour
        // result below.
        if (xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(index, typedValue);
            int type = typedValue.type;
            // Types 28 to 31 are TypedValue's colour-integer range, TYPE_FIRST_COLOR_INT to
            // TYPE_LAST_COLOR_INT, so the raw data is the colour itself. Any other type is treated
            // as a resource reference to inflate.
            if (type < 28 || type > 31) {
                Resources resources = typedArray.getResources();
                int resourceId = typedArray.getResourceId(index, 0);
                LifecycleRegistry2 complexColor = null;
                try {
                    complexColor = LifecycleRegistry2.inflate(resourceId, theme, resources);
                } catch (Exception e) {
                    Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                }
                if (complexColor != null) {
                    return complexColor;
                }
            } else {
                return new LifecycleRegistry2(typedValue.data, 2, null, null);
            }
        }
        return new LifecycleRegistry2(0, 2, null, null);
    }

    public static boolean hasAttribute(XmlPullParser xmlPullParser, String attrName) {
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null;
    }

    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] attrs) {
        // Without a theme, the attributes are read unstyled from the resources. With a theme, they
        // are styled, using no default style attribute and no default style resource.
        return theme == null ? resources.obtainAttributes(attributeSet, attrs) : theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
    }
}
