package app.notification;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

/**
 * Back-press callback that the catalog, search, promo and error screens register on the activity's
 * dispatcher (only while something lies under them on the back stack). kind names the screen; a
 * back press leaves the screen by popping its back-stack entry.
 */
public final class CallbackListener extends OnBackPressedCallback {
    public final int kind;
    public final Fragment fragment;

    public CallbackListener(int kind, Fragment fragment) {
        super(true);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        if (fragment.isAdded()) {
            fragment.getParentFragmentManager().popBackStack();
        }
    }
}
