/*
 * Watches a RecyclerView adapter and reacts to whole-list changes and to range changes, insertions
 * and removals, holding the list it acts on and a type code chosen at construction.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Every type stops the list's scroll (RecyclerView.stopScroll) on every adapter event. Type 0,
 * RecyclerView's own update queue, is in RecyclerViewDataObserverLibraryKinds.
 */
public final class RecyclerViewDataObserver extends RecyclerView.AdapterDataObserver {

    /**
     * Each switch here has only a default branch, so every type value takes the same path.
     */
    public final int type;
    public final RecyclerView recyclerView;

	public RecyclerViewDataObserver(RecyclerView recyclerView, int type) {
        this.type = type;
		this.recyclerView = recyclerView;
	}
	
    @Override
    public void onChanged() {
        switch (this.type) {
            default: {
                // onChanged is the callback for a full data set change, while the range callbacks
                // below cover partial updates.
                recyclerView.stopScroll();
            } break;
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        switch (this.type) {
            default: {
                recyclerView.stopScroll();
            } break;
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart,int itemCount) {
        switch (this.type) {
            default: {
                recyclerView.stopScroll();
            } break;
        }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        switch (this.type) {
            default: {
                this.recyclerView.stopScroll();
            } break;
        }
    }
}
