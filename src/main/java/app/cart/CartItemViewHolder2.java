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
    }
}
