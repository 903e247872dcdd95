/*
 * Draws vertical and horizontal scrollbar tracks and thumbs over a RecyclerView and lets the user
 * drag a thumb to scroll it. state moves between 0 (inactive), 1 (shown) and 2 (dragging) through
 * setState, which also schedules hideRunnable and starts the fade-in in animateShow. b decides
 * whether to claim a touch, and a turns drag moves into scrollBy calls via computeScrollDelta. e
 * paints the thumbs around verticalThumbPosition and horizontalThumbPosition after checking that
 * the view size has not changed.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class FastScroller extends w33 implements c43 {

    /**
     * Applied to the vertical thumb while dragging; EMPTY_STATE_SET clears it again.
     */
    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    public static final int[] EMPTY_STATE_SET = new int[0];

    public final int verticalTrackWidth;
    public final Drawable horizontalTrackDrawable;
    public final int horizontalThumbHeight;

    public final StateListDrawable horizontalThumbDrawable;
    public final int horizontalTrackHeight;
    public final int verticalThumbWidth;
    public final Drawable verticalTrackDrawable;
    public final int scrollbarInset;
    public final int edgeMargin;

    public RecyclerView recyclerView;
    public final StateListDrawable verticalThumbDrawable;
    public int viewWidth = 0;
    public int viewHeight = 0;

    public boolean verticalVisible = false;
    public boolean horizontalVisible = false;

    public int state = 0;
    /**
     * Records which thumb a drag started on: 0 none, 1 horizontal, 2 vertical.
     */
    public int dragState = 0;

    /**
     * Last touch coordinate along the drag axis. Each move scrolls by its distance from this
     * value, and the new clipped coordinate is then stored here.
     */
    public float verticalTouchPosition;
    public float horizontalTouchPosition;

    /**
     * Thumb centre positions; drawing and hit tests extend half the thumb size to each side of
     * them.
     */
    public int verticalThumbPosition;
    public int verticalThumbHeight;

    /**
     * Refilled on each move event with the draggable span, from edgeMargin to the view size minus
     * edgeMargin.
     */
    public final int[] verticalRange = new int[2];

    public int horizontalThumbPosition;
    public int horizontalThumbWidth;

    public final int[] horizontalRange = new int[2];

    public final ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);

    /**
     * 0 means no fade is running, and animateShow sets 1 when it starts a fade-in; a new fade
     * starts only from 0 or 3.
     */
    public int animationState = 0;

    public final IndexedRunnable hideRunnable = new IndexedRunnable(6, this);

    public FastScroller(
            RecyclerView recyclerView,
            StateListDrawable verticalThumbDrawable,
            Drawable verticalTrackDrawable,
            StateListDrawable horizontalThumbDrawable,
            Drawable horizontalTrackDrawable,
            int defaultWidth,
            int scrollbarInset,
            int edgeMargin
    ) {
        FastScrollListener scrollListener = new FastScrollListener(this);
        this.verticalThumbDrawable = verticalThumbDrawable;
        this.verticalTrackDrawable = verticalTrackDrawable;
        this.horizontalThumbDrawable = horizontalThumbDrawable;
        this.horizontalTrackDrawable = horizontalTrackDrawable;
        // Each size is defaultWidth, or the drawable's intrinsic width if that is larger.
        this.verticalThumbWidth = Math.max(defaultWidth, verticalThumbDrawable.getIntrinsicWidth());
        this.verticalTrackWidth = Math.max(defaultWidth, verticalTrackDrawable.getIntrinsicWidth());
        this.horizontalThumbHeight = Math.max(defaultWidth, horizontalThumbDrawable.getIntrinsicWidth());
        this.horizontalTrackHeight = Math.max(defaultWidth, horizontalTrackDrawable.getIntrinsicWidth());
        this.scrollbarInset = scrollbarInset;
        this.edgeMargin = edgeMargin;
        this.verticalThumbDrawable.setAlpha(255);
        this.verticalTrackDrawable.setAlpha(255);
        this.fadeAnimator.addListener(new b61(this));
        this.fadeAnimator.addUpdateListener(new IndexedUpdateListener(1, this));
        // Switching views first removes this and scrollListener from the old view and cancels any
        // pending hide there, then registers both with the new view.
        RecyclerView currentRecyclerView = this.recyclerView;
        if (currentRecyclerView != recyclerView) {
            if (currentRecyclerView != null) {
                currentRecyclerView.e0(this);
                RecyclerView recyclerViewRef = this.recyclerView;
                recyclerViewRef.q.remove(this);
                if (recyclerViewRef.r == this) {
                    recyclerViewRef.r = null;
                }
                ArrayList scrollListeners = this.recyclerView.u1;
                if (scrollListeners != null) {
                    scrollListeners.remove(scrollListener);
                }
                this.recyclerView.removeCallbacks(this.hideRunnable);
            }
            this.recyclerView = recyclerView;
            recyclerView.h(this);
            this.recyclerView.q.add(this);
            this.recyclerView.i(scrollListener);
        }
    }

    // Maps a thumb drag onto a scroll distance; 0 when the move would leave the scrollable range.
    public static int computeScrollDelta(float currentPosition, float delta, int[] thumbRange, int totalSize, int currentOffset, int visibleSize) {
        // A zero-length range gives no usable ratio, so nothing scrolls.
        int available = thumbRange[1] - thumbRange[0];
        if (available == 0) {
            return 0;
        }
        // Example: range [10, 410] gives 400, and totalSize 2000 with visibleSize 500 gives 1500.
        // A move from 100 to 200 is 0.25 of the range, so the delta is 375. From offset 1000 that
        // reaches 1375, below 1500, and 375 is returned; from offset 1200 it would reach 1575 and
        // give 0.
        int visibleThumbArea = totalSize - visibleSize;
        float ratio = (delta - currentPosition) / available;
        int scrollDelta = (int) (ratio * visibleThumbArea);
        int newOffset = currentOffset + scrollDelta;
        if (newOffset >= visibleThumbArea || newOffset < 0) {
            return 0;
        }
        return scrollDelta;
    }

    @Override
    public final void a(RecyclerView recyclerView, MotionEvent event) {
        // Nothing is handled while inactive.
        if (this.state == 0) return;

        // Action 0 is ACTION_DOWN: a press on a thumb starts a drag, and where both thumbs contain
        // the point, the horizontal one wins.
        if (event.getAction() == 0) {
            boolean onVertical = isPointOnVerticalThumb(event.getX(), event.getY());
            boolean onHorizontal = isPointOnHorizontalThumb(event.getX(), event.getY());
            if (onVertical || onHorizontal) {
                if (onHorizontal) {
                    dragState = 1;
                    horizontalTouchPosition = (int) event.getX();
                } else if (onVertical) {
                    dragState = 2;
                    verticalTouchPosition = (int) event.getY();
                }
                setState(2);
                return;
            }
            return;
        }

        // ACTION_UP ends a drag: the touch positions reset and the scrollbar returns to shown,
        // which schedules hiding.
        if (event.getAction() == 1 && state == 2) {
            verticalTouchPosition = 0.0f;
            horizontalTouchPosition = 0.0f;
            setState(1);
            dragState = 0;
            return;
        }

        // ACTION_MOVE during a drag keeps the bar visible and scrolls along the dragged axis only.
        if (event.getAction() == 2 && state == 2) {
            animateShow();
            RecyclerView rv = this.recyclerView;

            int dragStateVal = dragState;

            if (dragStateVal == 1) {
                float currentX = event.getX();
                int[] horizontalRangeArr = this.horizontalRange;
                horizontalRangeArr[0] = edgeMargin;
                horizontalRangeArr[1] = viewWidth - edgeMargin;
                float clippedX = Math.max((float) horizontalRangeArr[0], Math.min((float) horizontalRangeArr[1], currentX));
                // The move is skipped when the clipped touch is under 2 pixels from the thumb
                // centre, and the touch position is then left as it was.
                if (Math.abs(horizontalThumbPosition - clippedX) < 2.0f) return;
                int scrollDelta = computeScrollDelta(horizontalTouchPosition, clippedX, horizontalRangeArr, rv.computeHorizontalScrollRange(), rv.computeHorizontalScrollOffset(), viewWidth);
                if (scrollDelta != 0) {
                    rv.scrollBy(scrollDelta, 0);
                }
                // Stored even when computeScrollDelta returned 0, so the next move is measured
                // from here.
                horizontalTouchPosition = clippedX;
            }

            if (dragState == 2) {
                float currentY = event.getY();
                int[] verticalRangeArr = this.verticalRange;
                verticalRangeArr[0] = edgeMargin;
                verticalRangeArr[1] = viewHeight - edgeMargin;
                float clippedY = Math.max((float) verticalRangeArr[0], Math.min((float) verticalRangeArr[1], currentY));
                if (Math.abs(verticalThumbPosition - clippedY) < 2.0f) return;
                int scrollDelta = computeScrollDelta(verticalTouchPosition, clippedY, verticalRangeArr, rv.computeVerticalScrollRange(), rv.computeVerticalScrollOffset(), viewHeight);
                if (scrollDelta != 0) {
                    rv.scrollBy(0, scrollDelta);
                }
                verticalTouchPosition = clippedY;
            }
        }
    }

    @Override
    public final boolean b(RecyclerView recyclerView, MotionEvent event) {
        // In state 1, a press on a thumb starts a drag and returns true, so this scroller claims
        // the touch. During a drag every event is claimed.
        if (state == 1) {
            boolean onVertical = isPointOnVerticalThumb(event.getX(), event.getY());
            boolean onHorizontal = isPointOnHorizontalThumb(event.getX(), event.getY());
            if (event.getAction() == 0 && (onVertical || onHorizontal)) {
                if (onHorizontal) {
                    dragState = 1;
                    horizontalTouchPosition = (int) event.getX();
                } else if (onVertical) {
                    dragState = 2;
                    verticalTouchPosition = (int) event.getY();
                }
                setState(2);
                return true;
            }
        } else if (state == 2) {
            return true;
        }
        return false;
    }

    @Override
    public final void e(Canvas canvas, RecyclerView recyclerView) {
        RecyclerView rv = this.recyclerView;
        // On a size change, the new size is recorded, state is reset to 0 and nothing is drawn
        // this frame.
        if (viewWidth != rv.getWidth() || viewHeight != rv.getHeight()) {
            viewWidth = rv.getWidth();
            viewHeight = rv.getHeight();
            setState(0);
            return;
        }

        // Drawing happens only while animationState is non-zero.
        if (animationState != 0) {
            if (verticalVisible) {
                int x = viewWidth - verticalThumbWidth;
                int offset = verticalThumbPosition - (verticalThumbHeight / 2);
                verticalThumbDrawable.setBounds(0, 0, verticalThumbWidth, verticalThumbHeight);
                verticalTrackDrawable.setBounds(0, 0, verticalTrackWidth, viewHeight);

                // Layout direction 1 is right-to-left. The track stays at the left edge, and the
                // thumb is drawn mirrored by translating by its width and scaling x by -1, so it
                // covers 0 to verticalThumbWidth.
                if (rv.getLayoutDirection() == 1) {
                    verticalTrackDrawable.draw(canvas);
                    canvas.translate(verticalThumbWidth, offset);
                    canvas.scale(-1.0f, 1.0f);
                    verticalThumbDrawable.draw(canvas);
                    canvas.scale(-1.0f, 1.0f);
                    canvas.translate(-verticalThumbWidth, -offset);
                } else {
                    canvas.translate(x, 0.0f);
                    verticalTrackDrawable.draw(canvas);
                    canvas.translate(0.0f, offset);
                    verticalThumbDrawable.draw(canvas);
                    // Every translate and scale is undone, so later drawing on the same canvas is
                    // not shifted.
                    canvas.translate(-x, -offset);
                }
            }

            if (horizontalVisible) {
                int y = viewHeight - horizontalThumbHeight;
                // The thumb box starts half its width before the centre; for example, position 300
                // with width 80 spans 260 to 340.
                int offset = horizontalThumbPosition - (horizontalThumbWidth / 2);
                horizontalThumbDrawable.setBounds(0, 0, horizontalThumbWidth, horizontalThumbHeight);
                horizontalTrackDrawable.setBounds(0, 0, viewWidth, horizontalTrackHeight);

                canvas.translate(0.0f, y);
                horizontalTrackDrawable.draw(canvas);
                canvas.translate(offset, 0.0f);
                horizontalThumbDrawable.draw(canvas);
                canvas.translate(-offset, -y);
            }
        }
    }

    public final boolean isPointOnHorizontalThumb(float x, float y) {
        // Only the bottom strip of horizontalThumbHeight counts, and x must lie within half the
        // thumb width of horizontalThumbPosition, with both ends inclusive.
        if (y >= viewHeight - horizontalThumbHeight) {
            int offsetX = horizontalThumbPosition - (horizontalThumbWidth / 2);
            if (x >= offsetX && x <= (horizontalThumbWidth / 2) + horizontalThumbPosition) {
                return true;
            }
        }
        return false;
    }

    public final boolean isPointOnVerticalThumb(float x, float y) {
        boolean isRtl = recyclerView.getLayoutDirection() == 1;
        int trackWidth = verticalThumbWidth;
        // In right-to-left layout the hit strip is the leftmost verticalThumbWidth pixels;
        // otherwise it is the rightmost ones.
        if (isRtl ? x <= trackWidth : x >= viewWidth - trackWidth) {
            int offsetY = verticalThumbPosition - (verticalThumbHeight / 2);
            if (y >= offsetY && y <= (verticalThumbHeight / 2) + verticalThumbPosition) {
                return true;
            }
        }
        return false;
    }

    /**
     * The checks below compare against the old state, so state is assigned only at the end.
     */
    public final void setState(int newState) {
        RecyclerView rv = this.recyclerView;
        IndexedRunnable hideTask = this.hideRunnable;
        // Entering a drag shows the pressed thumb and cancels any pending hide.
        if (newState == 2 && state != 2) {
            this.verticalThumbDrawable.setState(PRESSED_STATE_SET);
            rv.removeCallbacks(hideTask);
        }
        if (newState == 0) {
            rv.invalidate();
        } else {
            animateShow();
        }

        // Leaving a drag restores the normal thumb and hides after 1200 ms. Becoming shown
        // otherwise hides after 1500 ms, replacing any earlier hide that was still pending.
        if (state == 2 && newState != 2) {
            verticalThumbDrawable.setState(EMPTY_STATE_SET);
            rv.removeCallbacks(hideTask);
            rv.postDelayed(hideTask, 1200L);
        } else if (newState == 1) {
            rv.removeCallbacks(hideTask);
            rv.postDelayed(hideTask, 1500L);
        }
        state = newState;
    }

    public final void animateShow() {
        int currentState = this.animationState;
        ValueAnimator animator = this.fadeAnimator;
        // Any animationState other than 0 or 3 leaves the animator alone; a state-3 animation is
        // cancelled and replaced.
        if (currentState != 0) {
            if (currentState != 3) {
                return;
            }
            animator.cancel();
        }
        animationState = 1;
        // Starts from the current animated value, so an interrupted fade resumes from there
        // instead of jumping; it runs 500 ms with no delay.
        animator.setFloatValues((float) animator.getAnimatedValue(), 1.0f);
        animator.setDuration(500L);
        animator.setStartDelay(0L);
        animator.start();
    }
}
