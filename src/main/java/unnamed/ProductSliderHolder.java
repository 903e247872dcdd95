package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A product card of SectionAdapter's product slider (mode 6). The label tints are the layout's
 * own, which every bind restores before it applies a product's colours.
 */
public final class ProductSliderHolder extends RecyclerView.ViewHolder {
    public final SectionAdapter adapter;
    public final AuthViewHolder binding;
    public final TextView adLabel;
    public final View adLabelMargin;
    public final View loyaltyIcon;
    public final View cartButton;
    public final AppCompatImageView favoriteButton;
    public final TextView firmView;
    public final TextView giftLabel;
    public final TextView giftMessage;
    public final AppCompatImageView imageView;
    public final TextView kitLabel;
    public final TextView saleLabel;
    public final TextView nameView;
    public final View personalDiscountLabel;
    public final TextView priceView;
    public final View priceSpacer;
    public final AppCompatRatingBar ratingBar;
    public final TextView saleTitle;
    public final ColorStateList saleLabelTint;
    public final ColorStateList giftLabelTint;

    public ProductSliderHolder(SectionAdapter adapter, AuthViewHolder binding) {
        super(binding.cardRoot);
        this.adapter = adapter;
        this.binding = binding;
        this.adLabel = binding.adLabel;
        this.adLabelMargin = binding.adLabelMargin;
        this.loyaltyIcon = binding.loyaltyIcon;
        this.cartButton = binding.cartButton;
        this.favoriteButton = binding.extraButton;
        this.firmView = binding.firmView;
        this.giftLabel = binding.giftLabel;
        this.giftMessage = binding.giftMessage;
        this.imageView = binding.imageView;
        this.kitLabel = binding.kitLabel;
        this.saleLabel = binding.labelView;
        this.nameView = binding.nameView;
        this.personalDiscountLabel = binding.personalDiscountLabel;
        this.priceView = binding.priceView;
        this.priceSpacer = binding.salePriceView;
        this.ratingBar = binding.ratingBar;
        this.saleTitle = binding.saleTitle;
        this.saleLabelTint = binding.labelView.getBackgroundTintList();
        this.giftLabelTint = binding.giftLabel.getBackgroundTintList();
    }
}
