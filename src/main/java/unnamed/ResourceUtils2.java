/*
 * Static lookups: an AeMode by its numeric value, the google_app_id string resource for a package,
 * and a value matched through two parallel arrays.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Iterator;

public abstract class ResourceUtils2 {
    public static AeMode findByCode(int code) {
        Iterator it = ((Iterable) AeMode.allValues).iterator();

        AeMode parent;
        // Linear scan that returns the first AeMode whose value equals code, or null when none
        // does.
        do {
            if (!it.hasNext()) {
                parent = null;
                break;
            }

            parent = (AeMode)it.next();
        } while(parent.value != code);

        return parent;
    }

    public static String getGoogleAppId(Context context, String appIdResourceName) {
        Preconditions2.checkNotNull(context);
        Resources resources = context.getResources();
        String packageName;
        if (TextUtils.isEmpty(appIdResourceName)) {
            // A null or empty name falls back to the package name from ServiceLoaderHelper.
            packageName = ServiceLoaderHelper.getResourcePackageName2(context);
        } else {
            packageName = appIdResourceName;
        }

        int resId = resources.getIdentifier("google_app_id", "string", packageName);
        // getIdentifier returns 0 when no such resource exists; that case and a NotFoundException
        // both give null.
        if (resId == 0) {
            return null;
        }

        try {
            return resources.getString(resId);
        } catch (Resources.NotFoundException ex) {
            return null;
        }
    }

    public static String findMatchingValue(String code, String[] values, String[] possibilities) {
        // Only indexes present in both arrays are checked, and null matches null; for example,
        // with values {"a","b","c"} and possibilities {"x","y"}, code "c" returns null.
        int min = Math.min(values.length, possibilities.length);

        for(int i = 0; i < min; ++i) {
            String possibility = values[i];
            if (code == null && possibility == null || code != null && code.equals(possibility)) {
                return possibilities[i];
            }
        }

        return null;
    }
}
