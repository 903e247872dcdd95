package app.callbacks2;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Takes a cart row's touch stream from SwipeDeleteCallback while no delete button shows. When the
 * finger lifts (or the gesture is cancelled) with the row pulled past the 300 px button, the button
 * stays open and row clicks are turned off; the next touch down then waits for the lift that
 * SwipeDeleteCallback.handleTouchUp turns into a delete or a close. Never consumes an event.
 */
public final class SwipeStartListener implements View.OnTouchListener {
    private final float dx;
    private final float dy;
    private final int actionState;
    private final Canvas canvas;
    private final RecyclerView recyclerView;
    private final RecyclerView.ViewHolder viewHolder;
    private final SwipeDeleteCallback callback;
    private final boolean currentlyActive;
    /** 0 while the row is being swiped, 1 while the open button waits for a touch, 2 for its lift. */
    private final int stage;

    public SwipeStartListener(float dx, float dy, int actionState, Canvas canvas, RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder, SwipeDeleteCallback callback, boolean currentlyActive) {
        this(dx, dy, actionState, canvas, recyclerView, viewHolder, callback, currentlyActive, 0);
    }

    private SwipeStartListener(float dx, float dy, int actionState, Canvas canvas, RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder, SwipeDeleteCallback callback, boolean currentlyActive, int stage) {
        this.dx = dx;
        this.dy = dy;
        this.actionState = actionState;
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.callback = callback;
        this.currentlyActive = currentlyActive;
        this.stage = stage;
    }

    private SwipeStartListener next(int stage) {
        return new SwipeStartListener(dx, dy, actionState, canvas, recyclerView, viewHolder, callback, currentlyActive, stage);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (stage) {
            case 0: {
                int action = event.getAction();
                // The row springs back (no direction is reported) once the gesture has ended.
                callback.canSwipe = action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP;
                if (callback.canSwipe) {
                    if (dx < -300.0f) {
                        callback.swipeState = SwipeState.RIGHT_VISIBLE;
                    }
                    if (callback.swipeState != SwipeState.GONE) {
                        recyclerView.setOnTouchListener(next(1));
                        for (int index = 0; index < recyclerView.getChildCount(); index++) {
                            recyclerView.getChildAt(index).setClickable(false);
                        }
                    }
                }
                return false;
            }
            case 1:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    recyclerView.setOnTouchListener(next(2));
                }
                return false;
            default:
                SwipeDeleteCallback.handleTouchUp(callback, canvas, recyclerView, viewHolder, dy, actionState,
                        currentlyActive, event);
                return false;
        }
    }
}
