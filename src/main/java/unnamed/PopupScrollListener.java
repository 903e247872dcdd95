/*
 * Scroll listener that runs the popup's pending task at once, instead of waiting for its scheduled
 * post, when the user starts touch-scrolling a dropdown list.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final PopupController popup;

    public PopupScrollListener(PopupController popupController) {
        this.popup = popupController;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        PopupController popupController = this.popup;
        PopupTask task = popupController.popupTask;
        PopupWindow dropdown = popupController.popupWindow;
        // State 1 is SCROLL_STATE_TOUCH_SCROLL; input method mode 2 is INPUT_METHOD_NOT_NEEDED,
        // and in that mode nothing happens.
        if (scrollState == 1) {
            if (dropdown.getInputMethodMode() == 2) {
                return;
            }
            if (dropdown.getContentView() != null) {
                // Removing the queued callback first keeps the task from running twice.
                popupController.handler.removeCallbacks(task);
                task.run();
            }
        }
    }
}
