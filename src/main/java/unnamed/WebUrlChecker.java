package unnamed;

import android.webkit.URLUtil;

/** Whether a link of the order details is a web address (http or https), as Android's URLUtil tells. */
public final class WebUrlChecker {
    private WebUrlChecker() {
    }

    public static boolean isWebUrl(String link) {
        return URLUtil.isHttpUrl(link) || URLUtil.isHttpsUrl(link);
    }
}
