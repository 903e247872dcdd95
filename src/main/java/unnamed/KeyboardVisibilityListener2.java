/*
 * Detects soft-keyboard show and hide transitions on each global layout by measuring how far the
 * root view extends below the window's visible frame. Only a change from the shared flag's last
 * value triggers work. The height goes to the callback and the holder, a follow-up runnable is
 * posted 280 ms later with the same rect, location and holder, and the focused view gets scroll
 * runnables at three delays.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardVisibilityListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View contentView;
    public final Rect visibleFrame;
    public final int[] rootLocation;
    public final GroupFlag focusTargetId;
    public final KeyboardHeightCallback heightCallback;
    public final MutableInt heightHolder;
    public final View keyboardState;

    public KeyboardVisibilityListener2(View contentView, Rect visibleFrame, int[] rootLocation, GroupFlag focusTargetId, KeyboardHeightCallback heightCallback, MutableInt heightHolder, View keyboardState) {
        this.contentView = contentView;
        this.visibleFrame = visibleFrame;
        this.rootLocation = rootLocation;
        this.focusTargetId = focusTargetId;
        this.heightCallback = heightCallback;
        this.heightHolder = heightHolder;
        this.keyboardState = keyboardState;
    }

    @Override
    public final void onGlobalLayout() {
        View contentView = this.contentView;
        Rect rect = this.visibleFrame;
        contentView.getWindowVisibleDisplayFrame(rect);
        View rootView = contentView.getRootView();
        int[] location = this.rootLocation;
        rootView.getLocationOnScreen(location);
        int height = contentView.getRootView().getHeight();
        // A root that is not laid out yet, with height zero, is skipped and leaves the flag
        // unchanged.
        if (height <= 0) {
            return;
        }
        // Overlap is the root's bottom on screen minus the visible bottom, floored at 0. For a
        // root at y 0 with height 2000 and a visible bottom of 1200, the overlap is 800, above the
        // 300 threshold.
        int max = Math.max(0, (location[1] + height) - rect.bottom);
        // The keyboard counts as shown when it covers more than 15% of the root view.
        boolean keyboardVisible = ((float) max) > ((float) height) * 0.15f;
        if (!keyboardVisible) {
            // Overlaps within the threshold are reported as height 0.
            max = 0;
        }
        GroupFlag groupFlag = this.focusTargetId;
        int changed = keyboardVisible != groupFlag.value ? 1 : 0;
        View focusRoot = this.keyboardState;
        if (changed != 0) {
            Integer keyboardHeight = max;
            KeyboardHeightCallback callback = this.heightCallback;
            callback.invoke(keyboardHeight);
            MutableInt mutableInt = this.heightHolder;
            mutableInt.value = max;
            contentView.postDelayed(new KeyboardSettleRunnable(contentView, rect, location, mutableInt, callback, focusRoot), 280L);
        }
        if (changed != 0) {
            View findFocus = focusRoot.findFocus();
            if (findFocus != null) {
                for (int index = 0; index < 3; index++) {
                    long delay = BottomSheetUtils.SCROLL_DELAYS[index];
                    findFocus.postDelayed(new ScrollRunnable(findFocus, 0), delay);
                }
            }
        }
        // Stored last so that the comparison above sees the previous state.
        groupFlag.value = keyboardVisible;
    }
}
