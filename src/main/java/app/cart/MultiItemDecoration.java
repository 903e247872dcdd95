/*
 * Lets a SwipeDeleteCallback paint on the list's canvas from onDraw, which RecyclerView calls
 * before drawing the item views, so whatever it paints lies beneath the rows. Only the canvas is
 * passed on; parent and state are null-checked and otherwise unused.
 */
package app.cart;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.SwipeDeleteCallback;

/**
 * Kinds 0 to 3 all draw the SwipeDeleteCallback delete button over the list.
 */
public final class MultiItemDecoration extends RecyclerView.ItemDecoration {

    public final int kind;

    /**
     * Typed as Object and cast on every draw; the only constructor takes a SwipeDeleteCallback, so
     * the casts in cases 0 to 3 hold.
     */
    public final Object target;

    public MultiItemDecoration(SwipeDeleteCallback swipeDeleteCallback, int i) {
        this.kind = i;
        this.target = swipeDeleteCallback;
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // kind is fixed by the constructor; any value outside 0 to 3 makes this decoration draw
        // nothing.
        switch (kind) {
            case 0:
                // The Kotlin checks throw at once if any argument is null, before the callback is
                // reached.
                Intrinsics.checkNotNullParameter(canvas, "c");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                ((SwipeDeleteCallback) this.target).drawDeleteButton(canvas);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(canvas, "c");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                ((SwipeDeleteCallback) this.target).drawDeleteButton(canvas);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(canvas, "c");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                ((SwipeDeleteCallback) this.target).drawDeleteButton(canvas);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(canvas, "c");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                ((SwipeDeleteCallback) this.target).drawDeleteButton(canvas);
                return;
            default:
                // Other kinds (the date picker's decoration, which the material library brings
                // itself) draw nothing here.
                return;
        }
    }
}
