package unnamed;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs on the list's next global layout only. Kind 0 is OrderItemAdapter's banner list (view type
 * 2): once the first rows are laid out and have raised the adapter's maxItemHeight, every row is
 * bound again so that all of them take that height, as the other one-shot listeners refresh their
 * lists (app.cart.OneShotLayoutListener).
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RecyclerView recyclerView;
    public final OrderItemAdapter adapter;
    public final int kind;

    public GlobalLayoutListener(RecyclerView recyclerView, OrderItemAdapter adapter, int kind) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregistered first, so the layout that the refresh causes does not call it again.
        this.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.adapter.notifyDataSetChanged();
    }
}
