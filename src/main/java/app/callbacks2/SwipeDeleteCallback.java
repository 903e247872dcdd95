/*
 * An ItemTouchHelper callback for cart, product-card and order rows swiped to the left.
 * onChildDraw draws the row and, while no button is open, installs a SwipeStartListener on the
 * RecyclerView. drawDeleteButton paints a 300-pixel red delete button at the right edge of the
 * last drawn row and exposes its rectangle only while swipeState is RIGHT_VISIBLE. On release,
 * handleTouchUp snaps the row back, restores item clicks, reports a tap inside that rectangle to
 * the BaseItemClickAdapter as the row's adapter position, and resets the state.
 */
package app.callbacks2;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.CartItemHolder;
import app.cart.OrderViewHolder2;
import app.cart.ProductCardHolder;

import app.helpers.BaseItemClickAdapter;

import app.listeners.BarcodeTouchListener;

import androidx.recyclerview.widget.ItemTouchHelper;

public final class SwipeDeleteCallback extends ItemTouchHelper.Callback {

    /**
     * The hit area for the tap. It is non-null only after drawDeleteButton ran while the state was
     * RIGHT_VISIBLE, and any other draw clears it.
     */
    public RectF deleteRect;

    public RecyclerView.ViewHolder currentViewHolder;

    /**
     * Gates convertToAbsoluteDirection, which reports no directions while this is true.
     */
    public boolean canSwipe;

    public SwipeState swipeState;

    public final BaseItemClickAdapter listener;

    public SwipeDeleteCallback(BaseItemClickAdapter baseItemClickAdapter, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.listener = baseItemClickAdapter;
        this.canSwipe = true;
        this.swipeState = SwipeState.GONE;
    }

    public static void handleTouchUp(SwipeDeleteCallback swipeDeleteCallback, Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dy, int actionState, boolean currentlyActive, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(swipeDeleteCallback, "this$0");
        Intrinsics.checkNotNullParameter(canvas, "$c");
        Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        // 1 is MotionEvent.ACTION_UP, and all other actions are ignored.
        if (motionEvent.getAction() == 1) {
            // Redraws with dx 0 so the row returns to its resting position.
            swipeDeleteCallback.drawDefault(canvas, recyclerView, viewHolder, 0.0f, dy, actionState, currentlyActive);
            recyclerView.setOnTouchListener(new BarcodeTouchListener(2));
            int childCount = recyclerView.getChildCount();
            for (int index = 0; index < childCount; index++) {
                recyclerView.getChildAt(index).setClickable(true);
            }
            swipeDeleteCallback.canSwipe = true;
            BaseItemClickAdapter baseItemClickAdapter = swipeDeleteCallback.listener;
            if (baseItemClickAdapter != null) {
                RectF rectF = swipeDeleteCallback.deleteRect;
                // The tap point and deleteRect are both in RecyclerView coordinates, because the
                // bounds of itemView are relative to its parent. The state has to be checked here,
                // before it is reset to GONE below.
                if (rectF != null && rectF.contains(motionEvent.getX(), motionEvent.getY()) && swipeDeleteCallback.swipeState == SwipeState.RIGHT_VISIBLE) {
                    baseItemClickAdapter.onItemClick(viewHolder.getAdapterPosition());
                }
            }
            swipeDeleteCallback.swipeState = SwipeState.GONE;
            swipeDeleteCallback.currentViewHolder = null;
        }
    }

