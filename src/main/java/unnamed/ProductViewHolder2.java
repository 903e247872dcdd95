/*
 * Caches the views of one product card's ProductCardBinding in public final fields, so the list
 * adapter can fill a card without looking its views up again. The constructor holds all the logic:
 * it passes the binding's root to RecyclerView.ViewHolder and then copies each child reference.
 * Several fields point at the same view, so a change made through one field shows through the
 * others.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Every field is final and set only in the constructor, so a holder keeps the one card view it was
 * built for; rebinding changes what those views show, not which views are held.
 */
public final class ProductViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * Kept so code that receives a holder can reach the adapter that created it; the holder itself
     * never calls it.
     */
    public final ProductListAdapter adapter;
    public final ProductCardBinding binding;
    public final AppCompatImageView iconImage;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    public final AppCompatRatingBar ratingBar;
    public final LinearLayoutCompat ratingRow;
    public final TextView badgeText;
    public final TextView priceText;
    public final TextView oldPriceText;
    public final LinearLayoutCompat rootLayout;
    public final LinearLayoutCompat detailsRow;
    public final TextView distanceText;
    public final AppCompatImageView favoriteIcon;
    public final TextView addressText;
    public final TextView hoursText;
    public final LinearLayoutCompat phonesRow;
    public final TextView nameText;
    public final TextView brandText;
    public final TextView workingText;
    public final AppCompatImageView shareIcon;
    public final View divider;
    public final AppCompatImageView thumbnailIcon;
    public final AppCompatImageView addToCartAltButton;
    public final LottieAnimationView animationView;
    public final LinearLayoutCompat footerRow;
    public final LinearLayoutCompat headerRow;
    public final LinearLayoutCompat labelRow;
    public final TextView labelText;
    public final AppCompatImageView statusIcon;
    public final View separator;
    public final TextView metroText;
    /** Mode 4 (personal discounts): the short name view, and the add-to-cart button in place of thumbnailIcon. */
    public final TextView compactNameText;
    /** The gift label, a template whose %price% the adapter fills. */
    public final TextView nameTemplateText;
    public final AppCompatImageView actionButton;
    /** The product's part of the card (without the banner slot), which opens the product. */
    public final View clickArea;

    public ProductViewHolder2(ProductListAdapter productsAdapter, ProductCardBinding productCardBinding) {
        // The root passed here becomes itemView, the view that RecyclerView recycles; rootLayout
        // below holds this same root.
        super(productCardBinding.root);
        this.adapter = productsAdapter;
        this.binding = productCardBinding;
        this.iconImage = productCardBinding.productImage;
        // primaryText and nameText both hold nameView, and secondaryText and compactNameText both
        // hold nameAltView, so text set through either name replaces the other's.
        this.primaryText = productCardBinding.nameView;
        this.secondaryText = productCardBinding.nameAltView;
        this.tertiaryText = productCardBinding.firmView;
        this.ratingBar = productCardBinding.ratingBar;
        this.ratingRow = productCardBinding.ratingBarWrapper;
        // Field names do not follow the binding: badgeText is priceView, while priceText and
        // oldPriceText are the personal price and personal sale price views.
        this.badgeText = productCardBinding.priceView;
        this.priceText = productCardBinding.personalPriceView;
        this.oldPriceText = productCardBinding.personalSalePriceView;
        this.rootLayout = productCardBinding.root;
        this.detailsRow = productCardBinding.productWrapper;
        this.distanceText = productCardBinding.saleTitleView;
        this.favoriteIcon = productCardBinding.cardLoyalty;
        this.addressText = productCardBinding.labelView;
        this.hoursText = productCardBinding.kitLabel;
        this.phonesRow = productCardBinding.personalDiscountWrapper;
        // nameTemplateText and brandText hold the gift label and gift message. workingText holds
        // promocodeCountView.
        this.nameText = productCardBinding.nameView;
        this.nameTemplateText = productCardBinding.giftLabel;
        this.brandText = productCardBinding.giftMessage;
        this.workingText = productCardBinding.promocodeCountView;
        this.shareIcon = productCardBinding.extraButton;
        this.divider = productCardBinding.productDivider;
        // thumbnailIcon is the binding's addToCartButton, while addToCartAltButton and
        // actionButton both hold the alternative add-to-cart button.
        this.thumbnailIcon = productCardBinding.addToCartButton;
        this.addToCartAltButton = productCardBinding.addToCartAltButton;
        this.animationView = productCardBinding.mascotAnimation;
        this.footerRow = productCardBinding.mascotWrapper;
        // headerRow is the banner card view, the slot that clickArea does not cover.
        this.headerRow = productCardBinding.bannerCardView;
        this.labelRow = productCardBinding.personalDiscountDate;
        this.labelText = productCardBinding.personalDiscountDateText;
        this.statusIcon = productCardBinding.arrow;
        this.separator = productCardBinding.kitPadding;
        this.metroText = productCardBinding.adLabel;
        this.compactNameText = productCardBinding.nameAltView;
        this.actionButton = productCardBinding.addToCartAltButton;
        // clickArea and detailsRow are the same productWrapper view, so a listener or visibility
        // set through either one applies to both.
        this.clickArea = productCardBinding.productWrapper;
    }
}
