package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

/**
 * View holder for a rule row with a title and a subtitle.
 */
public final class ReferralRuleHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Only the two text views are kept. The binding itself is not stored.
     */
    public ReferralRuleHolder(ReferralRuleBinding binding) {
        super(binding.root);
        TextView titleView = binding.title;
        this.titleView = titleView;
        TextView textView = binding.subtitle;
        this.subtitleView = textView;
    }

    /** Referral rule row of TemplateAdapter (viewType 13, template_referral_link_rule): number, text. */
    public TextView bodyView;

    public ReferralRuleHolder(LinearLayoutTextBinding binding) {
        super(binding.root);
        this.titleView = binding.first;
        this.subtitleView = binding.second;
        this.bodyView = binding.second;
    }
}
