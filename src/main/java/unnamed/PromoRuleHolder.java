package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * TemplateAdapter row 11 (template_promo_points_rule_item). The binding holds root, rule_image,
 * root, rule_text, rule_title in its five slots; the root stands for the separator.
 */
public final class PromoRuleHolder extends RecyclerView.ViewHolder {
    public final TemplateAdapter adapter;
    public final AppCompatImageView imageView;
    public final View separator;
    public final TextView textView;
    public final TextView titleView;

    public PromoRuleHolder(TemplateAdapter adapter, CartPaymentStatusBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.imageView = (AppCompatImageView) binding.paymentButton;
        this.separator = binding.timerView;
        this.textView = (TextView) binding.titleView;
        this.titleView = (TextView) binding.warningView;
    }
}
