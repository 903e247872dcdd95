package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Library copy: kind 0 of RecyclerViewDataObserver, RecyclerView's own adapter observer (it queues
 * adapter changes as pending ops in the view's update helper and schedules RecyclerViewTask), which
 * the served recyclerview library holds and nothing in the app creates. Moved here verbatim from
 * RecyclerViewDataObserver. Not compiled (excluded in pom.xml); RecyclerViewDataObserver keeps the
 * app's kind, the observer that AppUtils.guardRecyclerViewUpdates registers.
 */
final class RecyclerViewDataObserverLibraryKinds {

    public final int type;
    public final RecyclerView recyclerView;

    // From RecyclerViewDataObserver: switch (this.type), case 0.
    public void onChanged() {
        switch (this.type) {
            case 0: {
                this.recyclerView.j(null);
                this.recyclerView.s1.f = true;
                this.recyclerView.Z(true);
                // After a full change, layout is requested only when no ops are queued.
                if (!this.recyclerView.e.hasPendingOps()) {
                    this.recyclerView.requestLayout();
                    return;
                }
            } break;
        }
    }

    // From RecyclerViewDataObserver: switch (this.type), case 0.
    public void onItemRangeChanged(int positionStart, Object payload) {
        switch (this.type) {
            case 0: {
                this.recyclerView.j(null);
                DeleteAllListener helper = this.recyclerView.e;
                ArrayList pending = (ArrayList)helper.pendingOps;
                // Op kinds are 4 for change, 1 for insert and 2 for remove. pendingTypes collects
                // them as bit flags. A change op always covers a single item.
                pending.add(helper.createOp(payload, 4, positionStart, 1));
                helper.pendingTypes |= 4;
                // An update is requested only for the first queued op. Later ops join that same
                // pass.
                if (pending.size() == 1) {
                    this.requestUpdate();
                }
            } break;
        }
    }

    // From RecyclerViewDataObserver: switch (this.type), case 0.
    public void onItemRangeInserted(int positionStart,int itemCount) {
        switch (this.type) {
            case 0: {
                this.recyclerView.j(null);
                DeleteAllListener helper = this.recyclerView.e;
                ArrayList pending = (ArrayList)helper.pendingOps;
                // Counts below 1 queue nothing.
                if (itemCount >= 1) {
                    pending.add(helper.createOp(null, 1, positionStart, itemCount));
                    helper.pendingTypes |= 1;
                    if (pending.size() == 1) {
                        this.requestUpdate();
                    }
                }
            } break;
        }
    }

    // From RecyclerViewDataObserver: switch (this.type), case 0.
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        switch (this.type) {
            case 0: {
                this.recyclerView.j(null);
                DeleteAllListener helper = this.recyclerView.e;
                ArrayList pending = (ArrayList)helper.pendingOps;
                if (itemCount >= 1) {
                    pending.add(helper.createOp(null, 2, positionStart, itemCount));
                    helper.pendingTypes |= 2;
                    if (pending.size() == 1) {
                        this.requestUpdate();
                    }
                }
            } break;
        }
    }

    public void requestUpdate() {
        // When both flags are set, the task is posted for the next animation frame. Otherwise A is
        // set and a full layout is requested.
        if (this.recyclerView.t && this.recyclerView.s_2) {
            RecyclerViewTask task = this.recyclerView.i;
            WeakHashMap map = ViewSupport.weakViewMap;
            this.recyclerView.postOnAnimation(task);
        } else {
            this.recyclerView.A = true;
            this.recyclerView.requestLayout();
        }
    }
}
