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

import com.obnerix.android.R;

import java.util.Set;
import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.ScriptHandlerBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

import unnamed.AccountCallback;
import unnamed.AppContainer;
import unnamed.BackKeyListener;
import unnamed.BaseDialogFragment;
import unnamed.BottomSheetUtils;
import unnamed.ModalWebViewBinding;
import unnamed.ClickHandler3;
import app.cart.ClickListener2;
import unnamed.DialogWebChromeClient;
import unnamed.DialogWebViewClient;
import unnamed.MerchNavigation;
import unnamed.PaymentStatusListener;
import unnamed.ResponseDispatcher;
import unnamed.ad4;
import unnamed.fd4;
import unnamed.fe0;
import unnamed.fg1;
import unnamed.hg1;
import unnamed.id4;
import unnamed.kd4;
import unnamed.l63;
import unnamed.po;
import unnamed.qo;
import unnamed.th3;

/**
 * Dialog that shows one WebView page. The page is url, or the shared static defaultUrl when url is
 * null.
 */
public final class ModalWebViewDialog extends BaseDialogFragment {
    public static boolean cacheEnabled = false;
    public static String defaultUrl = "";
    public ModalWebViewBinding binding;
    public final fg1 accountCallback;
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public final boolean hideCloseButton;
    public final hg1 extraCallback;
    public final PaymentStatusListener dismissListener;
    public int originalOrientation = -1;
    public int originalSystemUiVisibility;
    public WebView webView;

    public final String title;
    public final String url;

    /**
     * Bits 0x1 and 0x4 to 0x20 null the matching reference. Bit 0x2 works the other way:
     * hideCloseButton is true only when that bit is clear.
     */
    public ModalWebViewDialog(PaymentStatusListener dismissListener, String url, String title, AccountCallback accountCallback, hg1 extraCallback, int defaults) {
        this.dismissListener = (defaults & 1) != 0 ? null : dismissListener;
        this.hideCloseButton = (defaults & 2) == 0;
        this.url = (defaults & 4) != 0 ? null : url;
        this.title = (defaults & 8) != 0 ? null : title;
        this.accountCallback = (defaults & 0x10) != 0 ? null : accountCallback;
        this.extraCallback = (defaults & 0x20) != 0 ? null : extraCallback;
    }

    public ModalWebViewDialog() {
        // 63 sets all six bits, so every reference is null and the close button is shown.
        this(null, null, null, null, null, 63);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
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
            BottomSheetUtils.setupDialogWindow(dialog, (FrameLayout) this.binding.root, R.color.dialogFade, 12);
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
        QueueProvider.getInstance(applicationContext).update();
    }

    @Override
    public final void onStop() {
        super.onStop();
        Dialog dialog = getDialog();
        if (dialog != null) {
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
            // When the chosen URL is empty, the dialog dismisses itself without configuring or
            // loading anything.
            str = defaultUrl;
        }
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
        // -1 is WebSettings.LOAD_DEFAULT.
        webView.getSettings().setCacheMode(-1);
        CookieManager instance = CookieManager.getInstance();
        instance.setAcceptCookie(true);
        instance.setAcceptThirdPartyCookies(webView, true);
        webView.setWebChromeClient(new DialogWebChromeClient(this));
        webView.setWebViewClient(new DialogWebViewClient(this, 0));
        // The ObnerixBridge message channel is registered only if the WebView supports web
        // message listeners. It is limited to the origin set built just below.
        if (id4.a("WEB_MESSAGE_LISTENER")) {
            Set origins = th3.c("https://*.checkpay.cloud");
            if (id4.a("DOCUMENT_START_SCRIPT")) {
                WeakHashMap providers = fd4.a;
                if (!id4.d.b()) {
                    l63.m("This method is not supported by the current version of the framework and the current WebView APK");
                    return;
                }
                // The document-start script runs before page scripts in matching origins only. It
                // relies on the ObnerixBridge listener added below, and it JSON-encodes any
                // message that is not a string.
                Class<ScriptHandlerBoundaryInterface> handlerClass = ScriptHandlerBoundaryInterface.class;
                kd4 provider = fd4.a(webView);
                String[] allowedOrigins = (String[]) origins.toArray(new String[0]);
                // Also exposes the bridge through window.webkit.messageHandlers for pages written for that API
                ScriptHandlerBoundaryInterface scriptHandler = (ScriptHandlerBoundaryInterface) qo.a(handlerClass,
                        provider.a.addDocumentStartJavaScript("(function () {\n  window.webkit = window.webkit || {};\n  window.webkit.messageHandlers = window.webkit.messageHandlers || {};\n  window.webkit.messageHandlers.ObnerixBridge = {\n    postMessage: function (m) {\n      window.ObnerixBridge.postMessage(typeof m === 'string' ? m : JSON.stringify(m));\n    }\n  };\n})();",
                                allowedOrigins));
            }
            ResponseDispatcher listener = new ResponseDispatcher(this, 18, webView);
            WeakHashMap providers = fd4.a;
            if (!id4.c.b()) {
                l63.m("This method is not supported by the current version of the framework and the current WebView APK");
                return;
            }
            kd4 provider = fd4.a(webView);
            String[] allowedOrigins = (String[]) origins.toArray(new String[0]);
            WebViewProviderBoundaryInterface providerInterface = provider.a;
            ad4 listenerAdapter = new ad4(0, listener);
            // This name must match the one the injected script calls and the one destroyWebView
            // removes.
            providerInterface.addWebMessageListener("ObnerixBridge", allowedOrigins, new po(listenerAdapter));
        }
        // The "merch" interface is added only when accountCallback is set and the URL parses as a
        // merch URL. destroyWebView removes it based on accountCallback alone.
        if (this.accountCallback != null && MerchNavigation.parseMerchUrl(str) != null) {
            webView.addJavascriptInterface(new MerchJavascriptInterface(webView), "merch");
        }
        webView.loadUrl(str);
    }

