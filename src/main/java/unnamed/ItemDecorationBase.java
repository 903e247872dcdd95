/*
 * Base item decoration whose drawing hooks do nothing and whose offsets are zero on every side.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDecorationBase {
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerViewState recyclerViewState) {
    }

    public void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
    }

    /**
     * Casts each child's layout params to CustomLayoutParams first, so other params throw
     * ClassCastException.
     */
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerViewState recyclerViewState) {
        ((CustomLayoutParams) view.getLayoutParams()).anchorInfo.getLayoutPosition();
        rect.set(0, 0, 0, 0);
    }
}
