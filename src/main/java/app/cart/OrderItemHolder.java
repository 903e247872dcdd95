/*
 * Caches the title, price, quantity, total and details views of one order item row from a
 * CatalogBinding, along with the ItemAdapter2 that owns the holder.
 */
package app.cart;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OrderItemAdapter;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.layout.CatalogBinding;

public final class OrderItemHolder extends RecyclerView.ViewHolder {
    public final LinearLayoutCompat detailsLayout;
    public final ItemAdapter2 owner;
    public final TextView priceView;
    public final TextView qtyView;
    public final TextView titleView;
    public final TextView totalView;

    public OrderItemHolder(ItemAdapter2 orderItemAdapter, CatalogBinding catalogBinding) {
        // super must run first, so a null binding fails on rootLayout before the named check. Each
        // field below is cast, which throws ClassCastException if the layout holds other view
        // types.
        super(catalogBinding.rootLayout);
        Intrinsics.checkNotNullParameter(catalogBinding, "binding");
        this.owner = orderItemAdapter;
        this.titleView = (TextView) catalogBinding.titleText;
        this.priceView = (TextView) catalogBinding.priceText;
        this.qtyView = (TextView) catalogBinding.qtyText;
        this.totalView = (TextView) catalogBinding.totalText;
        this.detailsLayout = (LinearLayoutCompat) catalogBinding.detailsLayout;
    }

}
