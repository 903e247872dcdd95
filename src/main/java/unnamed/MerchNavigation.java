/*
 * Opens the merch site in a modal web view dialog for a fragment, and sends users who are not
 * signed in to the auth screen instead. It also checks that a URL is an https link on the site's
 * host or one of its subdomains. openMerchWebView returns true when it started either the auth
 * screen or the dialog, and false when it did nothing. validateUrl simply delegates to
 * validateSiteUrl.
 */
package unnamed;
import androidx.fragment.app.FragmentManager;
import app.cart.dialog.DismissCallback;

import androidx.fragment.app.FragmentTransaction;

import app.helpers.AppUtilsKt;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.text.StringsKt;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.MainActivity;
import com.obnerix.android.dialog.ModalWebViewDialog;

public abstract class MerchNavigation {

    public static final boolean openMerchWebView(BaseFragment fragment, String rawUrl) {

        Context context = fragment.getContext();
        // A detached fragment, or one without a context, gets no navigation at all.
        if (context == null || !fragment.isAdded()) return false;

        // not signed in: open the auth screen instead
        if (!AppUtilsKt.isAuthorized(context)) {
            MainActivity activity = null;
            FragmentActivity fHost = fragment.getActivity();
            if (fHost instanceof MainActivity) activity = (MainActivity) fHost;

            // pendingNavigation is set before the launch, so further taps while the auth screen is
            // pending return false instead of starting it again. The extra tells the auth screen
            // whether the request came from MainFragment.
            if (activity != null && !activity.pendingNavigation && AppUtils.isActivityAlive(activity)) {
                Intent intent = new Intent(activity, AuthActivity.class)
                        .putExtra("merch_auth_from_home", fragment instanceof MainFragment);
                intent.getClass();

                activity.pendingNavigation = true;
                activity.intentLauncher.launch(intent);
                return true;
            }
            return false;
        }

        // host whitelist (Uri host + https + suffix)
        String url = validateSiteUrl(rawUrl);
        if (url == null) return false;

        FragmentManager fm = fragment.getParentFragmentManager();
        fm.getClass();

        // showNow commits at once, and that throws after state is saved, so the method gives up
        // instead. The tag check stops a second dialog from stacking on one that is already
        // showing.
        if (fm.isStateSaved()) return false;
        if (fm.findFragmentByTag("MerchWebViewDialog") != null) return false;

        DialogCallback dialogCallback = new DialogCallback(fragment, 8, context);
        Uri siteUri = Uri.parse("https://pharmacy.example/");
        siteUri.getClass();
        String siteHost = siteUri.getHost();
        // Both callbacks hold the fragment and context, so they can act on that screen after the
        // dialog closes.
        MerchLinkCallback dismissCallback = new MerchLinkCallback(fragment, 5, dialogCallback);
        ModalWebViewDialog dialog = new ModalWebViewDialog(
                null,
                url,
                siteHost,
                dialogCallback,
                dismissCallback,
                1
        );
        // add the dialog and commit right away without the back stack
        dialog.showNow(fm, "MerchWebViewDialog");
        return true;
    }

    /** The name under which the account screen checks the merch page's URL. */
    public static final String validateUrl(String url) {
        return validateSiteUrl(url);
    }

    public static final String validateSiteUrl(String url) {
        if (url != null) {
            // Leading and trailing whitespace is dropped, and this trimmed text is what gets
            // returned.
            String trimmed = StringsKt.trim((CharSequence) url).toString();
            if (trimmed != null) {
                Uri uri = Uri.parse(trimmed);
                uri.getClass();

                String host = uri.getHost();
                if (host != null) {

                    Uri siteUri = Uri.parse("https://pharmacy.example/");
                    siteUri.getClass();
                    String siteHost = siteUri.getHost();

                    if (siteHost != null &&
                            StringsKt.equals(uri.getScheme(), "https", false) &&
                            (host.equalsIgnoreCase(siteHost) ||
                                    StringsKt.endsWith(host, ".".concat(siteHost), true))) {
                        return trimmed;
                    }
                }
            }
        }
        return null;
    }
}
