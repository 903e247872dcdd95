package unnamed;

import android.util.Log;

/**
 * The app's analytics events (screen and search events). The analytics services (AppMetrica,
 * Firebase Analytics) are not served here, so each event goes to the log under "Analytics".
 */
public final class Analytics {
    private Analytics() {
    }

    public static void logEvent(String event) {
        Log.i("Analytics", event);
    }

    private static final Analytics INSTANCE = new Analytics();

    /** The analytics client of the profile screens (AppUtils.editProfile). */
    public static Analytics getInstance() {
        return INSTANCE;
    }

    /** A profile field changed: the user profile is sent again, here to the log. */
    public void update() {
        Log.i("Analytics", "profile updated");
    }

    /**
     * The key of one banner slot of a product list (ProductListAdapter.cachedBanners and
     * requestedBannerKeys): the row's position within the list that modeKey names.
     */
    public static String buildKey(int position, String modeKey) {
        return modeKey + ":" + position;
    }
}
