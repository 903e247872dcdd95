/*
 * Holds the views of a product detail row built from a content binding and exposes each view under
 * two names: a descriptive one such as titleView or priceView, and the name that
 * MultiViewAdapter's product rows read. Both sets are assigned from the same objects in the
 * constructor, so either name reaches the same view. Two labels come from a counter binding nested
 * inside the content binding.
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
    public final TextView codeView;
    public final TextView descView;
    public final AppCompatImageView mainImage;
    public final MultiViewAdapter owner;
    public final TextView oldPriceView;
    public final TextView priceView;
    public final TextView ratingView;
    public final TextView stockView;
    public final AppCompatImageView thumbnailImage;
    public final TextView titleView;
    /** The same views under the names that MultiViewAdapter's product rows read. */
    public final MultiViewAdapter adapter;
    public final AppCompatImageView image, cardImage;
    public final TextView nameView, firmView, salePriceView, labelView, labelKitView, messageGiftView, labelGiftView;

    public ProductDetailHolder(MultiViewAdapter multiViewAdapter, ContentBinding contentBinding) {
        super(contentBinding.rootLayout);
        Intrinsics.checkNotNullParameter(contentBinding, "binding");
        this.owner = multiViewAdapter;
        // Binding field names do not describe the views they hold here; the main image, for
        // example, sits in tabLayout. The casts fix the roles, and a view of another type throws
        // ClassCastException.
        this.mainImage = (AppCompatImageView) contentBinding.tabLayout;
        this.thumbnailImage = (AppCompatImageView) contentBinding.headerView;
        this.titleView = (TextView) contentBinding.extraView;
        this.priceView = (TextView) contentBinding.priceText;
        this.oldPriceView = (TextView) contentBinding.contentLayout;
        this.descView = contentBinding.titleText;
        // Rating and stock text come from the counter binding nested in the pager field: its first
        // text is stock and its second is rating.
        CounterBinding wrapper = (CounterBinding) contentBinding.pager;
        this.ratingView = wrapper.secondText;
        this.stockView = wrapper.firstText;
        this.brandView = (TextView) contentBinding.subtitleText;
        this.codeView = (TextView) contentBinding.actionButton;
        this.adapter = multiViewAdapter;
        this.image = this.mainImage;
        this.cardImage = this.thumbnailImage;
        // The second names cross-map: salePriceView is the old-price view, labelView the rating
        // view, labelKitView the stock view, messageGiftView the description and labelGiftView the
        // code view.
        this.nameView = this.titleView;
        this.firmView = this.brandView;
        this.salePriceView = this.oldPriceView;
        this.labelView = this.ratingView;
        this.labelKitView = this.stockView;
        this.messageGiftView = this.descView;
        this.labelGiftView = this.codeView;
    }

}
