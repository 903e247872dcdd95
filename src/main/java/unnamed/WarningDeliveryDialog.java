/*
 * Dialog fragment that shows a delivery-cost warning with a title, subtitle, warning text,
 * optional price, and submit and cancel buttons. Its texts and price come from static fields read
 * when the view is created, so they must be set before the dialog is shown and are shared by every
 * instance. onCreateView builds the binding, onViewCreated fills it, onStart sets up the dialog
 * window and the click handlers, and onDestroyView drops the binding, so the binding is only valid
 * between those calls.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.obnerix.android.R;

public final class WarningDeliveryDialog extends DialogFragment {

    /**
     * Null when the dialog is built through the no-argument constructor.
     */
    public final OnPaymentListener listener;
    /**
     * Set in onCreateView and cleared in onDestroyView; every method that dereferences it assumes
     * the view currently exists.
     */
    public WarningDialogBinding binding;

    /**
     * Static, so a value set for one dialog carries over to the next dialog shown unless it is
     * reset.
     */
    public static String warningText = "";

    public static String subtitleText = "";

    /**
     * The default texts are Russian UI strings.
     */
    public static String titleText = "Стоимость доставки изменилась";

    public static String submitText = "Все равно отменить заказ";

    public static String cancelText = "Отменить";
    /**
     * An exact zero hides the price row.
     */
    public static double deliveryPrice = 0.0d;
    public static int state;

    /**
     * Fragments need a no-argument constructor so the framework can recreate them; this one leaves
     * the listener null.
     */
    public WarningDeliveryDialog() {
        this(null);
    }

    public WarningDeliveryDialog(OnPaymentListener onPaymentListener) {
        this.listener = onPaymentListener;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewInflate = inflater.inflate(R.layout.modal_warning_delivery, container, false);
        // i tracks the ID currently being looked up, so the failure message below can name the
        // exact view that is missing.
        int i = R.id.delivery_price;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.delivery_price);
        if (textView != null) {
            i = R.id.modal_backdrop;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.modal_backdrop);
            if (appCompatImageView != null) {
                i = R.id.modal_cancel;
                Button button = (Button) ViewBindings.findChildViewById(viewInflate, R.id.modal_cancel);
                if (button != null) {
                    i = R.id.modal_content;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(viewInflate, R.id.modal_content);
                    if (cardView != null) {
                        i = R.id.modal_filters_content;
                        // modal_filters_content must exist in the layout, but it is not kept in
                        // the binding.
                        if ((LinearLayoutCompat) ViewBindings.findChildViewById(viewInflate, R.id.modal_filters_content) != null) {
                            i = R.id.modal_scroll;
                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(viewInflate, R.id.modal_scroll);
                            if (nestedScrollView != null) {
                                i = R.id.modal_submit;
                                Button button2 = (Button) ViewBindings.findChildViewById(viewInflate, R.id.modal_submit);
                                if (button2 != null) {
                                    i = R.id.modal_subtitle;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.modal_subtitle);
                                    if (textView2 != null) {
                                        i = R.id.modal_title;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.modal_title);
                                        if (textView3 != null) {
                                            i = R.id.modal_warning;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.modal_warning);
                                            if (textView4 != null) {
                                                // The inflated root is itself the layout's
                                                // LinearLayoutCompat and becomes the binding root.
                                                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) viewInflate;
                                                this.binding = new WarningDialogBinding(linearLayoutCompat, textView, appCompatImageView, button, cardView, nestedScrollView, button2, textView2, textView3, textView4);
                                                return linearLayoutCompat;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. The message names the resource of the last ID tried,
        // so a layout without modal_title reports that ID's resource name.
        Dispatcher.throwNullPointer("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Once cleared, the binding must not be used again until onCreateView runs again.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is used without a null check here, so this relies on the fragment being shown
        // as a dialog.
        BottomSheetUtils.setupDialog(dialog, (LinearLayoutCompat) this.binding.root, 0, 14);
        Dialog dialog2 = getDialog();
        // A touch outside the dialog cancels it.
        dialog2.setCanceledOnTouchOutside(true);
        ((AppCompatImageView) this.binding.backdrop).setOnClickListener(new WarningDialogClickListener(this, 2));
        ((CardView) this.binding.content).setOnClickListener(new ClickHandler3(0));
        ((NestedScrollView) this.binding.scroll).setOnClickListener(new ClickHandler3(0));
    }

    @Override
    public final void onStop() {
        super.onStop();
        Dialog dialog = getDialog();
        // The dialog is dismissed whenever the fragment stops, for example when the app moves to
        // the background, so it does not reappear on return.
        dialog.dismiss();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The texts map to the views crosswise: warningText fills the title view, titleText the
        // subtitle view and subtitleText the warning view. An empty string hides the view, with
        // visibility 8 meaning GONE and 0 meaning VISIBLE.
        if (!warningText.equals("")) {
            ((TextView) this.binding.title).setText(warningText);
            ((TextView) this.binding.title).setVisibility(0);
        } else {
            ((TextView) this.binding.title).setVisibility(8);
        }
        if (!titleText.equals("")) {
            ((TextView) this.binding.subtitle).setText(titleText);
            ((TextView) this.binding.subtitle).setVisibility(0);
        } else {
            ((TextView) this.binding.subtitle).setVisibility(8);
        }
        if (!subtitleText.equals("")) {
            ((TextView) this.binding.warning).setText(subtitleText);
            ((TextView) this.binding.warning).setVisibility(0);
        } else {
            ((TextView) this.binding.warning).setVisibility(8);
        }
        // Only an exact zero hides the price. Any other value is turned into its String.valueOf
        // form, for example 150.0, and passed through formatPrice.
        if (deliveryPrice == 0.0d) {
            ((TextView) this.binding.deliveryPrice).setVisibility(8);
        } else {
            ((TextView) this.binding.deliveryPrice).setText(app.helpers.AppUtilsKt.formatPrice(String.valueOf(deliveryPrice), true));
            ((TextView) this.binding.deliveryPrice).setVisibility(0);
        }
        // An empty submitText falls back to the confirm_label string resource; the button then
        // gets listener mode 0, and cancel gets mode 1.
        if (!submitText.equals("")) {
            ((Button) this.binding.submit).setText(submitText);
        } else {
            ((Button) this.binding.submit).setText(getString(R.string.confirm_label));
        }
        ((Button) this.binding.submit).setOnClickListener(new WarningDialogClickListener(this, 0));
        // The cancel text is always underlined across its full length. Flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end would not be underlined.
        SpannableString spannableString = new SpannableString(cancelText);
        spannableString.setSpan(new UnderlineSpan(), 0, cancelText.length(), 33);
        ((Button) this.binding.cancel).setText(spannableString);
        ((Button) this.binding.cancel).setOnClickListener(new WarningDialogClickListener(this, 1));
    }
}
