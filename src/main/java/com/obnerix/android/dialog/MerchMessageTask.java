/*
 * Handles one message from a web page's JavaScript bridge on a Runnable, dismissing the modal
 * web-view dialog and, for "account", running its account callback, once all guard checks pass.
 */
package com.obnerix.android.dialog;

import android.app.Dialog;
import android.webkit.WebView;

import unnamed.MerchNavigation;
import kotlin.jvm.functions.Function0;

public final class MerchMessageTask implements Runnable {
    public final ModalWebViewDialog.MerchJavascriptInterface bridge;
    public final ModalWebViewDialog dialog;
    public final String message;

    public MerchMessageTask(ModalWebViewDialog dialog, ModalWebViewDialog.MerchJavascriptInterface bridge, String message) {
        this.dialog = dialog;
        this.bridge = bridge;
        this.message = message;
    }

    @Override
    public final void run() {
        ModalWebViewDialog modalWebViewDialog = this.dialog;
        WebView webView = modalWebViewDialog.webView;
        ModalWebViewDialog.MerchJavascriptInterface merchJavascriptInterface = this.bridge;
        // Skips the message when the bridge is tied to a different web view than the one the
        // dialog now holds.
        if (webView != merchJavascriptInterface.webView) {
            return;
        }
        Dialog dialog = modalWebViewDialog.getDialog();
        // Also skips when the dialog is missing or hidden, or when validateSiteUrl returns null
        // for the page's current URL.
        if (dialog == null || !dialog.isShowing() || MerchNavigation.validateSiteUrl(merchJavascriptInterface.webView.getUrl()) == null) {
            return;
        }
        // Any message that passes the checks dismisses the dialog, not just "close" or "account".
        modalWebViewDialog.dismissAllowingStateLoss();
        // "close" only dismisses the dialog. "account" dismisses it and then the account callback, if one is set.
        if (this.message.equals("account")) {
            Function0 callback = modalWebViewDialog.accountCallback;
            if (callback != null) {
                callback.invoke();
            }
        }
    }
}
