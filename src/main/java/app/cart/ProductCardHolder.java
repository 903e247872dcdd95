/*
 * Holds the views of one product card for a RecyclerView. The constructor hands the binding's root
 * layout to the superclass, then copies each child view into a public final field so the owning
 * adapter can fill the card without repeated lookups. Each copied view is checked for null
 * straight away, so a layout that lacks one of them fails when the holder is built rather than
 * later during binding. The label and kit label are read from a nested binding for the label
 * block, not from the card binding itself.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.binding.ProfileBinding2;
import app.ui.binding2.ViewBindingHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ProductCardHolder extends RecyclerView.ViewHolder {

    /**
     * Owning adapter as passed in by the caller; the holder only stores it.
     */
    public final ItemAdapter2 adapter;
    public final TextView titleView;
    public final TextView firmView;
    public final TextView priceView;
    public final TextView salePriceView;
    public final TextView saleTitleView;
    public final TextView labelView;

    /**
     * Card binding kept whole, so views that get no field of their own can still be reached
     * through it.
     */
    public final ProfileBinding2 binding;
    public final AppCompatImageView arrowView;
    public final TextView kitLabelView;
    public final TextView giftLabelView;
    public final TextView giftMessageView;
    public final AppCompatImageView loyaltyView;
    public final AppCompatImageView imageView;
    public final AppCompatImageView favoriteView;
    public final AppCompatImageView deferView;

    public ProductCardHolder(ItemAdapter2 adapter, ProfileBinding2 productBinding) {
        // The superclass call must come first, so a null binding fails here when its root is read,
        // before the named null check below runs.
        super((LinearLayoutCompat) productBinding.root);
        Intrinsics.checkNotNullParameter(productBinding, "binding");
        this.adapter = adapter;
        this.binding = productBinding;
        this.imageView = (AppCompatImageView) productBinding.productImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "productImage");
        this.titleView = (TextView) this.binding.productTitle;
        Intrinsics.checkNotNullExpressionValue(titleView, "productTitle");
        this.firmView = this.binding.productFirm;
        Intrinsics.checkNotNullExpressionValue(firmView, "productFirm");
        this.priceView = this.binding.productPrice;
        Intrinsics.checkNotNullExpressionValue(priceView, "productPrice");
        this.salePriceView = (TextView) this.binding.productSalePrice;
        Intrinsics.checkNotNullExpressionValue(salePriceView, "productSalePrice");
        this.arrowView = (AppCompatImageView) this.binding.productArrow;
        Intrinsics.checkNotNullExpressionValue(arrowView, "productArrow");
        this.saleTitleView = (TextView) this.binding.productSaleTitle;
        Intrinsics.checkNotNullExpressionValue(saleTitleView, "productSaleTitle");
        this.loyaltyView = (AppCompatImageView) this.binding.productCardLoyalty;
        Intrinsics.checkNotNullExpressionValue(loyaltyView, "productCardLoyalty");
        // Label and kit label sit inside the label block, so they come from that nested binding,
        // which is checked for null first.
        ViewBindingHolder ultraTopInfoBinding2 = (ViewBindingHolder) this.binding.labelBlockWrapper;
        Intrinsics.checkNotNullExpressionValue(ultraTopInfoBinding2, "labelBlockWrapper");
        this.labelView = (TextView) ultraTopInfoBinding2.productLabel;
        Intrinsics.checkNotNullExpressionValue(labelView, "productLabel");
        this.kitLabelView = (TextView) ultraTopInfoBinding2.productKitLabel;
        Intrinsics.checkNotNullExpressionValue(kitLabelView, "productKitLabel");
        // Local alias of the same binding; the gift views are read through it.
        ProfileBinding2 profileBinding2 = this.binding;
        this.giftLabelView = profileBinding2.giftLabel;
        Intrinsics.checkNotNullExpressionValue(giftLabelView, "giftLabel");
        this.giftMessageView = profileBinding2.giftMessage;
        Intrinsics.checkNotNullExpressionValue(giftMessageView, "giftMessage");
        this.favoriteView = (AppCompatImageView) this.binding.productFavorite;
        Intrinsics.checkNotNullExpressionValue(favoriteView, "productFavorite");
        this.deferView = (AppCompatImageView) this.binding.productDefer;
        Intrinsics.checkNotNullExpressionValue(deferView, "productDefer");
    }
}