    // Converts relative swipe flags into absolute directions for the given layout direction.
    @Override
    public final int convertToAbsoluteDirection(int flags, int layoutDirection) {
        if (!this.canSwipe) {
            // Keeps only the relative START (0x10) and END (0x20) bits of each 8-bit group.
            // getMovementFlags returns only the absolute LEFT, so this is 0 for its flags and they
            // pass through unchanged.
            int masked = flags & 0x303030;
            if (masked != 0) {
                flags &= ~masked;
                if (layoutDirection == 0) {
                    // With layoutDirection 0 (LTR), a shift of 2 maps START 0x10 to LEFT 0x04 and
                    // END 0x20 to RIGHT 0x08.
                    flags |= masked >> 2;
                } else {
                    // Otherwise the directions swap. START 0x10 >> 1 gives 0x08 (RIGHT), while END
                    // 0x20 >> 1 gives 0x10, which is masked again and shifted by 2 more to 0x04
                    // (LEFT).
                    int shifted = masked >> 1;
                    flags |= ~0x303030 & shifted;
                    flags |= (shifted & 0x303030) >> 2;
                }
            }
        } else {
            // With swipeState GONE this clears canSwipe, so later calls convert normally until
            // handleTouchUp sets it back to true.
            this.canSwipe = swipeState != SwipeState.GONE;
            return 0;
        }
        return flags;
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dx, float dy, int actionState, boolean currentlyActive) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        if (viewHolder instanceof CartItemHolder ? true : viewHolder instanceof ProductCardHolder ? true : viewHolder instanceof OrderViewHolder2) {
            SwipeState swipeState = SwipeState.GONE;
            if (actionState == 1) {
                if (this.swipeState != swipeState) {
                    SwipeState swipeState2 = this.swipeState;
                    if (swipeState2 == SwipeState.RIGHT_VISIBLE) {
                        // Keeps an opened row at least 300 pixels to the left, the width of the
                        // button. For example, dx -120 draws at -300, while dx -450 stays at -450.
                        dx = Math.min(dx, -300.0f);
                    }
                    super.onChildDraw(canvas, recyclerView, viewHolder, dx, dy, actionState, currentlyActive);
                } else {
                    // With no button open, this replaces the RecyclerView's single touch listener
                    // with one that carries this frame's values; the check below draws the row
                    // itself.
                    recyclerView.setOnTouchListener(new SwipeStartListener(dx, dy, actionState, canvas, recyclerView, viewHolder, this, currentlyActive));
                }
            }
            // With a button open, only the swipe branch above draws the row, so other action
            // states draw nothing.
            if (this.swipeState == swipeState) {
                super.onChildDraw(canvas, recyclerView, viewHolder, dx, dy, actionState, currentlyActive);
            }
            this.currentViewHolder = viewHolder;
        }
    }

    public final void drawDeleteButton(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        RecyclerView.ViewHolder viewHolder = this.currentViewHolder;
        if (viewHolder != null) {
            Intrinsics.checkNotNull(viewHolder);
            View itemView = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            Paint paint = new Paint();
            RectF rect = new RectF(itemView.getRight() - 300.0f, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            paint.setColor(Color.parseColor("#E21F25"));
            canvas.drawRoundRect(rect, 0.0f, 0.0f, paint);
            paint.setColor(-1);
            paint.setAntiAlias(true);
            paint.setTextSize(40.0f);
            float textWidth = paint.measureText("Удалить");
            float centerX = rect.centerX();
            float half = 2;
            canvas.drawText("Удалить", centerX - textWidth / half, 40.0f / half + rect.centerY(), paint);
            // Reset first, so that a stale rectangle cannot be hit once the state leaves
            // RIGHT_VISIBLE.
            this.deleteRect = null;
            if (swipeState == SwipeState.RIGHT_VISIBLE) {
                this.deleteRect = rect;
            }
        }
    }

    // Runs the default child drawing, bypassing this class's override.
    private void drawDefault(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dx, float dy, int actionState, boolean currentlyActive) {
        // Needed because the static handleTouchUp cannot call super directly.
        super.onChildDraw(canvas, recyclerView, viewHolder, dx, dy, actionState, currentlyActive);
    }

    /** Rows are swiped to the left, which reveals the delete button; they are not dragged. */
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    /** A swipe only opens the button; the delete runs when the button is tapped. */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
