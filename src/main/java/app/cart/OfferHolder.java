package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ContentBinding;
import app.notification.NotificationParams;

/**
 * View holder for an [OfferItem]: title, image, prices, badge and code label.
 */
public final class OfferHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter2 adapter;
    public final TextView title;
    public final AppCompatImageView image;
    public final TextView oldPrice;
    public final TextView price;
    public final TextView badge;
    public final TextView stockLabel;

    /**
     * Binding field names do not match their roles here. priceText is the title, pager the image,
     * subtitleText the old price, tabLayout the sale price, and titleText the code label. The
     * badge comes from the nested NotificationParams.
     */
    public OfferHolder(ItemAdapter2 adapter, ContentBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.adapter = adapter;
        this.title = (TextView) binding.priceText;
        this.image = (AppCompatImageView) binding.pager;
        this.oldPrice = binding.subtitleText;
        this.price = (TextView) binding.tabLayout;
        this.badge = (TextView) ((NotificationParams) binding.extraView).payload;
        this.stockLabel = binding.titleText;
    }
}
