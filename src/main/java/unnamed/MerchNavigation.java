package unnamed;
import androidx.fragment.app.FragmentManager;
import app.cart.dialog.DismissCallback;

import androidx.fragment.app.FragmentTransaction;

import app.helpers.AppUtilsKt;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.MainActivity;
import com.obnerix.android.dialog.ModalWebViewDialog;

public abstract class MerchNavigation {

    /**
     * Returns true only after starting the auth screen or committing the dialog. Every other exit
     * returns false.
     */
    public static final boolean openMerchWebView(BaseFragment fragment, String rawUrl) {

        Context context = fragment.z();
        // Without an attached context nothing can be shown.
        if (context == null || !fragment.K()) return false;

        // not signed in: open the auth screen instead
        if (!AppUtilsKt.isAuthorized(context)) {
            MainActivity activity = null;
            FragmentActivity fHost = fragment.getActivity();
            if (fHost instanceof MainActivity) activity = (MainActivity) fHost;

            if (activity != null && !activity.pendingNavigation && AppUtils.isActivityAlive(activity)) {
                Intent intent = new Intent(activity, AuthActivity.class)
                        .putExtra("merch_auth_from_home", fragment instanceof MainFragment);
                intent.getClass();

                // The flag is set before launching, so further calls return false until it is
                // cleared.
                activity.pendingNavigation = true;
                activity.intentLauncher.a(intent);
                return true;
            }
            return false;
        }

        // host whitelist (Uri host + https + suffix)
        String url = validateSiteUrl(rawUrl);
        if (url == null) return false;

        FragmentManager fm = fragment.y();
        fm.getClass();

        if (fm.requireActivity()) return false;
        // Only one dialog with this tag at a time; a second request while it is shown returns
        // false.
        if (fm.E("MerchWebViewDialog") != null) return false;

        DialogCallback dialogCallback = new DialogCallback(fragment, 8, context);
        Uri siteUri = Uri.parse("https://pharmacy.example/");
        siteUri.getClass();
        String siteHost = siteUri.getHost();
        DismissCallback dismissCallback = new DismissCallback(fragment, 5, dialogCallback);
        BaseDialogFragment dialog = new ModalWebViewDialog(
                null,
                url,
                siteHost,
                dialogCallback,
                dismissCallback,
                1
        );
        dialog.y1 = false;
        dialog.z1 = true;

        // add the dialog and commit right away without the back stack
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.p = true;
        transaction.add(0, dialog, "MerchWebViewDialog");
        // A transaction already marked for the back stack is rejected through ThrowHelper.
        if (!transaction.g) {
            transaction.h = false;
            transaction.r.B(transaction, false);
            return true;
        }
        ThrowHelper.illegalState("This transaction is already being added to the back stack");
        return false;
    }

    /**
     * Returns the trimmed URL only for https with a host equal to the site host or passing the
     * suffix test. Null input, a missing host or another scheme gives null.
     */
    public static final String validateSiteUrl(String url) {
        if (url != null) {
            String trimmed = StringUtils.K(url).toString();
            if (trimmed != null) {
                Uri uri = Uri.parse(trimmed);
                uri.getClass();

                String host = uri.getHost();
                if (host != null) {

                    Uri siteUri = Uri.parse("https://pharmacy.example/");
                    siteUri.getClass();
                    String siteHost = siteUri.getHost();

                    if (siteHost != null &&
                            StringUtils2.i(uri.getScheme(), "https") &&
                            (host.equalsIgnoreCase(siteHost) ||
                                    StringUtils2.h(host, ".".concat(siteHost), true))) {
                        return trimmed;
                    }
                }
            }
        }
        return null;
    }
}
