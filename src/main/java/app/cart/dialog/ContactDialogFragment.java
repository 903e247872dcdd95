/*
 * A full-screen dialog that shows a title and message taken from static fields, with buttons that
 * close it. onCreateView inflates the layout and collects its child views into a VariantHolder,
 * throwing if any expected view is absent. onViewCreated fills or hides the two texts and wires
 * the main button. onStart styles the window and wires the remaining listeners. onStop dismisses
 * the dialog, and onDestroyView drops the binding. Callers set title and message before showing,
 * and the values stay shared by every instance.
 */
package app.cart.dialog;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import unnamed.BaseFragment;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import app.holder.VariantHolder;


import unnamed.ServiceLocator;

import unnamed.BaseDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ComponentRegistry;
import app.callbacks2.QueueProvider;
import app.util.SingletonHolder;
import com.obnerix.android.R;

public final class ContactDialogFragment extends BaseDialogFragment {
    /**
     * Shared by all instances; an empty string hides the title view instead of showing blank text.
     */
    public static String title = "";
    /**
     * Same rule as title: an empty string hides the message view.
     */
    public static String message = "";
    /**
     * Non-null only between onCreateView and onDestroyView; every other method asserts it non-null
     * before use.
     */
    public VariantHolder binding;

    @Override // BaseFragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View viewInflate = layoutInflater.inflate(2131493050, viewGroup, false);
        // Holds the resource id of the view being looked up, so the exception below names the
        // first one that was not found.
        int i = 2131296657;
        Button button = (Button) ViewBindings.findChildViewById(viewInflate, R.id.contact_button);
        if (button != null) {
            i = 2131297184;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.dismiss_confirm_back_button);
            if (appCompatImageView != null) {
                i = 2131297191;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.dismiss_confirm_close_button);
                if (appCompatImageView2 != null) {
                    i = 2131297192;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(viewInflate, R.id.dismiss_confirm_dismiss_card);
                    if (cardView != null) {
                        i = 2131297242;
                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(viewInflate, R.id.dismiss_confirm_scroll);
                        if (nestedScrollView != null) {
                            i = 2131297243;
                            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.dismiss_confirm_first_text);
                            if (textView != null) {
                                i = 2131297248;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.dismiss_confirm_title_view);
                                if (textView2 != null) {
                                    // The root itself is the layout container, so it serves both
                                    // as the binding root and as the returned view.
                                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) viewInflate;
                                    this.binding = new VariantHolder(linearLayoutCompat, button, appCompatImageView, appCompatImageView2, cardView, nestedScrollView, textView, textView2);
                                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "getRoot(...)");
                                    return linearLayoutCompat;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with i still naming that view.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override // app.notification.BaseDialogFragment, BaseFragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding keeps the destroyed view hierarchy from being held by the
        // fragment.
        this.binding = null;
    }

    @Override // BaseFragment
    public final void onStart() {
        super.onStart();
        // The dialog must already exist by onStart; the not-null check throws otherwise.
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(2131034251);
        }
        Dialog dialog2 = this.dialog;
        Intrinsics.checkNotNull(dialog2);
        // A touch outside the window closes the dialog.
        dialog2.setCanceledOnTouchOutside(true);
        Dialog dialog3 = this.dialog;
        Intrinsics.checkNotNull(dialog3);
        Window window2 = dialog3.getWindow();
        if (window2 != null) {
            // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen.
            window2.setLayout(-1, -1);
        }
        VariantHolder variantHolder = this.binding;
        Intrinsics.checkNotNull(variantHolder);
        ((AppCompatImageView) variantHolder.fourth).setOnClickListener(new DismissClickListener(this, 1));
        VariantHolder variantHolder2 = this.binding;
        Intrinsics.checkNotNull(variantHolder2);
        ((AppCompatImageView) variantHolder2.second).setOnClickListener(new DismissClickListener(this, 2));
        VariantHolder variantHolder3 = this.binding;
        Intrinsics.checkNotNull(variantHolder3);
        ((CardView) variantHolder3.fifth).setOnClickListener(new NoOpClickListener(1));
        VariantHolder variantHolder4 = this.binding;
        Intrinsics.checkNotNull(variantHolder4);
        ((NestedScrollView) variantHolder4.sixth).setOnClickListener(new NoOpClickListener(1));
        SingletonHolder<QueueProvider, Context> queueHolder = QueueProvider.Companion;
        // The application context is passed, not the fragment's, so the singleton holds no
        // reference to this fragment's activity.
        Context applicationContext = requireContext().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        queueHolder.getInstance(applicationContext).getRequestQueue();
    }

    @Override // app.notification.BaseDialogFragment, BaseFragment
    public final void onStop() {
        super.onStop();
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNull(dialog);
        // Stopping always dismisses the dialog, so it is not shown again when the screen returns.
        dialog.dismiss();
    }

    @Override // BaseFragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // title is compared with equals, so it must not be null here, while message below is
        // compared null-tolerantly.
        if (title.equals("")) {
            VariantHolder variantHolder = this.binding;
            Intrinsics.checkNotNull(variantHolder);
            ((TextView) variantHolder.third).setVisibility(8);
        } else {
            VariantHolder variantHolder2 = this.binding;
            Intrinsics.checkNotNull(variantHolder2);
            ((TextView) variantHolder2.third).setText(title);
        }
        if (Intrinsics.areEqual(message, "")) {
            VariantHolder variantHolder3 = this.binding;
            Intrinsics.checkNotNull(variantHolder3);
            ((TextView) variantHolder3.seventh).setVisibility(8);
        } else {
            VariantHolder variantHolder4 = this.binding;
            Intrinsics.checkNotNull(variantHolder4);
            ((TextView) variantHolder4.seventh).setText(message);
        }
        VariantHolder variantHolder5 = this.binding;
        Intrinsics.checkNotNull(variantHolder5);
        ((Button) variantHolder5.first).setOnClickListener(new DismissClickListener(this, 0));
    }
}
