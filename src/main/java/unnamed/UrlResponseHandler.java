/*
 * A Volley response listener that hides MainActivity's loading indicator, lets the shared defaults
 * handle the reply and, when URL opening is enabled, shows a validated URL from the response in a
 * web view dialog. Any exception during this is logged under AppError rather than passed back to
 * Volley.
 */
package unnamed;


import com.android.volley.Response;
import androidx.fragment.app.FragmentActivity;
import android.net.Uri;
import android.util.Log;
import android.util.Patterns;

import com.obnerix.android.MainActivity;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class UrlResponseHandler implements Response.Listener {
    public final FragmentActivity activity;
    public final BaseFragment fragment;
    public final PaymentStatusListener callback;
    public final String region;

    public UrlResponseHandler(FragmentActivity activity, BaseFragment fragment, PaymentStatusListener callback, String region) {
        this.activity = activity;
        this.fragment = fragment;
        this.callback = callback;
        this.region = region;
    }

    @Override
    public final void onResponse(Object value) {
        JSONObject response = (JSONObject) value;

        // Hosts other than MainActivity keep their loading state.
        MainActivity mainActivity = this.activity instanceof MainActivity ? (MainActivity) this.activity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }

        try {
            // A true result means the defaults already handled the response, so nothing else runs.
            if (AppUtils.handleApiResponseDefaults(this.activity, response, 0, this.fragment.isAdded(), 16)) {
                return;
            }

            if (AppConstants.openUrlEnabled) {
                String sanitizedErrorUrl = null;

                String errorUrl = AppUtils.optStringOrNull(response, "url");
                if (errorUrl != null) {
                    String trimmedUrl = StringsKt.trim((CharSequence) errorUrl).toString();
                    // Blank or non-web text is dropped; a value of only spaces trims to empty and
                    // is rejected before the pattern check.
                    if (trimmedUrl.length() <= 0 || !Patterns.WEB_URL.matcher(trimmedUrl).matches()) {
                        trimmedUrl = null;
                    }

                    if (trimmedUrl != null) {
                        Uri urlValue = Uri.parse(trimmedUrl);
                        urlValue.getClass();
                        // A pattern match without a scheme, such as a bare domain, parses with a
                        // null host, so the check below drops it.
                        String hostValue = urlValue.getHost();
                        // Only URLs with a non-blank host are opened
                        if (hostValue != null && !StringsKt.isBlank(hostValue)) {
                            sanitizedErrorUrl = urlValue.buildUpon().build().toString();
                        }
                    }
                }

                if (sanitizedErrorUrl != null) {
                    // The URL is stored in shared state before the dialog opens.
                    AppConstants.lastOpenedUrl = sanitizedErrorUrl;
                    AppUtils.showWebViewDialog(this.fragment, this.callback, sanitizedErrorUrl, this.region);
                }
            }
        } catch (Exception exception) {
            StringBuilder errorLog = new StringBuilder();
            errorLog.append(exception);

            Log.i("AppError", errorLog.toString());
        }
    }
}
