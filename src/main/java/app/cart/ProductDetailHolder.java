/*
 * Caches the image, title, price, brand and label views of one product row from a ContentBinding
 * for MultiViewAdapter. Several of these views are exposed under a second set of field names.
 */
package app.cart;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.adapter.MultiViewAdapter;
import app.ui.binding.ContentBinding;
import app.ui.binding.CounterBinding;

public final class ProductDetailHolder extends RecyclerView.ViewHolder {
    public final TextView brandView;
    public final TextView labelGiftView;
    public final TextView messageGiftView;
    public final AppCompatImageView mainImage;
    /**
     * owner and adapter both hold the constructor's MultiViewAdapter.
     */
    public final MultiViewAdapter owner;
    public final TextView salePriceView;
    public final TextView priceView;
    public final TextView labelView;
    public final TextView labelKitView;
    public final AppCompatImageView thumbnailImage;
    public final TextView titleView;
    /** The same views under the names that MultiViewAdapter's product rows read. */
    public final MultiViewAdapter adapter;
    public final AppCompatImageView image, cardImage;
    public final TextView nameView, firmView;

    public ProductDetailHolder(MultiViewAdapter multiViewAdapter, ContentBinding contentBinding) {
        super(contentBinding.rootLayout);
        Intrinsics.checkNotNullParameter(contentBinding, "binding");
        this.owner = multiViewAdapter;
        // The binding's field names do not match the views they hold here; for example tabLayout
        // becomes the main image and contentLayout the sale price. The casts carry the real types
        // and throw ClassCastException if the layout changes.
        this.mainImage = (AppCompatImageView) contentBinding.tabLayout;
        this.thumbnailImage = (AppCompatImageView) contentBinding.headerView;
        this.titleView = (TextView) contentBinding.extraView;
        this.priceView = (TextView) contentBinding.priceText;
        this.salePriceView = (TextView) contentBinding.contentLayout;
        this.messageGiftView = contentBinding.titleText;
        // Label and kit label live in a nested CounterBinding: secondText is the label and firstText
        // is the kit label.
        CounterBinding wrapper = (CounterBinding) contentBinding.pager;
        this.labelView = wrapper.secondText;
        this.labelKitView = wrapper.firstText;
        this.brandView = (TextView) contentBinding.subtitleText;
        this.labelGiftView = (TextView) contentBinding.actionButton;
        this.adapter = multiViewAdapter;
        // The aliases copy the primary fields, so both names always refer to the same view object.
        this.image = this.mainImage;
        this.cardImage = this.thumbnailImage;
        this.nameView = this.titleView;
        this.firmView = this.brandView;
    }

}
