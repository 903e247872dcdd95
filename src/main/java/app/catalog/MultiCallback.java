package app.catalog;

import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.Map;

import app.callbacks2.BaseActivity;
import app.cart.dialog.ActionCallback;

/**
 * The name under which most screens create the kind-switch callback that ItemOpener holds: the
 * kind and the owner select the behaviour exactly as there (8 VirtualCardFragment, 5
 * SubcatalogFragment2, 9 DeferredProductsFragment, 11 NotificationsHistoryFragment ...). Row
 * listeners read the owner back also as target or payload.
 */
public final class MultiCallback extends ItemOpener implements StoreListHost {
    public final Object target;
    public final Object payload;

    public MultiCallback(int kind, Object owner) {
        super(kind, owner);
        this.target = owner;
        this.payload = owner;
    }

    /**
     * Holds the promo's product list as owner; the strings are only shown by the caller.
     */
    public MultiCallback(List list, String title, String content, String thumbnail) {
        super(list, title, content, thumbnail);
        this.target = list;
        this.payload = list;
    }

    /**
     * Shows the exit confirmation; its yes button runs the callback's onAction.
     */
    public MultiCallback(FragmentActivity activity, ActionCallback actionCallback) {
        super((BaseActivity) activity, actionCallback);
        this.target = actionCallback;
        this.payload = actionCallback;
    }

    // Notification rows open their group screen.
    public void openItem(Map item) {
        onNotificationGroup(item);
    }
}
