package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * TemplateAdapter row 10 (template_promo_points_gift_item). The binding's parts are root,
 * gift_icon, gift_image, gift_item, root, gift_points, gift_points_text, gift_text
 * (the second root slot is the separator, as in PromoRuleHolder).
 */
public final class PromoGiftHolder extends RecyclerView.ViewHolder {
    public final TemplateAdapter adapter;
    public final AppCompatImageView imageView;
    public final View giftCard;
    public final View pointsContainer;
    public final TextView pointsView;
    public final View separator;
    public final TextView textView;
    public final TextView titleView;

    public PromoGiftHolder(TemplateAdapter adapter, FragmentBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        Object[] parts = binding.parts;
        this.pointsContainer = (View) parts[1];
        this.imageView = (AppCompatImageView) parts[2];
        this.giftCard = (View) parts[3];
        this.separator = (View) parts[4];
        this.pointsView = (TextView) parts[5];
        this.textView = (TextView) parts[6];
        this.titleView = (TextView) parts[7];
    }
}
