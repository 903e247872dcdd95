package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on an order's picture (kind 0) or its "+N more" cell (kind 1) in the order history: the
 * click goes to the order row that holds the picture strip, which opens the order.
 */
public final class MoreClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final int kind;

    public MoreClickListener(MultiTypeAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ViewParent parent = view.getParent();
        View row = parent instanceof View ? (View) parent : null;
        // climbs from the picture strip to the row whose parent is the order list
        while (row != null && row.getParent() instanceof View) {
            ViewParent next = row.getParent();
            if (next instanceof RecyclerView && !(row instanceof RecyclerView)) {
                row.performClick();
                return;
            }
            row = (View) next;
        }
    }
}
