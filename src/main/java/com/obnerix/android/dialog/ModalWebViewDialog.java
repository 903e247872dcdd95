/*
 * Shows a web page inside a DialogFragment. onCreateView inflates the binding. onViewCreated then
 * configures the WebView, registers the ObnerixBridge message listener and, when allowed, the
 * "merch" JavaScript interface, and loads url, or defaultUrl if url is null. onStart styles the
 * dialog and wires the close button, and onStop dismisses it. onDestroyView tears down the
 * WebView, clears binding and then notifies dismissListener. hideCustomView takes down a page's
 * fullscreen view and restores the window flags, system UI visibility and orientation from the
 * saved fields.
 */
package com.obnerix.android.dialog;

import app.callbacks2.QueueProvider;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewFeature;

import com.obnerix.android.R;

import java.util.Collections;
import java.util.Set;


import unnamed.BackKeyListener;
import androidx.fragment.app.DialogFragment;
import unnamed.BottomSheetUtils;
import unnamed.ModalWebViewBinding;
import unnamed.ClickHandler3;
import app.cart.ClickListener2;
import unnamed.DialogWebChromeClient;
import unnamed.DialogWebViewClient;
import unnamed.MerchNavigation;
import unnamed.PaymentStatusListener;
import unnamed.ResponseDispatcher;
import kotlin.jvm.functions.Function0;
import unnamed.ValueFunction;

public final class ModalWebViewDialog extends DialogFragment {
    public static boolean cacheEnabled = false;
    /**
     * Used when url is null. An empty value makes the dialog close as soon as its view is created.
     */
    public static String defaultUrl = "";
    public ModalWebViewBinding binding;
    public final Function0 accountCallback;
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public final boolean hideCloseButton;
    public final ValueFunction extraCallback;
    public final PaymentStatusListener dismissListener;
    /**
     * -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, which hideCustomView hands back to the
     * activity.
     */
    public int originalOrientation = -1;
    public int originalSystemUiVisibility;
    public WebView webView;

    public final String title;
    public final String url;

    /**
     * Each set mask bit nulls one argument: 0x1 dismissListener, 0x4 url, 0x8 title, 0x10
     * accountCallback and 0x20 extraCallback. hideCloseButton takes no argument and is true unless
     * bit 0x2 is set. For example, the no-argument constructor passes 63 (0x3F), which nulls all
     * five references and makes hideCloseButton false, so the close button is shown.
     */
    public ModalWebViewDialog(PaymentStatusListener dismissListener, String url, String title, Function0 accountCallback, ValueFunction extraCallback, int defaults) {
        this.dismissListener = (defaults & 1) != 0 ? null : dismissListener;
        this.hideCloseButton = (defaults & 2) == 0;
        this.url = (defaults & 4) != 0 ? null : url;
        this.title = (defaults & 8) != 0 ? null : title;
        this.accountCallback = (defaults & 0x10) != 0 ? null : accountCallback;
        this.extraCallback = (defaults & 0x20) != 0 ? null : extraCallback;
    }

    public ModalWebViewDialog() {
        this(null, null, null, null, null, 63);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // getClass() here only throws if inflater is null.
        inflater.getClass();
        this.binding = ModalWebViewBinding.inflate(inflater, viewGroup);
        FrameLayout root = (FrameLayout) this.binding.root;
        root.getClass();
        return root;
    }

    @Override
    public final void onDestroyView() {
        // The WebView must be torn down while binding is still set, because hideCustomView reads
        // binding. The dismiss listener is told last, after super.onDestroyView().
        destroyWebView(false);
        this.binding = null;
        super.onDestroyView();
        PaymentStatusListener paymentStatusListener = this.dismissListener;
        if (paymentStatusListener != null) {
            paymentStatusListener.onClosed();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            this.binding.getClass();
            // Skipped when the fragment has no Dialog, for example when it is embedded as a plain
            // fragment.
            BottomSheetUtils.setupDialog(dialog, (FrameLayout) this.binding.root, R.color.dialogFade, 12);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setCanceledOnTouchOutside(true);
        }
        this.binding.getClass();
        ((CardView) this.binding.contentCard).setOnClickListener(new ClickHandler3(0));
        this.binding.getClass();
        ((AppCompatImageView) this.binding.closeButton).setVisibility(this.hideCloseButton ? 8 : 0);
        this.binding.getClass();
        ((AppCompatImageView) this.binding.closeButton).setOnClickListener(new ClickListener2(25, this));
        Context applicationContext = requireActivity().getApplicationContext();
        applicationContext.getClass();
        QueueProvider.getInstance(applicationContext).getRequestQueue();
    }