    @Override
    public final Dialog n0(Bundle bundle) {
        fe0 dialog = (fe0) super.n0(bundle);
        dialog.setOnKeyListener(new BackKeyListener(this, dialog, 0));
        return dialog;
    }

    /**
     * Safe to call repeatedly, because webView is nulled first and later calls return at once.
     * With z true, customViewCallback is dropped before hideCustomView, so the page gets no hidden
     * notification. The bridge removal, stopLoading and clearHistory are also skipped. Detach and
     * destroy happen in both cases.
     */
    public final void destroyWebView(boolean z) {
        WebView webView = this.webView;
        if (webView == null) {
            return;
        }
        this.webView = null;
        if (z) {
            this.customViewCallback = null;
        }
        hideCustomView();
        if (!z) {
            if (this.accountCallback != null) {
                webView.removeJavascriptInterface("merch");
            }
            if (id4.a("WEB_MESSAGE_LISTENER")) {
                WeakHashMap providers = fd4.a;
                if (!id4.c.b()) {
                    l63.m("This method is not supported by the current version of the framework and the current WebView APK");
                    return;
                }
                fd4.a(webView).a.removeWebMessageListener("ObnerixBridge");
            }
            webView.setWebChromeClient(null);
            webView.stopLoading();
            webView.clearHistory();
        }
        ViewParent parent = webView.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            // The view is detached from its parent before destroy() so the hierarchy never holds a
            // destroyed WebView.
            viewGroup.removeView(webView);
        }
        webView.removeAllViews();
        webView.destroy();
    }

    /**
     * Does nothing unless a custom view is showing. binding is checked each time because it may
     * already be cleared. Clears flag 1024 (WindowManager.LayoutParams.FLAG_FULLSCREEN), then
     * restores the saved system UI visibility and orientation. An orientation of -1 is
     * SCREEN_ORIENTATION_UNSPECIFIED.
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
                window.clearFlags(1024);
                window.getDecorView().setSystemUiVisibility(this.originalSystemUiVisibility);
            }
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(this.originalOrientation);
        }
        // customView is cleared before the callback runs, and the callback is dropped afterwards,
        // so each custom view is reported hidden at most once.
        this.customView = null;
        WebChromeClient.CustomViewCallback customViewCallback = this.customViewCallback;
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
        this.customViewCallback = null;
    }

    public final class MerchJavascriptInterface {
        public final WebView webView;

        public MerchJavascriptInterface(WebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public final void postMessage(String str) {
            str.getClass();
            // Only "close" and "account" are acted on; other strings are ignored.
            // JavascriptInterface methods run off the UI thread, so the work is posted to the
            // WebView.
            if (str.equals("close") || str.equals("account")) {
                this.webView.post(new MerchMessageTask(ModalWebViewDialog.this, this, str));
            }
        }
    }
}
