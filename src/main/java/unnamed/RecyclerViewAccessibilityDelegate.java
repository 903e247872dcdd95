/*
 * Accessibility delegate for a RecyclerView. Each override first runs the base w1 handling. Then,
 * while recyclerView.P() is false and a layout manager is set, it passes the event, the node info
 * or the action on to that layout manager. The constructor creates an r43 that wraps this delegate
 * and keeps it in itemDelegate.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewAccessibilityDelegate extends w1 {

    public final RecyclerView recyclerView;

    public r43 itemDelegate;

    public RecyclerViewAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        r43 existingDelegate = this.itemDelegate;
        if (existingDelegate != null) {
            this.itemDelegate = existingDelegate;
            return;
        }
        this.itemDelegate = new r43(this);
    }

    @Override
    public final void c(View view, AccessibilityEvent accessibilityEvent) {
        super.c(view, accessibilityEvent);
        // Only events whose source view is itself a RecyclerView are passed on, through f0 on that
        // source view's own layout manager.
        if ((view instanceof RecyclerView) && !this.recyclerView.P()) {
            RecyclerView eventSource = (RecyclerView) view;
            if (eventSource.getLayoutManager() != null) {
                eventSource.getLayoutManager().f0(accessibilityEvent);
            }
        }
    }

    @Override
    public final void d(View view, d2 info) {
        a.onInitializeAccessibilityNodeInfo(view, info.a);
        RecyclerView recyclerView = this.recyclerView;
        if (!recyclerView.P() && recyclerView.getLayoutManager() != null) {
            androidx.recyclerview.widget.a layoutManager = recyclerView.getLayoutManager();
            RecyclerView owner = layoutManager.b;
            // g0 receives the c and s1 fields of the layout manager's owning RecyclerView along
            // with the node info being filled.
            layoutManager.g0(owner.c, owner.s1, info);
        }
    }

    @Override
    public final boolean g(View view, int i, Bundle bundle) {
        // An action the base class handled returns true without asking the layout manager.
        // Otherwise u0 decides, and the result is false when P() is true or no layout manager is
        // set.
        if (super.g(view, i, bundle)) {
            return true;
        }
        RecyclerView recyclerView = this.recyclerView;
        if (!recyclerView.P() && recyclerView.getLayoutManager() != null) {
            return recyclerView.getLayoutManager().u0(i, bundle);
        }
        return false;
    }
}
