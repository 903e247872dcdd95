/*
 * Decides whether algorithmic WebView darkening is available. The SDK check needs API 33 or newer.
 * The WebView check keeps the parent's answer, except that below API 29 a positive answer also
 * requires the current WebView package's version name to start with a major number of at least
 * 105.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DarkeningFeature extends FeatureFlag {
    /**
     * Anchored at the start of the input and matching only the leading run of digits, so a version
     * name such as "105.0.5195.136" yields "105".
     */
    public final Pattern versionPattern = Pattern.compile("\\A\\d+");

    public DarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }

    @Override
    public final boolean isSupportedOnSdk() {
        return Build.VERSION.SDK_INT >= 33;
    }

    @Override
    public final boolean isSupportedWithWebView() {
        boolean base = super.isSupportedWithWebView();
        if (!base || Build.VERSION.SDK_INT >= 29) {
            return base;
        }
        WeakHashMap registry = WebViewRegistry.cache;
        PackageInfo webViewPackage = WebView.getCurrentWebViewPackage();
        if (webViewPackage == null) {
            // With no current WebView package, the feature is reported as unsupported.
            return false;
        }
        String versionName = webViewPackage.versionName;
        Matcher matcher = versionPattern.matcher(versionName);
        boolean matches = matcher.find();
        if (!matches) {
            // A version name that does not start with digits counts as unsupported, so parseInt
            // below never sees an empty string.
            return false;
        }
        String version = versionName.substring(matcher.start(), matcher.end());
        int major = Integer.parseInt(version);
        return major >= 105;
    }
}
