/*
 * A two-stage touch listener installed on a RecyclerView for one swipe gesture. The kind-0 form
 * waits for ACTION_DOWN and then replaces itself with a kind-1 form that carries the same
 * callback, canvas, view holder and draw values. The kind-1 form passes every event to
 * SwipeDeleteCallback.handleTouchUp, which acts only on ACTION_UP. Both forms return false, so the
 * RecyclerView keeps handling the events.
 */
package app.callbacks2;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import g1.f0_2;

public final class SwipeTouchListener implements View.OnTouchListener {
    /**
     * The eight-argument constructor sets 0 and the seven-argument one sets 1; onTouch uses the
     * value to select the stage.
     */
    public final int kind;

    public final int actionState;

    public final Canvas canvas;

    public final SwipeDeleteCallback callback;

    public final f0_2 viewHolder;

    /**
     * dy, actionState and currentlyActive are forwarded unchanged to the redraw in handleTouchUp.
     */
    public final float dy;

    public final boolean currentlyActive;

    public final RecyclerView recyclerView;

    public SwipeTouchListener(float dx, float dy, int actionState, Canvas canvas, RecyclerView recyclerView, f0_2 viewHolder, SwipeDeleteCallback swipeDeleteCallback, boolean currentlyActive) {
        // The release redraw uses 0 for dx, so only dy is kept.
        this.kind = 0;
        this.callback = swipeDeleteCallback;
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dy = dy;
        this.actionState = actionState;
        this.currentlyActive = currentlyActive;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                SwipeDeleteCallback swipeDeleteCallback = this.callback;
                Intrinsics.checkNotNullParameter(swipeDeleteCallback, "this$0");
                Canvas canvas = this.canvas;
                Intrinsics.checkNotNullParameter(canvas, "$c");
                RecyclerView recyclerView = this.recyclerView;
                Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
                f0_2 viewHolder = this.viewHolder;
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                // 0 is MotionEvent.ACTION_DOWN. A view holds one touch listener, so the swap
                // replaces this one and later events of the gesture reach the kind-1 form.
                if (motionEvent.getAction() == 0) {
                    int actionState = this.actionState;
                    float dy = this.dy;
                    boolean currentlyActive = this.currentlyActive;
                    recyclerView.setOnTouchListener(new SwipeTouchListener(swipeDeleteCallback, canvas, recyclerView, viewHolder, dy, actionState, currentlyActive));
                }
                // Not consuming the event lets the RecyclerView's own touch handling run.
                return false;
            default:
                f0_2 viewHolder2 = this.viewHolder;
                // Called for every event, and handleTouchUp ignores everything but ACTION_UP.
                SwipeDeleteCallback.handleTouchUp(this.callback, this.canvas, this.recyclerView, viewHolder2, this.dy, this.actionState, this.currentlyActive, motionEvent);
                return false;
        }
    }

    public SwipeTouchListener(SwipeDeleteCallback swipeDeleteCallback, Canvas canvas, RecyclerView recyclerView, f0_2 viewHolder, float dy, int actionState, boolean currentlyActive) {
        this.kind = 1;
        this.callback = swipeDeleteCallback;
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dy = dy;
        this.actionState = actionState;
        this.currentlyActive = currentlyActive;
    }
}
