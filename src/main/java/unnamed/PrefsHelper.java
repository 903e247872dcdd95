package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The app's default SharedPreferences, under the names its callers use. */
public final class PrefsHelper {

    private PrefsHelper() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences getPrefs(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences get(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences from(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences a(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences prefs(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences prefsFor(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences forContext(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences of(Context context) {
        return getPreferences(context);
    }
}