    @Override
    public final void onStop() {
        super.onStop();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Dismissing on stop means the dialog is not shown again when the app returns to the
            // foreground.
            dialog.dismiss();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        this.binding.getClass();
        WebView webView = (WebView) this.binding.webView;
        this.webView = webView;
        String str = this.url;
        if (str == null) {
            str = defaultUrl;
        }
        // An empty URL never reaches loadUrl. The WebView is torn down and the dialog closes.
        if (str.length() <= 0) {
            destroyWebView(false);
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
                return;
            }
            return;
        }
        webView.requestFocus();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setLongClickable(false);
        webView.getSettings().setGeolocationEnabled(true);
        webView.setSoundEffectsEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // -1 is WebSettings.LOAD_DEFAULT, the normal cache behaviour.
        webView.getSettings().setCacheMode(-1);
        CookieManager instance = CookieManager.getInstance();
        instance.setAcceptCookie(true);
        // Third-party cookies are allowed for this WebView only.
        instance.setAcceptThirdPartyCookies(webView, true);
        webView.setWebChromeClient(new DialogWebChromeClient(this));
        webView.setWebViewClient(new DialogWebViewClient(this, 0));
        // The ObnerixBridge message channel is registered only if the WebView supports web
        // message listeners. It is limited to the origin set built just below.
        if (WebViewFeature.isFeatureSupported("WEB_MESSAGE_LISTENER")) {
            Set origins = Collections.singleton("https://*.checkpay.cloud");
            if (WebViewFeature.isFeatureSupported("DOCUMENT_START_SCRIPT")) {
                // The document-start script runs before page scripts in matching origins only. It
                // relies on the ObnerixBridge listener added below, and it JSON-encodes any
                // message that is not a string.
                // Also exposes the bridge through window.webkit.messageHandlers for pages written for that API
                WebViewCompat.addDocumentStartJavaScript(webView, "(function () {\n  window.webkit = window.webkit || {};\n  window.webkit.messageHandlers = window.webkit.messageHandlers || {};\n  window.webkit.messageHandlers.ObnerixBridge = {\n    postMessage: function (m) {\n      window.ObnerixBridge.postMessage(typeof m === 'string' ? m : JSON.stringify(m));\n    }\n  };\n})();",
                        origins);
            }
            ResponseDispatcher listener = new ResponseDispatcher(this, 18, webView);
            WebViewCompat.addWebMessageListener(webView, "ObnerixBridge", origins, listener);
        }
        // The interface is added only when accountCallback exists. destroyWebView checks the same
        // field before removing it.
        if (this.accountCallback != null && MerchNavigation.validateSiteUrl(str) != null) {
            webView.addJavascriptInterface(new MerchJavascriptInterface(webView), "merch");
        }
        webView.loadUrl(str);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        dialog.setOnKeyListener(new BackKeyListener(this, dialog, 0));
        return dialog;
    }

    /**
     * With z false, the bridges, chrome client, loading and history are also cleared before the
     * destroy. With z true, those steps are skipped and customViewCallback is dropped first, so
     * hideCustomView does not call onCustomViewHidden.
     */
    public final void destroyWebView(boolean z) {
        WebView webView = this.webView;
        if (webView == null) {
            return;
        }
        // The field is cleared first, so a second call returns at once and any queued
        // MerchMessageTask sees a different WebView and does nothing.
        this.webView = null;
        if (z) {
            this.customViewCallback = null;
        }
        hideCustomView();
        if (!z) {
            if (this.accountCallback != null) {
                webView.removeJavascriptInterface("merch");
            }
            if (WebViewFeature.isFeatureSupported("WEB_MESSAGE_LISTENER")) {
                WebViewCompat.removeWebMessageListener(webView, "ObnerixBridge");
            }
            webView.setWebChromeClient(null);
            webView.stopLoading();
            webView.clearHistory();
        }
        // The WebView is detached from its parent before destroy() is called on it.
        ViewParent parent = webView.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeView(webView);
        }
        webView.removeAllViews();
        webView.destroy();
    }

    /**
     * Does nothing when no custom view is showing. binding is checked before each use because it
     * is null after onDestroyView.
     */
    public final void hideCustomView() {
        View view = this.customView;
        if (view == null) {
            return;
        }
        if (this.binding != null) {
            ((FrameLayout) this.binding.fullscreenContainer).removeView(view);
        }
        if (this.binding != null) {
            ((FrameLayout) this.binding.fullscreenContainer).setVisibility(8);
        }
        if (this.binding != null) {
            ((CardView) this.binding.contentCard).setVisibility(0);
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN.
                window.clearFlags(1024);
                window.getDecorView().setSystemUiVisibility(this.originalSystemUiVisibility);
            }
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(this.originalOrientation);
        }
        // customView is cleared before the callback runs, so if the callback calls hideCustomView
        // again, that call returns at once.
        this.customView = null;
        WebChromeClient.CustomViewCallback customViewCallback = this.customViewCallback;
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
        this.customViewCallback = null;
    }

    /**
     * Exposed to page JavaScript as "merch". It keeps the WebView it was added to, so
     * MerchMessageTask can check that the dialog still uses that same WebView.
     */
    public final class MerchJavascriptInterface {
        public final WebView webView;

        public MerchJavascriptInterface(WebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public final void postMessage(String str) {
            // Throws on a null message. Messages other than "close" and "account" are ignored.
            str.getClass();
            if (str.equals("close") || str.equals("account")) {
                // JavaScript interface methods run on a background thread, so the work is posted
                // to the WebView's thread.
                this.webView.post(new MerchMessageTask(ModalWebViewDialog.this, this, str));
            }
        }
    }
}
