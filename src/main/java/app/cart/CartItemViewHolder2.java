package app.cart;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiViewAdapter;
import app.ui.binding.CounterBinding;
import app.ui.binding.FullLayoutBinding;

/**
 * Caches one cart row's views, resolved once from the binding, so callers read fields directly
 * instead of going through the binding each time.
 */
public final class CartItemViewHolder2 extends RecyclerView.ViewHolder {
    public final MultiViewAdapter adapter;
    public final FullLayoutBinding binding;
    public final AppCompatImageView cardImage;
    public final TextView desc;
    public final TextView giftLabel;
    public final TextView giftMessage;
    public final CounterBinding labelBlockWrapper;
    public final AppCompatImageView previewImage;
    public final TextView price;
    public final TextView productKitLabel;
    public final TextView productLabel;
    public final TextView salePrice;
    public final TextView title;

    /** The same as title, under the name that the adapter reads. */
    public final TextView nameView;
    /** The same as desc, under the name that the adapter reads. */
    public final TextView firmView;
    /** The same as price, under the name that the adapter reads. */
    public final TextView priceView;
    /** The same as salePrice, under the name that the adapter reads. */
    public final TextView priceExtraView;
    /** The same as productLabel, under the name that the adapter reads. */
    public final TextView labelView;
    /** The same as productKitLabel, under the name that the adapter reads. */
    public final TextView labelKitView;
    /** The same as giftLabel, under the name that the adapter reads. */
    public final TextView labelGiftView;
    /** The same as giftMessage, under the name that the adapter reads. */
    public final TextView messageGiftView;
    /** The same as labelBlockWrapper, under the name that the adapter reads. */
    public final CounterBinding counter;

    /** The product image and the card thumbnail, under the names that the adapter reads. */
    public final AppCompatImageView image;
    public final AppCompatImageView thumbnailImage;

    public CartItemViewHolder2(MultiViewAdapter adapter, FullLayoutBinding binding) {
        // The binding's root must be a ConstraintLayout. It becomes itemView, and the cast throws
        // ClassCastException for any other type.
        super((ConstraintLayout) binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
        AppCompatImageView previewImageView = (AppCompatImageView) binding.imageTwo;
        this.previewImage = previewImageView;
        TextView titleView = (TextView) binding.footerText;
        this.title = titleView;
        TextView descView = (TextView) binding.textOne;
        this.desc = descView;
        TextView priceView = (TextView) binding.labelTwo;
        this.price = priceView;
        TextView salePriceView = (TextView) binding.titleText;
        this.salePrice = salePriceView;
        CounterBinding counterBinding = (CounterBinding) binding.includedRow;
        this.labelBlockWrapper = counterBinding;
        // Both product labels sit in an included row, so they are read through its own binding
        // rather than the outer one.
        TextView productLabelView = this.labelBlockWrapper.secondText;
        this.productLabel = productLabelView;
        TextView productKitLabelView = this.labelBlockWrapper.firstText;
        this.productKitLabel = productKitLabelView;
        TextView giftLabelView = (TextView) binding.textTwo;
        this.giftLabel = giftLabelView;
        TextView giftMessageView = (TextView) binding.textThree;
        this.giftMessage = giftMessageView;
        AppCompatImageView cardImageView = (AppCompatImageView) binding.imageOne;
        this.cardImage = cardImageView;
        this.nameView = this.title;
        this.firmView = this.desc;
        this.priceView = this.price;
        this.priceExtraView = this.salePrice;
        this.labelView = this.productLabel;
        this.labelKitView = this.productKitLabel;
        this.labelGiftView = this.giftLabel;
        this.messageGiftView = this.giftMessage;
        this.counter = this.labelBlockWrapper;
        this.image = this.previewImage;
        this.thumbnailImage = this.cardImage;
    }
}
