/*
 * Caches the views of one gift product row from a FullLayoutBinding for MultiViewAdapter. These
 * are the preview and card images, title, description, prices and gift texts, plus the product and
 * kit labels of an included CounterBinding. Each view is checked for null before it is stored.
 */
package app.cart;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.adapter.MultiViewAdapter;
import app.ui.binding.CounterBinding;
import app.ui.binding.FullLayoutBinding;

public final class ProductItemHolder extends RecyclerView.ViewHolder {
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
    /**
     * owner and adapter both hold the constructor's MultiViewAdapter.
     */
    public final MultiViewAdapter owner;
    /** The same views under the names that MultiViewAdapter's gift product rows read. */
    public final MultiViewAdapter adapter;
    public final AppCompatImageView image, thumbnailImage;
    public final TextView nameView, firmView, priceExtraView, labelView, labelKitView, messageGiftView, labelGiftView;
    public final CounterBinding counter;

    public ProductItemHolder(MultiViewAdapter multiViewAdapter, FullLayoutBinding fullLayoutBinding) {
        // super runs before the binding is checked, so a null binding fails here on rootLayout
        // with a plain NullPointerException.
        super((android.view.View) fullLayoutBinding.rootLayout);
        Intrinsics.checkNotNullParameter(fullLayoutBinding, "binding");
        this.owner = multiViewAdapter;
        this.binding = fullLayoutBinding;
        AppCompatImageView previewImageView = (AppCompatImageView) fullLayoutBinding.imageTwo;
        // Each checkNotNullExpressionValue throws a NullPointerException naming the view, such as
        // previewImage, when the binding field is null. A layout missing a view therefore fails
        // while the holder is built rather than at bind time.
        Intrinsics.checkNotNullExpressionValue(previewImageView, "previewImage");
        this.previewImage = previewImageView;
        TextView titleText = (TextView) fullLayoutBinding.footerText;
        Intrinsics.checkNotNullExpressionValue(titleText, "title");
        this.titleView = titleText;
        TextView descText = (TextView) fullLayoutBinding.textOne;
        Intrinsics.checkNotNullExpressionValue(descText, "desc");
        this.descView = descText;
        TextView priceText = (TextView) fullLayoutBinding.labelTwo;
        Intrinsics.checkNotNullExpressionValue(priceText, "price");
        this.priceView = priceText;
        TextView salePriceText = (TextView) fullLayoutBinding.titleText;
        Intrinsics.checkNotNullExpressionValue(salePriceText, "salePrice");
        this.salePriceView = salePriceText;
        AppCompatImageView cardImageView = (AppCompatImageView) fullLayoutBinding.imageOne;
        Intrinsics.checkNotNullExpressionValue(cardImageView, "cardImage");
        this.cardImage = cardImageView;
        CounterBinding counterBinding = (CounterBinding) fullLayoutBinding.includedRow;
        Intrinsics.checkNotNullExpressionValue(counterBinding, "labelBlockWrapper");
        this.labelBlock = counterBinding;
        // As in ProductDetailHolder, secondText is the product label and firstText the kit label.
        TextView productLabelText = counterBinding.secondText;
        Intrinsics.checkNotNullExpressionValue(productLabelText, "productLabel");
        this.productLabel = productLabelText;
        TextView productKitLabelText = counterBinding.firstText;
        Intrinsics.checkNotNullExpressionValue(productKitLabelText, "productKitLabel");
        this.productKitLabel = productKitLabelText;
        TextView giftLabelText = (TextView) fullLayoutBinding.textTwo;
        Intrinsics.checkNotNullExpressionValue(giftLabelText, "giftLabel");
        this.giftLabel = giftLabelText;
        TextView giftMessageText = (TextView) fullLayoutBinding.textThree;
        Intrinsics.checkNotNullExpressionValue(giftMessageText, "giftMessage");
        this.giftMessage = giftMessageText;
        // The aliases reuse the already checked locals, so each second name refers to the same
        // non-null view as its primary field. Both names of a pair must be kept on one local to
        // stay the same view.
        this.adapter = multiViewAdapter;
        this.image = previewImageView;
        this.thumbnailImage = cardImageView;
        this.nameView = titleText;
        this.firmView = descText;
        this.priceExtraView = salePriceText;
        this.labelView = productLabelText;
        this.labelKitView = productKitLabelText;
        this.messageGiftView = giftMessageText;
        this.labelGiftView = giftLabelText;
        // counter and labelBlock are the same CounterBinding.
        this.counter = counterBinding;
    }

}
