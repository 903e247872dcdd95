package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Order row of OrderItemAdapter's mode 0 (the account screen's orders): the views under the names
 * that the adapter binds, and the strip of the order's pictures (MultiTypeAdapter type 1).
 */
public final class AccountOrderViewHolder extends RecyclerView.ViewHolder {
    public final OrderItemAdapter adapter;
    /** The order this row shows. */
    public OrderItem2 itemInfo;
    public final TextView titleView;
    public final TextView dateView;
    public final TextView countView;
    public final TextView pickupView;
    public final TextView deliveryView;
    public final TextView infoView;
    public final View infoLabelView;
    public final TextView badgeView;
    public final View badgeLabelView;
    public final TextView moreDrugstoresView;
    public final View firstDrugstoreView;
    public final TextView firstDrugstoreTitleView;
    public final TextView firstDrugstoreStatusView;
    public final TextView firstDrugstoreActionView;
    public final View secondDrugstoreView;
    public final TextView secondDrugstoreTitleView;
    public final TextView secondDrugstoreStatusView;
    public final TextView secondDrugstoreActionView;
    public final TextView statusView;
    public final TextView priceView;
    public final View priceWrapperView;
    public final RecyclerView productsView;
    public final MultiTypeAdapter productsAdapter;

    public AccountOrderViewHolder(OrderItemAdapter adapter, AccountOrderItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.titleView = binding.itemTitle;
        this.dateView = binding.itemDate;
        this.countView = binding.itemPickTime;
        this.pickupView = binding.itemPickup;
        this.deliveryView = binding.itemDelivery;
        this.infoView = binding.itemAddress;
        this.infoLabelView = binding.itemAddressLabel;
        this.badgeView = binding.itemPayment;
        this.badgeLabelView = binding.itemPaymentLabel;
        this.moreDrugstoresView = binding.itemDrugstoreMore;
        this.firstDrugstoreView = binding.itemDrugstoreOne;
        this.firstDrugstoreTitleView = binding.itemDrugstoreOneAddress;
        this.firstDrugstoreStatusView = binding.itemDrugstoreOneStatus;
        this.firstDrugstoreActionView = binding.itemDrugstoreOneDetails;
        this.secondDrugstoreView = binding.itemDrugstoreTwo;
        this.secondDrugstoreTitleView = binding.itemDrugstoreTwoAddress;
        this.secondDrugstoreStatusView = binding.itemDrugstoreTwoStatus;
        this.secondDrugstoreActionView = binding.itemDrugstoreTwoDetails;
        this.statusView = binding.itemStatus;
        this.priceView = binding.itemPrice;
        this.priceWrapperView = binding.itemPriceWrapper;
        this.productsView = binding.itemProducts;
        this.productsAdapter = new MultiTypeAdapter(new ArrayList(), adapter.source, adapter.context, 1);
        this.productsView.setLayoutManager(new LinearLayoutManager(this.productsView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.productsView.setAdapter(this.productsAdapter);
        this.productsView.setNestedScrollingEnabled(false);
    }
}
