/*
 * Abstract list adapter: subclasses supply the item count, view holder creation and binding, and
 * change notifications are forwarded to the observers held in DataObservable.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class RecyclerAdapter {

    public final DataObservable observable = new DataObservable();

    public boolean hasStableIds = false;

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase2, int i);

    public abstract int getItemCount();

    /**
     * Returns -1 for every position, so items carry no id unless a subclass overrides this.
     */
    public long getItemId(int i) {
        return -1L;
    }

    public int getItemViewType(int i) {
        return 0;
    }

    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolderBase2) {
    }

    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolderBase2) {
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    }

    public boolean onFailedToRecycleView(RecyclerView.ViewHolder viewHolderBase2) {
        return false;
    }

    /**
     * By default the payloads are ignored and the holder is fully rebound.
     */
    public void onBindViewHolderWithPayloads(RecyclerView.ViewHolder viewHolderBase2, int i, List list) {
        onBindViewHolder(viewHolderBase2, i);
    }

    public final void registerAdapterDataObserver(ObserverCallback observerCallback) {
        this.observable.registerObserver(observerCallback);
    }

    public final void notifyDataSetChanged() {
        this.observable.notifyChanged();
    }

    public final void notifyItemChanged(int i) {
        // Passes no payload, so observers receive the change without any partial-update data.
        this.observable.notifyItemChangedWithPayload(i, null);
    }

    public final void setHasStableIds() {
        // Stable ids can only be switched on before any observer registers; after that
        // ErrorHelper.fail is called. This method only ever sets the flag to true.
        if (!this.observable.hasObservers()) {
            this.hasStableIds = true;
            return;
        }
        ErrorHelper.fail("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
    }
}
