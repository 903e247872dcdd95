package app.cart;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.SwipeDeleteCallback;

/**
 * Kinds 0 to 3 all draw the SwipeDeleteCallback delete button over the list. Kind 4 is set only by
 * the date-picker constructor.
 */
public final class MultiItemDecoration extends g1.M_2 {

    public final int kind;

    public final Object target;

    /**
     * Only kinds 0 to 3 fit this constructor. Any other kind takes the default branch, which casts
     * target to the date-picker type.
     */
    public MultiItemDecoration(SwipeDeleteCallback swipeDeleteCallback, int i) {
        this.kind = i;
        this.target = swipeDeleteCallback;
    }

    @Override
    public final void e(Canvas canvas, RecyclerView parent, g1.b0_2 state) {
        switch (kind) {
            case 0:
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
                // The default branch acts only when the adapter is a w_2 and the layout manager is
                // a GridLayoutManager. Otherwise nothing is drawn.
                if ((parent.getAdapter() instanceof com.google.android.material.datepicker.w_2) && (parent.getLayoutManager() instanceof GridLayoutManager)) {
                    com.google.android.material.datepicker.w_2 adapter = (com.google.android.material.datepicker.w_2) parent.getAdapter();
                    GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
                    ((com.google.android.material.datepicker.i_2) this.target).getClass();
                    throw null;
                }
                return;
        }
    }

    public MultiItemDecoration(com.google.android.material.datepicker.i_2 datePicker) {
        // Kind 4 routes e to the default branch.
        this.kind = 4;
        this.target = datePicker;
        com.google.android.material.datepicker.u_2.c(null);
        com.google.android.material.datepicker.u_2.c(null);
    }
}
