package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A product banner row of OrderItemAdapter (view type 2, template_gift_item): the title, the firm
 * line, the image, the "#" number, the price and the second price, and the label with the tint
 * that the layout gives it (each bind restores it before applying the banner's colour).
 */
public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final OrderItemAdapter adapter;
    public final TextView nameView;
    public final TextView subtitleView;
    public final AppCompatImageView imageView;
    public final TextView codeView;
    public final TextView priceView;
    public final TextView oldPriceView;
    public final TextView labelView;
    public final ColorStateList defaultLabelTint;

    public BannerViewHolder(OrderItemAdapter adapter, GiftItemViewBinding binding) {
        super((View) binding.edgeTreatments);
        this.adapter = adapter;
        this.nameView = (TextView) binding.edgePoints;
        this.subtitleView = (TextView) binding.cornerPoint;
        this.imageView = (AppCompatImageView) binding.tempPoints;
        this.codeView = (TextView) binding.edgePath;
        this.priceView = (TextView) binding.rectPath;
        this.oldPriceView = (TextView) binding.cornerTreatment;
        this.labelView = (TextView) binding.labelBlock;
        // Read right after inflation, before any bind tints the label.
        this.defaultLabelTint = this.labelView.getBackgroundTintList();
    }
}
