package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.obnerix.android.dialog.ModalWebViewDialog;

/**
 * Shows a page's full-screen view (a video) over the web dialog: the view goes into the dialog's
 * fullscreen container, the content card hides, and the window goes full screen until
 * ModalWebViewDialog.hideCustomView restores the saved system UI and orientation.
 */
public final class DialogWebChromeClient extends WebChromeClient {
    public final ModalWebViewDialog dialog;

    public DialogWebChromeClient(ModalWebViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        ModalWebViewDialog owner = this.dialog;
        if (owner.customView != null || owner.binding == null) {
            callback.onCustomViewHidden();
            return;
        }
        owner.customView = view;
        owner.customViewCallback = callback;
        ((FrameLayout) owner.binding.fullscreenContainer).addView(view,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        owner.binding.fullscreenContainer.setVisibility(View.VISIBLE);
        owner.binding.contentCard.setVisibility(View.GONE);
        Dialog shown = owner.getDialog();
        Window window = shown == null ? null : shown.getWindow();
        if (window != null) {
            owner.originalSystemUiVisibility = window.getDecorView().getSystemUiVisibility();
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        Activity activity = owner.getActivity();
        if (activity != null) {
            owner.originalOrientation = activity.getRequestedOrientation();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    @Override
    public void onHideCustomView() {
        this.dialog.hideCustomView();
    }
}
