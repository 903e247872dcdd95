package unnamed;

import android.content.SharedPreferences;

import com.obnerix.android.MainActivity;

/**
 * How many packs of one product the cart takes, and the message shown at the limit. Starts from the
 * values saved by the last /v2/cart/quantity answer (30 and no message before the first one).
 */
public final class AptCountProvider {
    public final MainActivity activity;
    public Integer count;
    public String message;

    public AptCountProvider(MainActivity activity) {
        this.activity = activity;
        SharedPreferences prefs = PrefsHelper.getPreferences(activity);
        String saved = prefs.getString("aptMaxCountProduct", null);
        count = saved != null && saved.matches("\\d+") ? Integer.valueOf(saved) : 30;
        message = prefs.getString("aptMaxCountMessage", "");
    }
}
