package unnamed;

import android.content.SharedPreferences;

import android.app.Activity;

/**
 * How many packs of one product the cart takes, and the message shown at the limit. Starts from the
 * values saved by the last /v2/cart/quantity answer (30 and no message before the first one).
 */
public final class AptCountProvider {
    public final Activity activity;
    public Integer count;
    public String message;

    /** The provider that the host activity made last; the cart screens read the limit through SessionManager. */
    public static AptCountProvider current;

    public AptCountProvider(Activity activity) {
        this.activity = activity;
        SharedPreferences prefs = PrefsHelper.getPreferences(activity);
        String saved = prefs.getString("aptMaxCountProduct", null);
        count = saved != null && saved.matches("\\d+") ? Integer.valueOf(saved) : 30;
        message = prefs.getString("aptMaxCountMessage", "");
        current = this;
    }
}
