package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.View;

/** ViewBindings of fragment_cart_payment_status, looked up by CartPaymentStatusFragment.onCreateView. */
public final class CartPaymentStatusBinding {
    public final View rootView;
    public final View root;
    public final View paymentButton;
    public final View timerView;
    public final View titleView;
    public final View warningView;

    public CartPaymentStatusBinding(View rootView, View paymentButton, View timerView, View titleView, View warningView) {
        this.rootView = rootView;
        this.root = rootView;
        this.paymentButton = paymentButton;
        this.timerView = timerView;
        this.titleView = titleView;
        this.warningView = warningView;
    }

    /** The row of template_delivery_suggestion_item (ListAdapter's sort and region rows): its text, icons and divider. */
    public View text, leftIcon, checkIcon, divider;

    /**
     * A delivery address suggestion row (MultiTypeAdapter type 9) or a sort/region row of ListAdapter
     * (view types 2 and 3); its views are found by id.
     */
    public static CartPaymentStatusBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        CartPaymentStatusBinding binding = new CartPaymentStatusBinding(inflater.inflate(com.obnerix.android.R.layout.template_delivery_suggestion_item, parent, false),
                null, null, null, null);
        View row = binding.rootView;
        binding.text = row.findViewById(com.obnerix.android.R.id.suggestion_address);
        binding.leftIcon = row.findViewById(com.obnerix.android.R.id.suggestion_left_icon);
        binding.checkIcon = row.findViewById(com.obnerix.android.R.id.suggestion_check);
        binding.divider = row.findViewById(com.obnerix.android.R.id.suggestion_divider);
        return binding;
    }
}
