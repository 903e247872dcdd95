package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/** Links of the in-app web views: which are web pages, and opening a link outside the app. */
public final class UrlHelper {
    private UrlHelper() {
    }

    /** An http or https address. */
    public static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /** Hands the link to the app that handles it (browser, phone, mail); without one nothing opens. */
    public static void openUrl(View view, FragmentActivity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log.i("AppError", "No app for " + url);
        }
    }
}
