/*
 * Runs once after the next layout of a RecyclerView: it unregisters itself from the view tree
 * observer and then refreshes all of the adapter's data. Kind 0 casts the adapter to ItemAdapter2
 * and any other kind casts it to ProductListAdapter, so an adapter of the other type fails with
 * ClassCastException.
 */
package app.cart;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;


public final class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;

    public final RecyclerView recyclerView;

    public final RecyclerView.Adapter adapter;

    public OneShotLayoutListener(RecyclerView recyclerView, RecyclerView.Adapter subcategoryAdapter, int kind) {
        this.kind = kind;
        this.recyclerView = recyclerView;
        this.adapter = subcategoryAdapter;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                RecyclerView recyclerView = this.recyclerView;
                // Unregistering before the callback means layouts triggered by notifyDataSetChanged do
                // not call this listener again.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ((ItemAdapter2) adapter).notifyDataSetChanged();
                break;
            // Uses the same one-shot order for the ProductListAdapter kind.
            default:
                RecyclerView recyclerView2 = this.recyclerView;
                recyclerView2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ((ProductListAdapter) adapter).notifyDataSetChanged();
                break;
        }
    }
}
