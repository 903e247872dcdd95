package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid (the brand zone's needs and catalog, the visual
 * catalog): offset between neighbouring columns and between rows, none on the outer edges. kind 1
 * is the only spacing the screens use.
 */
public final class OffsetDecoration extends RecyclerView.ItemDecoration {
    public final int offset;
    public final int kind;

    public OffsetDecoration(int offset, int kind) {
        this.offset = offset;
        this.kind = kind;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int column = position % spanCount;
        outRect.left = column * offset / spanCount;
        outRect.right = offset - (column + 1) * offset / spanCount;
        outRect.top = position >= spanCount ? offset : 0;
    }
}
