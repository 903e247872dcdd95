package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the rows of a list: spacing between neighbours and edge before the first row.
 * Orientation 0 lays the space out horizontally (left and right), any other value vertically (top
 * and bottom).
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int edge;
    public final int orientation;

    public SpacingDecoration(int spacing, int edge, int orientation) {
        this.spacing = spacing;
        this.edge = edge;
        this.orientation = orientation;
    }

    public SpacingDecoration(int spacing, int edge) {
        this(spacing, edge, 3);
    }

    public SpacingDecoration() {
        this(0, 0, 3);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int before = position == 0 ? edge : spacing / 2;
        int after = position == state.getItemCount() - 1 ? edge : spacing / 2;
        if (orientation == 0) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }
}
