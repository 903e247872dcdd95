/*
 * Routes WebView events for two kinds of dialog fragment, chosen by the variant number given at
 * construction. Each callback casts owner to the matching type, so the pair must agree or a
 * ClassCastException follows. Page start and finish show and hide the owner's progress layout. A
 * crash of the render process releases the owner's WebView and dismisses the dialog. Link clicks
 * are sorted into loading in place, handing off to UrlHelper, or dismissing the dialog and calling
 * back.
 */
package unnamed;
import kotlin.text.StringsKt;


import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.obnerix.android.dialog.ModalWebViewDialog;

public final class DialogWebViewClient extends WebViewClient {
    // 0 serves a ModalWebViewDialog, any other value a PromoDialogFragment
    public final int variant;
    /**
     * Dialog whose binding, WebView and callbacks every callback reads; its concrete type must
     * match variant.
     */
    public final DialogFragment owner;

    public DialogWebViewClient(DialogFragment baseDialogFragment2, int i) {
        this.variant = i;
        this.owner = baseDialogFragment2;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        switch (this.variant) {
            case 0:
                ModalWebViewBinding cartWarningBinding = ((ModalWebViewDialog) this.owner).binding;
                // 8 is View.GONE, so the progress layout is removed when loading ends; a null
                // binding skips the update.
                if (cartWarningBinding != null) {
                    ((LinearLayout) cartWarningBinding.progressLayout).setVisibility(8);
                }
                super.onPageFinished(view, url);
                return;
            default:
                ModalWebViewBinding cartWarningBinding2 = ((PromoDialogFragment) this.owner).binding;
                if (cartWarningBinding2 != null) {
                    ((LinearLayout) cartWarningBinding2.progressLayout).setVisibility(8);
                }
                super.onPageFinished(view, url);
                return;
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
        switch (this.variant) {
            case 0:
                ModalWebViewBinding cartWarningBinding = ((ModalWebViewDialog) this.owner).binding;
                // 0 is View.VISIBLE, so the progress layout shows again on each page start.
                if (cartWarningBinding != null) {
                    ((LinearLayout) cartWarningBinding.progressLayout).setVisibility(0);
                }
                super.onPageStarted(view, url, bitmap);
                return;
            default:
                ModalWebViewBinding cartWarningBinding2 = ((PromoDialogFragment) this.owner).binding;
                if (cartWarningBinding2 != null) {
                    ((LinearLayout) cartWarningBinding2.progressLayout).setVisibility(0);
                }
                super.onPageStarted(view, url, bitmap);
                return;
        }
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        switch (this.variant) {
            case 0:
                view.getClass();
                detail.getClass();
                ModalWebViewDialog modalWebViewDialog = (ModalWebViewDialog) this.owner;
                // Only a crash of this dialog's own WebView tears it down. True is returned either
                // way, telling the system the crash is handled so the app process is not killed.
                if (modalWebViewDialog.webView == view) {
                    modalWebViewDialog.destroyWebView(true);
                    // dismissAllowingStateLoss does not throw if the fragment state was already
                    // saved, which can happen when the crash arrives in the background.
                    modalWebViewDialog.dismissAllowingStateLoss();
                }
                return true;
            default:
                view.getClass();
                detail.getClass();
                PromoDialogFragment promoDialogFragment = (PromoDialogFragment) this.owner;
                if (promoDialogFragment.webView == view) {
                    promoDialogFragment.releaseWebView(true);
                    promoDialogFragment.dismissAllowingStateLoss();
                }
                return true;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (this.variant) {
            case 0:
                request.getClass();
                ModalWebViewDialog modalWebViewDialog = (ModalWebViewDialog) this.owner;
                // title serves as the allowed host; when it is null, every web link counts as
                // allowed.
                String str = modalWebViewDialog.title;
                // With an account callback set, a dialog that is gone or not showing swallows all
                // navigation.
                if (modalWebViewDialog.accountCallback != null) {
                    Dialog dialog = modalWebViewDialog.getDialog();
                    if (dialog == null || !dialog.isShowing()) {
                        return true;
                    }
                }
                // When a host is set, sub-frame loads skip the host check and load in place.
                if (str != null && !request.isForMainFrame()) {
                    return false;
                }
                String uri = request.getUrl().toString();
                uri.getClass();
                boolean isWebUrl = UrlHelper.isWebUrl(uri);
                // set when the link leaves the allowed host or its subdomains
                boolean foreignHost = false;
                if (str != null) {
                    String host = request.getUrl().getHost();
                    // With title "shop.test", host "m.shop.test" passes through
                    // endsWith(".shop.test"), while "evilshop.test" matches neither test and is
                    // foreign.
                    if (!isWebUrl || host == null || !host.equalsIgnoreCase(str) && !StringsKt.endsWith(host, ".".concat(str), true)) {
                        foreignHost = true;
                    }
                }
                if (!foreignHost) {
                    ValueFunction valueFunction = modalWebViewDialog.extraCallback;
                    // extraCallback is asked only about links on the allowed host; a true result
                    // dismisses the dialog and consumes the link.
                    if (valueFunction != null && ((Boolean) valueFunction.invoke(uri)).booleanValue()) {
                        Dialog dialog2 = modalWebViewDialog.getDialog();
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                        return true;
                    }
                }
                // With no url set and the class-wide cacheEnabled flag on, a link containing the
                // fixed marker closes the dialog instead of loading.
                if (modalWebViewDialog.url == null && ModalWebViewDialog.cacheEnabled && StringsKt.contains(uri, "acmepharm", false)) {
                    Dialog dialog3 = modalWebViewDialog.getDialog();
                    if (dialog3 != null) {
                        dialog3.dismiss();
                    }
                } else if (foreignHost || !isWebUrl) {
                    // Foreign or non-web links go to UrlHelper.openUrl; if the activity is
                    // detached or view is null nothing opens, yet the link is still consumed.
                    FragmentActivity hostActivity = modalWebViewDialog.getActivity();
                    if (hostActivity != null && view != null) {
                        UrlHelper.openUrl(view, hostActivity, uri);
                    }
                } else {
                    // Allowed web links return false, so the WebView loads them itself.
                    return false;
                }
                return true;
            default:
                PromoDialogListener listener = (PromoDialogListener) ((PromoDialogFragment) this.owner).promoCallback;
                request.getClass();
                String uri2 = request.getUrl().toString();
                uri2.getClass();
                // Profile paths match as substrings anywhere in the url. The dialog is dismissed
                // before the listener opens the screen, and a null listener means the click only
                // dismisses.
                if (StringsKt.contains(uri2, "/profile/promocode", false)) {
                    Dialog dialog4 = ((PromoDialogFragment) this.owner).getDialog();
                    if (dialog4 != null) {
                        dialog4.dismiss();
                    }
                    if (listener != null) {
                        listener.openPromocode();
                    }
                } else if (StringsKt.contains(uri2, "/profile/personal-offers", false)) {
                    Dialog dialog5 = ((PromoDialogFragment) this.owner).getDialog();
                    if (dialog5 != null) {
                        dialog5.dismiss();
                    }
                    if (listener != null) {
                        listener.openPersonalOffers();
                    }
                } else if (UrlHelper.isWebUrl(uri2) && request.getUrl().getHost() != null && (request.getUrl().getHost().equalsIgnoreCase("acmepharm.example") || StringsKt.endsWith(request.getUrl().getHost(), ".acmepharm.example", true))) {
                    // Web links on the fixed host or its subdomains load inside the WebView.
                    return false;
                } else {
                    // Any other link, non-web schemes included, is handed to UrlHelper.openUrl and
                    // consumed.
                    FragmentActivity hostActivity2 = ((PromoDialogFragment) this.owner).getActivity();
                    if (hostActivity2 != null && view != null) {
                        UrlHelper.openUrl(view, hostActivity2, uri2);
                    }
                }
                return true;
        }
    }
}
