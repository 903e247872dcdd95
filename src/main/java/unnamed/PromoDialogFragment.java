/*
 * Dialog fragment that shows a promotional web page inside a WebView. When the static promoEnabled
 * flag is nonzero, view setup configures the WebView and loads a page whose URL carries the user's
 * token. Otherwise it releases the WebView, shows a long toast and closes. The binding lives from
 * onCreateView until onDestroyView, and the WebView from onViewCreated until releaseWebView, which
 * onDestroyView calls. Pausing always dismisses the dialog.
 */
package unnamed;
import app.callbacks2.QueueProvider;
import androidx.fragment.app.DialogFragment;
import app.cart.ClickListener2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.obnerix.android.R;
import app.helpers.AppUtilsKt;

public final class PromoDialogFragment extends DialogFragment {
    /**
     * Shared by all instances; zero means the promotion is over and the page is not loaded.
     */
    public static int promoEnabled;
    /**
     * Null when the fragment is created through the no-argument constructor.
     */
    public final PromoHost promoCallback;
    public ModalWebViewBinding binding;
    /**
     * Held only between onViewCreated and releaseWebView, which clears it.
     */
    public WebView webView;

    public PromoDialogFragment() {
        this(null);
    }

    public PromoDialogFragment(PromoHost promoHost) {
        this.promoCallback = promoHost;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        layoutInflater.getClass();
        ModalWebViewBinding cartWarningBinding = ModalWebViewBinding.inflate(layoutInflater, viewGroup);
        this.binding = cartWarningBinding;
        FrameLayout frameLayout = (FrameLayout) cartWarningBinding.root;
        frameLayout.getClass();
        return frameLayout;
    }

    @Override
    public final void onDestroyView() {
        releaseWebView(false);
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            ModalWebViewBinding cartWarningBinding = this.binding;
            // This assumes the view exists; a null binding throws NullPointerException here and at
            // the later checks.
            cartWarningBinding.getClass();
            BottomSheetUtils.setupDialog(dialog, (FrameLayout) cartWarningBinding.root, R.color.dialogFade, 12);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setCanceledOnTouchOutside(true);
        }
        ModalWebViewBinding cartWarningBinding2 = this.binding;
        cartWarningBinding2.getClass();
        ((CardView) cartWarningBinding2.card).setOnClickListener(new ClickHandler3(0));
        ModalWebViewBinding cartWarningBinding3 = this.binding;
        cartWarningBinding3.getClass();
        ((AppCompatImageView) cartWarningBinding3.closeButton).setOnClickListener(new ClickListener2(26, this));
        Context applicationContext = requireContext().getApplicationContext();
        applicationContext.getClass();
        QueueProvider.getInstance(applicationContext).getRequestQueue();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Because the dialog is dismissed on every pause, it does not outlive the app going to the
        // background.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        ModalWebViewBinding cartWarningBinding = this.binding;
        cartWarningBinding.getClass();
        WebView webView = (WebView) cartWarningBinding.webView;
        this.webView = webView;
        // When the flag is nonzero, the token from AppUtilsKt goes into the query string together
        // with type 3.
        if (promoEnabled != 0) {
            String url = "https://promo.example/fortune?token=" + AppUtilsKt.getToken(requireContext()) + "&type=3";
            webView.requestFocus();
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setLongClickable(false);
            webView.getSettings().setGeolocationEnabled(true);
            webView.setSoundEffectsEnabled(true);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setDomStorageEnabled(true);
            // Cache mode -1 is WebSettings.LOAD_DEFAULT; cookies are accepted, including
            // third-party cookies for this WebView.
            webView.getSettings().setCacheMode(-1);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(webView, true);
            // Page loading in the WebView is handled by a DialogWebViewClient in mode 1, bound to
            // this fragment.
            webView.setWebViewClient(new DialogWebViewClient(this, 1));
            webView.loadUrl(url);
            return;
        }
        // With the promotion off, the WebView is torn down before the toast; a length of 1 is
        // Toast.LENGTH_LONG.
        releaseWebView(false);
        Toast.makeText(getContext(), R.string.promo_ended_title, 1).show();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog appDialog = super.onCreateDialog(bundle);
        // Key events for the dialog go through a BackKeyListener that holds this fragment and the
        // dialog.
        appDialog.setOnKeyListener(new BackKeyListener(this, appDialog, 1));
        return appDialog;
    }

    /**
     * The field is cleared before teardown, so a second call finds null and does nothing. With
     * keepState true, loading is not stopped and history is not cleared.
     */
    public final void releaseWebView(boolean keepState) {
        WebView webView = this.webView;
        if (webView != null) {
            this.webView = null;
            if (!keepState) {
                webView.stopLoading();
                webView.clearHistory();
            }
            // The view is detached from its parent before destroy, since WebView expects destroy
            // to be called only after removal from the view hierarchy.
            ViewParent parent = webView.getParent();
            ViewGroup viewGroup = null;
            if (parent instanceof ViewGroup) {
                viewGroup = (ViewGroup) parent;
            }
            if (viewGroup != null) {
                viewGroup.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
