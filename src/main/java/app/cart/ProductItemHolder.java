package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.adapter.MultiViewAdapter;
import app.ui.binding.CounterBinding;
import app.ui.binding.FullLayoutBinding;

/**
 * Caches product card views and keeps the binding for access to anything not cached.
 */
public final class ProductItemHolder extends f0_2 {
    public final FullLayoutBinding binding;
    public final TextView descView;
    public final TextView giftLabel;
    public final TextView giftMessage;
    public final AppCompatImageView previewImage;
    public final TextView priceView;
    public final TextView productKitLabel;
    public final TextView productLabel;
    public final TextView salePriceView;
    public final TextView titleView;
    public final AppCompatImageView cardImage;
    public final CounterBinding labelBlock;
    public final MultiViewAdapter owner;

    public ProductItemHolder(MultiViewAdapter multiViewAdapter, FullLayoutBinding fullLayoutBinding) {
        super(fullLayoutBinding.rootLayout);
        x8.g_2.g(fullLayoutBinding, "binding");
        this.owner = multiViewAdapter;
        this.binding = fullLayoutBinding;
        // Every view is cast from the binding and passed through a named check before assignment.
        // A layout type change fails here, not at bind time.
        AppCompatImageView previewImageView = (AppCompatImageView) fullLayoutBinding.imageTwo;
        x8.g_2.f(previewImageView, "previewImage");
        this.previewImage = previewImageView;
        TextView titleText = (TextView) fullLayoutBinding.footerText;
        x8.g_2.f(titleText, "title");
        this.titleView = titleText;
        TextView descText = (TextView) fullLayoutBinding.textOne;
        x8.g_2.f(descText, "desc");
        this.descView = descText;
        TextView priceText = (TextView) fullLayoutBinding.labelTwo;
        x8.g_2.f(priceText, "price");
        this.priceView = priceText;
        TextView salePriceText = (TextView) fullLayoutBinding.titleText;
        x8.g_2.f(salePriceText, "salePrice");
        this.salePriceView = salePriceText;
        AppCompatImageView cardImageView = (AppCompatImageView) fullLayoutBinding.imageOne;
        x8.g_2.f(cardImageView, "cardImage");
        this.cardImage = cardImageView;
        // Both labels sit in a nested CounterBinding: secondText is the product label and
        // firstText is the kit label.
        CounterBinding counterBinding = (CounterBinding) fullLayoutBinding.includedRow;
        x8.g_2.f(counterBinding, "labelBlockWrapper");
        this.labelBlock = counterBinding;
        TextView productLabelText = counterBinding.secondText;
        x8.g_2.f(productLabelText, "productLabel");
        this.productLabel = productLabelText;
        TextView productKitLabelText = counterBinding.firstText;
        x8.g_2.f(productKitLabelText, "productKitLabel");
        this.productKitLabel = productKitLabelText;
        TextView giftLabelText = (TextView) fullLayoutBinding.textTwo;
        x8.g_2.f(giftLabelText, "giftLabel");
        this.giftLabel = giftLabelText;
        TextView giftMessageText = (TextView) fullLayoutBinding.textThree;
        x8.g_2.f(giftMessageText, "giftMessage");
        this.giftMessage = giftMessageText;
    }

}
