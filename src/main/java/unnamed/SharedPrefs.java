package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's preferences (PrefsHelper), under the name that the list screens use. */
public final class SharedPrefs {
    private SharedPrefs() {
    }

    public static SharedPreferences get(Context context) {
        return PrefsHelper.getPreferences(context);
    }
}
