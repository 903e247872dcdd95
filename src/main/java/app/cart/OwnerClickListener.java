/*
 * Click listener that sends a promo code and a position two steps up. It reads the owner's
 * listener as a DispatchHandler, takes that handler's target as a MultiTypeAdapter, and calls
 * showPromocodeProducts on that adapter's own listener.
 */
package app.cart;

import android.view.View;

import app.dispatch.DispatchHandler;
import app.notification.NotificationParams;
import kotlin.jvm.internal.Intrinsics;

public final class OwnerClickListener implements View.OnClickListener {
    public final String data;
    public final MultiTypeAdapter owner;
    public final int position;
    public final int kind;

    /**
     * Position comes before kind in this constructor, the reverse of the order in
     * ItemClickListener2's constructor.
     */
    public OwnerClickListener(int position, int kind, MultiTypeAdapter owner, String data) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        MultiTypeAdapter owner;
        // Both kinds make the same call, and each passes false as the last argument.
        switch (this.kind) {
            case 0:
                owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ((NotificationParams) ((MultiTypeAdapter) ((DispatchHandler) owner.listener).target).listener).showPromocodeProducts(this.data, this.position, false);
                return;
            default:
                owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ((NotificationParams) ((MultiTypeAdapter) ((DispatchHandler) owner.listener).target).listener).showPromocodeProducts(this.data, this.position, false);
                return;
        }
    }
}
