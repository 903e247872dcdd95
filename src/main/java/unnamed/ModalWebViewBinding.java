/*
 * Inflates a web modal layout and finds its child views by id under the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnerix.android.R;

/**
 * View binding of modal_web_view (ModalWebViewDialog, PromoDialogFragment); card and contentCard
 * are the same card. The callers cast the views.
 */
public final class ModalWebViewBinding {
    public final View root, card, contentCard, closeButton, webView, progressLayout, fullscreenContainer;

    /**
     * Also usable on a root inflated elsewhere; findViewById returns null for an id missing from
     * that tree, leaving the field null.
     */
    public ModalWebViewBinding(View root) {
        this.root = root;
        this.card = this.contentCard = root.findViewById(R.id.web_dialog_content);
        this.closeButton = root.findViewById(R.id.web_dialog_close);
        this.webView = root.findViewById(R.id.web_dialog_web_view);
        this.progressLayout = root.findViewById(R.id.web_dialog_progress);
        this.fullscreenContainer = root.findViewById(R.id.web_dialog_fullscreen);
    }

    /**
     * attachToRoot is false, so parent only supplies layout params and the caller must add root
     * itself.
     */
    public static ModalWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ModalWebViewBinding(inflater.inflate(R.layout.modal_web_view, parent, false));
    }
}
