/*
 * Accessibility delegate for RecyclerView items: each callback looks up the view in
 * delegatesByView and forwards to that delegate when one is found. Otherwise it falls back to
 * originalDelegate or to the superclass, depending on the callback. Node info and actions also
 * check the RecyclerView from recyclerHolder. While it is computing layout or has no layout
 * manager, those two skip the layout manager and per-view delegates, with only originalDelegate or
 * super handling them.
 */
package unnamed;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class RecyclerAccessibilityDelegate extends AccessibilityDelegateBase {
    /**
     * Keys are held weakly, so views that are no longer used are not kept alive by this map.
     * Entries are only read in this class.
     */
    public final WeakHashMap delegatesByView = new WeakHashMap();
    /**
     * Supplies the RecyclerView whose layout state decides whether node info and actions go
     * through the layout manager and per-view delegates.
     */
    public final RecyclerViewAccessibilityDelegate recyclerHolder;

    public RecyclerAccessibilityDelegate(RecyclerViewAccessibilityDelegate recyclerViewDelegate) {
        this.recyclerHolder = recyclerViewDelegate;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) this.delegatesByView.get(view);
        // With no per-view delegate, this goes straight to originalDelegate rather than to super.
        return delegate != null ? delegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent) : this.originalDelegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    @Override
    public ClickListener getAccessibilityNodeProvider(View view) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) this.delegatesByView.get(view);
        if (delegate != null) {
            return delegate.getAccessibilityNodeProvider(view);
        }
        return super.getAccessibilityNodeProvider(view);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfoCompat nodeInfoCompat) {
        // originalDelegate takes the platform AccessibilityNodeInfo, not the compat wrapper.
        AccessibilityNodeInfo platformNode = nodeInfoCompat.platformNode;
        RecyclerView recyclerView = this.recyclerHolder.recyclerView;
        View.AccessibilityDelegate originalDelegate = this.originalDelegate;
        // The layout manager adds item information first, and only when a layout pass is not in
        // progress. The per-view delegate or the original delegate then adds its own.
        if (!recyclerView.isComputingLayout() && recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().onInitializeAccessibilityNodeInfoForItem(v, nodeInfoCompat);
            AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) this.delegatesByView.get(v);
            if (delegate != null) {
                delegate.onInitializeAccessibilityNodeInfo(v, nodeInfoCompat);
                return;
            } else {
                originalDelegate.onInitializeAccessibilityNodeInfo(v, platformNode);
                return;
            }
        }
        // During layout computation or without a layout manager, only the original delegate fills
        // in the node.
        originalDelegate.onInitializeAccessibilityNodeInfo(v, platformNode);
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) this.delegatesByView.get(host);
        if (delegate != null) {
            delegate.onInitializeAccessibilityEvent(host, event);
        } else {
            super.onInitializeAccessibilityEvent(host, event);
        }
    }

    @Override
    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) this.delegatesByView.get(host);
        if (delegate != null) {
            delegate.onPopulateAccessibilityEvent(host, event);
        } else {
            super.onPopulateAccessibilityEvent(host, event);
        }
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        // The lookup uses the parent viewGroup as the key, not the child that raised the event.
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) this.delegatesByView.get(viewGroup);
        return delegate != null ? delegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent) : this.originalDelegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }

    @Override
    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        RecyclerView recyclerView = this.recyclerHolder.recyclerView;
        // The same layout guard as node info: per-view delegates are bypassed while layout is
        // computing or when there is no layout manager.
        if (recyclerView.isComputingLayout() || recyclerView.getLayoutManager() == null) {
            return super.performAccessibilityAction(view, i, bundle);
        }
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) this.delegatesByView.get(view);
        // A per-view delegate takes precedence, and super handles the action only when there is
        // none.
        if (delegate != null ? delegate.performAccessibilityAction(view, i, bundle) : super.performAccessibilityAction(view, i, bundle)) {
            return true;
        }
        ViewRecycler recycler = recyclerView.getLayoutManager().recyclerView.recycler;
        // An action that neither the delegate nor super handled reports false.
        return false;
    }

    @Override
    public void sendAccessibilityEvent(View view, int i) {
        // Event sending follows the same lookup, falling back to super.
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) this.delegatesByView.get(view);
        if (delegate != null) {
            delegate.sendAccessibilityEvent(view, i);
        } else {
            super.sendAccessibilityEvent(view, i);
        }
    }

    @Override
    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        // The unchecked variant uses the same lookup and fallback.
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) this.delegatesByView.get(host);
        if (delegate != null) {
            delegate.sendAccessibilityEventUnchecked(host, event);
        } else {
            super.sendAccessibilityEventUnchecked(host, event);
        }
    }
}
