package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obnerix.android.R;

import java.util.List;

/**
 * The orders of the order details screen (OrderHistoryFragment): per order its status and delivery
 * status (tinted with the answer's colours), the pickup drugstore (address, working hours, phones,
 * pickup date), its product lines and, when the order may be cancelled, the cancel button. Cancel
 * asks first (WarningDeliveryDialog, with the courier notice texts when a courier is already on the
 * way); the confirmed answer goes back to the screen (OnPaymentListener.onCancelConfirmed) with the
 * order's drugstore id. A product line opens its product page unless the answer holds a merch
 * order (productsOpen false).
 */
public final class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderHolder> {
    public final List<OrderSummary> orders;
    /** Holds the screen (delegate), which gets the cancel confirmation and is the product page's way back. */
    public final DelegatingHandler handler;
    public final Context context;
    public final FragmentManager fragmentManager;
    public final boolean productsOpen;

    public OrderAdapter(List<OrderSummary> orders, DelegatingHandler handler, Context context, FragmentManager fragmentManager,
            String orderId, boolean isRare, boolean productsOpen) {
        this.orders = orders;
        this.handler = handler;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.productsOpen = productsOpen;
    }

    @Override
    public final int getItemCount() {
        return orders.size();
    }

    @Override
    public final OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderHolder(LayoutInflater.from(context).inflate(R.layout.template_order_history_drugstore, parent, false));
    }

    @Override
    public final void onBindViewHolder(OrderHolder holder, int position) {
        OrderSummary order = orders.get(position);
        showStatus(holder.statusView, order.statusTitle, order.statusColor);
        showStatus(holder.deliveryStatusView, order.deliveryStatusTitle, order.deliveryStatusColor);
        showText(holder.addressView, order.drugstoreAddress);
        showText(holder.workingView, order.drugstoreWorking);
        showText(holder.phonesView, order.drugstorePhones);
        showText(holder.pickupView, order.pickupDateText);

        LinearLayoutCompat productsView = holder.productsView;
        productsView.removeAllViews();
        if (order.items != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            for (OrderItem item : order.items) {
                productsView.addView(productRow(inflater, productsView, item));
            }
        }

        holder.cancelButton.setVisibility(order.canCancel ? View.VISIBLE : View.GONE);
        holder.cancelButton.setOnClickListener(order.canCancel ? view -> askCancel(order) : null);
    }

    private View productRow(LayoutInflater inflater, ViewGroup parent, OrderItem item) {
        View row = inflater.inflate(R.layout.template_order_history_product, parent, false);
        AppCompatImageView imageView = row.findViewById(R.id.order_history_product_image);
        showText(row.findViewById(R.id.order_history_product_name), item.name);
        showText(row.findViewById(R.id.order_history_product_firm), item.firm);
        double price = item.price != null ? item.price : 0.0;
        ((TextView) row.findViewById(R.id.order_history_product_price))
                .setText(item.quantity + " шт. × " + AppUtils.formatPrice(String.valueOf(price), true));
        if (item.image != null && !item.image.equals("") && !item.image.equals("null")) {
            Glide.with(imageView).load(item.image).dontAnimate().into(imageView);
        } else {
            Glide.with(imageView).clear(imageView);
            imageView.setImageResource(R.drawable.product_placeholder);
        }
        if (productsOpen && item.productId != null && item.productId != 0) {
            row.setOnClickListener(view -> openProduct(String.valueOf(item.productId)));
        }
        return row;
    }

    private void openProduct(String productId) {
        OrderHistoryFragment screen = (OrderHistoryFragment) handler.delegate;
        AppUtils.openProductFragment(productId, screen, null, null, null);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(R.id.content_wrapper, new ProductFragment(), null);
        transaction.addToBackStack("ProductFragment");
        transaction.commit();
    }

    /** The confirmation before the cancel request; its state is the drugstore id sent as apt_id. */
    private void askCancel(OrderSummary order) {
        WarningDeliveryDialog.deliveryPrice = 0.0d;
        WarningDeliveryDialog.warningText = "";
        if (order.cancelDelivery) {
            WarningDeliveryDialog.titleText = order.cancelText;
            WarningDeliveryDialog.subtitleText = order.offText;
            WarningDeliveryDialog.submitText = order.alertText;
        } else {
            WarningDeliveryDialog.titleText = "Отменить заказ?";
            WarningDeliveryDialog.subtitleText = "";
            WarningDeliveryDialog.submitText = "Отменить заказ";
        }
        WarningDeliveryDialog.cancelText = "Назад";
        WarningDeliveryDialog.state = order.drugstoreId;
        new WarningDeliveryDialog((OrderHistoryFragment) handler.delegate).show(fragmentManager, "Warning Delivery Dialog");
    }

    private static void showText(TextView view, String text) {
        if (text != null && !text.equals("") && !text.equals("null")) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /** A status title on its colour; an unreadable colour keeps the layout's tint and is only logged. */
    private static void showStatus(TextView view, String title, String color) {
        showText(view, title);
        if (color != null && !color.equals("") && !color.equals("null")) {
            try {
                view.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
            } catch (IllegalArgumentException e) {
                Log.i("AppError", color + " is not a color");
            }
        }
    }

    public static final class OrderHolder extends RecyclerView.ViewHolder {
        public final TextView statusView, deliveryStatusView, addressView, workingView, phonesView, pickupView;
        public final LinearLayoutCompat productsView;
        public final View cancelButton;

        public OrderHolder(View itemView) {
            super(itemView);
            this.statusView = itemView.findViewById(R.id.order_history_status);
            this.deliveryStatusView = itemView.findViewById(R.id.order_history_delivery_status);
            this.addressView = itemView.findViewById(R.id.order_history_address);
            this.workingView = itemView.findViewById(R.id.order_history_working);
            this.phonesView = itemView.findViewById(R.id.order_history_phones);
            this.pickupView = itemView.findViewById(R.id.order_history_pickup);
            this.productsView = itemView.findViewById(R.id.order_history_products);
            this.cancelButton = itemView.findViewById(R.id.order_history_cancel);
        }
    }
}
