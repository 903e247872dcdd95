/*
 * Shows the order confirmation screen. onCreateView inflates status_page_layout, checks that every
 * expected child view exists and keeps two description TextViews in a PairTextBinding.
 * onViewCreated then sets the shared ItemViews header text and colours parts of a string resource.
 * It makes the tail of that string clickable through ClickableLinkSpan, and hides firstText when
 * AppUtilsKt.hasDeliveryType is true. The binding exists only from onCreateView until
 * onDestroyView clears it, so view code must run between those calls.
 */
package app.catalog;
import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import unnamed.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.callbacks2.ItemViews;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import app.ui.binding.PairTextBinding;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

public final class OrderConfirmedFragment extends BaseFragment {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public PairTextBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.g(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.status_page_layout, container, false);
        // i10 and i11 track the id under check. On any miss, the nested ifs fall through and the
        // failing id is reported. For example, a missing status_sign leaves i11 as status_sign,
        // and that value is copied into i10 below.
        int i10 = R.id.order_menu;
        if (((LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.order_menu)) != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            int i11 = R.id.status_caption;
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.status_caption)) != null) {
                i11 = R.id.status_description;
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.status_description)) != null) {
                    i11 = R.id.status_description_2;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.status_description_2);
                    if (textView != null) {
                        i11 = R.id.status_description_3;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.status_description_3);
                        if (textView2 != null) {
                            i11 = R.id.status_info_menu;
                            if (((NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.status_info_menu)) != null) {
                                i11 = R.id.status_sign;
                                if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.status_sign)) != null) {
                                    this.binding = new PairTextBinding(constraintLayout, textView, textView2);
                                    Intrinsics.f(constraintLayout, "getRoot(...)");
                                    return constraintLayout;
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when order_menu was found but a later view was missing. If order_menu
            // itself is missing, i10 keeps its id.
            i10 = i11;
        }
        String resourceName = inflate.getResources().getResourceName(i10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        this.D = true;
        // Dropping the binding keeps the destroyed view hierarchy from being reachable through
        // this fragment.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.g(view, "view");
        String orders = MainActivity.currentSection;
        ItemViews itemView = SessionManager.getItemViews();
        // The shared ItemViews is reset before the new header values are set, and applyVisibility
        // is called only after they are all assigned.
        itemView.reset();
        itemView.showPrimaryText = true;
        itemView.primaryText = "Заказ оформлен";
        itemView.applyVisibility();
        String orders2 = s(R.string.order_condirmation_description2);
        Intrinsics.f(orders2, "getString(...)");
        SpannableString spannableString = new SpannableString(orders2);
        // The span offsets are hard-coded. The first 9 characters and everything from index 77 to
        // the end are coloured blue, so the resource text must have at least 77 characters or
        // setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.blue)), 0, 9, 33);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.blue)), 77, orders2.length(), 33);
        // Only the tail from index 77 reacts to taps, through ClickableLinkSpan mode 2.
        spannableString.setSpan(new ClickableLinkSpan(2, this), 77, orders2.length(), 33);
        PairTextBinding pairTextBinding = this.binding;
        Intrinsics.d(pairTextBinding);
        pairTextBinding.secondText.setText(spannableString);
        PairTextBinding pairTextBinding2 = this.binding;
        Intrinsics.d(pairTextBinding2);
        // A TextView needs LinkMovementMethod for clickable spans to receive taps. The highlight
        // colour set next replaces the default tap highlight.
        pairTextBinding2.secondText.setMovementMethod(LinkMovementMethod.getInstance());
        PairTextBinding pairTextBinding3 = this.binding;
        Intrinsics.d(pairTextBinding3);
        pairTextBinding3.secondText.setHighlightColor(ContextCompat.getColor(requireContext(), R.color.lightGrey));
        if (AppUtilsKt.hasDeliveryType(requireContext())) {
            PairTextBinding pairTextBinding4 = this.binding;
            Intrinsics.d(pairTextBinding4);
            // When a delivery type is present, firstText is hidden (GONE) and takes no space in
            // the layout.
            pairTextBinding4.firstText.setVisibility(8);
        }
    }
}
