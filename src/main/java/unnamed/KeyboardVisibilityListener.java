/*
 * Watches layout passes to detect the soft keyboard and slides a bottom element out of the way.
 * Mode 0 drives a CheckActivity through hasSelection and animateBottomMargin. Any other mode
 * drives a MainActivity through restored and animateBottomNav. The keyboard counts as open when
 * the root view's height below the visible frame passes a threshold. The activity's boolean flag
 * ensures each open or close animates only once, and a showing dialog forces the element back to
 * 0.
 */
package unnamed;
import app.callbacks2.BaseActivity;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obnerix.android.CheckActivity;
import com.obnerix.android.MainActivity;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final BaseActivity target;
    public final ConstraintLayout layout;

    /**
     * The mode must match the activity's real type; otherwise onGlobalLayout fails with a
     * ClassCastException.
     */
    public KeyboardVisibilityListener(BaseActivity baseActivity, ConstraintLayout constraintLayout, int i) {
        this.mode = i;
        this.target = baseActivity;
        this.layout = constraintLayout;
    }

    @Override
    public final void onGlobalLayout() {
        int i = this.mode;
        BaseActivity baseActivity = this.target;
        ConstraintLayout constraintLayout = this.layout;
        switch (i) {
            case 0:
                CheckActivity checkActivity = (CheckActivity) baseActivity;
                String str = CheckActivity.currentTab;
                // While a dialog is showing, the margin is restored to 0 regardless of the
                // keyboard.
                if (CheckActivity.hasShowingDialog(checkActivity.getSupportFragmentManager())) {
                    if (checkActivity.hasSelection) {
                        checkActivity.hasSelection = false;
                        checkActivity.animateBottomMargin(0);
                    }
                } else {
                    Rect rect = new Rect();
                    constraintLayout.getWindowVisibleDisplayFrame(rect);
                    int height = constraintLayout.getRootView().getHeight();
                    // Height hidden below the visible frame; for example a root of 2000 px with
                    // rect.bottom 1200 hides 800 px, which is above the 300 px threshold.
                    double hidden = height - rect.bottom;
                    // the keyboard counts as shown once it covers more than 15% of the root view
                    double threshold = height * 0.15d;
                    // The flag records whether the -60 offset is applied, so repeated layout
                    // passes do not restart the animation.
                    boolean z = checkActivity.hasSelection;
                    if (hidden > threshold) {
                        if (!z) {
                            checkActivity.hasSelection = true;
                            checkActivity.animateBottomMargin(-60);
                        }
                    } else if (z) {
                        checkActivity.hasSelection = false;
                        checkActivity.animateBottomMargin(0);
                    }
                }
                return;
            default:
                // Same logic as mode 0, for the main screen's bottom navigation.
                MainActivity mainActivity = (MainActivity) baseActivity;
                String str2 = MainActivity.currentSection;
                if (MainActivity.hasVisibleDialog(mainActivity.getShowingDialog())) {
                    if (mainActivity.restored) {
                        mainActivity.restored = false;
                        mainActivity.animateBottomNav(0);
                    }
                } else {
                    Rect rect2 = new Rect();
                    constraintLayout.getWindowVisibleDisplayFrame(rect2);
                    int height2 = constraintLayout.getRootView().getHeight();
                    double hidden2 = height2 - rect2.bottom;
                    // Same 15% rule as in mode 0; for example a 1800 px root needs more than 270
                    // px hidden.
                    double threshold2 = height2 * 0.15d;
                    boolean z2 = mainActivity.restored;
                    if (hidden2 > threshold2) {
                        if (!z2) {
                            mainActivity.restored = true;
                            mainActivity.animateBottomNav(-60);
                        }
                    } else if (z2) {
                        mainActivity.restored = false;
                        mainActivity.animateBottomNav(0);
                    }
                }
                return;
        }
    }
}
