/*
 * Runs the popup task after a 250 ms press inside a showing popup. A press (ACTION_DOWN) inside
 * the popup's bounds schedules the task, and a release (ACTION_UP) removes it. A release before
 * 250 ms therefore cancels the task.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupTouchListener implements View.OnTouchListener {
    public final PopupController host;

    public PopupTouchListener(PopupController popupController) {
        this.host = popupController;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PopupController popupController = this.host;
        PopupTask popupTask = popupController.popupTask;
        Handler handler = popupController.handler;
        PopupWindow popupWindow = popupController.popupWindow;
        int action = motionEvent.getAction();
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // Coordinates are truncated to ints and must lie within 0 to width-1 and 0 to height-1 of
        // the popup window. A press outside, or on a popup that is missing or hidden, schedules
        // nothing.
        if (action == 0 && popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupWindow.getWidth() && y >= 0 && y < popupWindow.getHeight()) {
            handler.postDelayed(popupTask, 250);
        } else if (action == 1) {
            handler.removeCallbacks(popupTask);
        }
        // Returning false leaves the touch unconsumed, so the view's normal handling still runs.
        return false;
    }
}
