/*
 * Handles key events for two kinds of web-view dialog, and action picks the behaviour: 0 treats
 * target as a ModalWebViewDialog, and any other value treats it as a PromoDialogFragment. On
 * release of the back key it steps back through the web view's history. In the modal case it first
 * closes a showing custom view. It dismisses dialog once no history is left.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.obnerix.android.dialog.ModalWebViewDialog;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    /**
     * Selects the branch in onKey and so fixes which subclass target must be; a mismatch throws
     * ClassCastException on the first key event.
     */
    public final int action;

    public final DialogFragment target;
    public final Dialog dialog;

    public BackKeyListener(DialogFragment baseDialogFragment2, Dialog dialog, int i) {
        this.action = i;
        this.target = baseDialogFragment2;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {

        boolean z = false;
        int i2 = this.action;
        DialogFragment baseDialogFragment2 = this.target;
        Dialog dialog2 = this.dialog;

        switch (i2) {
            case 0:
                ModalWebViewDialog modalWebViewDialog = (ModalWebViewDialog) baseDialogFragment2;

                // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP; key-down and every other
                // key return false, so they pass on to the dialog's usual handling.
                if ((i == 4) && (keyEvent.getAction() == 1)) {
                    WebView webView = modalWebViewDialog.webView;
                    if (modalWebViewDialog.customView != null) {
                        modalWebViewDialog.hideCustomView();
                    } else if (webView == null || !webView.canGoBack()) {
                        dialog2.dismiss();
                    } else {
                        webView.goBack();
                    }
                    z = true;
                }
                break;
            default:
                PromoDialogFragment promoDialogFragment = (PromoDialogFragment) baseDialogFragment2;


                if (i == 4 && keyEvent.getAction() == 1) {
                    WebView webView2 = promoDialogFragment.webView;
                    if (webView2 == null || !webView2.canGoBack()) {
                        dialog2.dismiss();
                    } else {
                        webView2.goBack();
                    }
                    z = true;
                    break;
                }
        }
        return z;
    }
}
