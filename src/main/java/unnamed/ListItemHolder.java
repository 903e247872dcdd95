/*
 * RecyclerView row holder that keeps references to a row's views and gives each row its own nested
 * list. One constructor copies views from a ViewHolderBuilder. The other takes them from a
 * ProcessedItemBinding for processed order rows: it sets the general fields that layout lacks to
 * null and fills the order-specific fields. Both build a new TemplateAdapter over an empty list
 * with the host's context and attach it to the row's RecyclerView through a vertical
 * LinearLayoutManager.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ListItemHolder extends RecyclerView.ViewHolder {

    /**
     * Nested adapter created for this row alone and attached to recyclerView; its list starts
     * empty.
     */
    public final TemplateAdapter adapter;
    /**
     * Outer adapter that owns this holder; its context is passed on to the nested adapter.
     */
    public final TemplateAdapter host;

    public final TextView titleView;
    public final LinearLayoutCompat headerLayout;
    public final AppCompatImageView iconView;
    public final TextView subtitleView;
    public final LinearLayoutCompat contentLayout;
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat footerLayout;
    public final TextView priceView;
    public final TextView ratingView;
    public final TextView distanceView;
    public final TextView addressView;
    public final TextView phoneView;
    public final View dividerView;
    public final LinearLayoutCompat actionLayout;
    public final TextView countView;
    public final View badgeView;
    public final LinearLayoutCompat rowLayout;
    public final TextView labelView;

    /**
     * builder.iconView must be an AppCompatImageView and builder.actionLayout a
     * LinearLayoutCompat, or the casts throw ClassCastException; builder.recyclerView must be
     * non-null because the nested list is attached to it.
     */
    public ListItemHolder(TemplateAdapter host, ViewHolderBuilder builder) {
        super(builder.itemView);
        this.host = host;

        this.titleView = builder.titleView;
        this.headerLayout = builder.headerLayout;
        this.iconView = (AppCompatImageView) builder.iconView;
        this.subtitleView = builder.subtitleView;
        this.contentLayout = builder.contentLayout;
        this.recyclerView = builder.recyclerView;
        this.footerLayout = builder.footerLayout;
        this.priceView = builder.priceView;
        this.ratingView = builder.ratingView;
        this.distanceView = builder.distanceView;
        this.addressView = builder.addressView;
        this.phoneView = builder.phoneView;
        this.dividerView = builder.dividerView;
        this.actionLayout = (LinearLayoutCompat) builder.actionLayout;
        this.countView = builder.countView;
        this.badgeView = builder.badgeView;
        this.rowLayout = builder.rowLayout;
        this.labelView = builder.labelView;

        this.adapter = new TemplateAdapter(
                new ArrayList(),
                new WinnerFormatter(16),
                (Context) host.context,
                8
        );

        // The layout is vertical and not reversed; nested scrolling is turned off so the outer
        // list drives scrolling instead of the inner one.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

    }

    // Processed order row of TemplateAdapter (viewType 9, template_processed_item).
    public TemplateAdapter drugstoresAdapter;
    /**
     * These stay null when the holder is built from a ViewHolderBuilder; only the binding
     * constructor assigns them.
     */
    public TextView headerText;
    public LinearLayoutCompat pickupDateLayout;
    public AppCompatImageView pickupDateIcon;
    public TextView pickupDateText;
    public LinearLayoutCompat drugstoresLabel;
    public RecyclerView drugstoresList;
    public TextView receiptLabel;
    public TextView receiptText;
    public LinearLayoutCompat deliveryLabel;
    public TextView deliveryText;
    public TextView paymentLabel;
    public TextView paymentText;
    public View sumDivider;
    public LinearLayoutCompat sumLabel;
    public TextView sumText;
    public View deliveryPriceDivider;
    public LinearLayoutCompat deliveryPriceLabel;
    public TextView deliveryPriceText;

    /** The drugstores of the order go into a nested viewType 8 adapter, as in the other constructor. */
    public ListItemHolder(TemplateAdapter host, ProcessedItemBinding binding) {
        super(binding.root);
        this.host = host;
        // titleView and headerText both point at orderHeader, and iconView and pickupDateIcon
        // share one view, so either name reaches the same widget.
        this.titleView = binding.orderHeader;
        this.headerLayout = null;
        this.iconView = binding.pickupDateIcon;
        this.subtitleView = null;
        this.contentLayout = null;
        this.recyclerView = binding.drugstores;
        this.footerLayout = null;
        this.priceView = null;
        this.ratingView = null;
        this.distanceView = null;
        this.addressView = null;
        this.phoneView = null;
        // dividerView and sumDivider refer to the same view.
        this.dividerView = binding.sumDivider;
        this.actionLayout = null;
        this.countView = null;
        this.badgeView = null;
        this.rowLayout = null;
        this.labelView = null;
        this.headerText = binding.orderHeader;
        this.pickupDateLayout = binding.pickupDate;
        this.pickupDateIcon = binding.pickupDateIcon;
        this.pickupDateText = binding.pickupDateText;
        this.drugstoresLabel = binding.pickupLabel;
        this.drugstoresList = binding.drugstores;
        this.receiptLabel = binding.receiptMethodLabel;
        this.receiptText = binding.receiptMethod;
        this.deliveryLabel = binding.deliveryLabel;
        this.deliveryText = binding.deliveryText;
        this.paymentLabel = binding.paymentMethodLabel;
        this.paymentText = binding.paymentMethod;
        this.sumDivider = binding.sumDivider;
        this.sumLabel = binding.sumLabel;
        this.sumText = binding.sumText;
        this.deliveryPriceDivider = binding.deliveryDivider;
        this.deliveryPriceLabel = binding.deliveryAddressLabel;
        this.deliveryPriceText = binding.deliveryAddress;
        this.adapter = new TemplateAdapter(
                new ArrayList(),
                new WinnerFormatter(16),
                (Context) host.context,
                8
        );
        // drugstoresAdapter is the same object as adapter, not a second adapter.
        this.drugstoresAdapter = adapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }
}
