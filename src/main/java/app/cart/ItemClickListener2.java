/*
 * Click listener that passes a promo code string and a row position from a MultiTypeAdapter row to
 * the adapter's listener, read as NotificationParams, through showPromocodeProducts.
 */
package app.cart;

import android.view.View;

import app.notification.NotificationParams;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener2 implements View.OnClickListener {
    public final String data;
    public final MultiTypeAdapter owner;
    public final int position;
    public final int kind;

    public ItemClickListener2(int kind, int position, MultiTypeAdapter owner, String data) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        MultiTypeAdapter owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Only kind 0 passes true as the last argument; every other kind passes false.
        boolean firstKind = this.kind == 0;
        ((NotificationParams) owner.listener).showPromocodeProducts(this.data, this.position, firstKind);
    }
}
