package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's preferences (PrefsHelper), under the name that the search list's paging uses. */
public final class PrefsStore {
    private PrefsStore() {
    }

    public static SharedPreferences of(Context context) {
        return PrefsHelper.getPreferences(context);
    }
}
