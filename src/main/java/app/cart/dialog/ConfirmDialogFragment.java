/*
 * Shows a full-screen confirmation dialog. onCreateView inflates the layout, checks that each
 * required child view exists, and keeps them in a CartBinding. onStart styles the window and wires
 * the clicks. The close icon and one text view only dismiss the dialog, the other text view
 * dismisses it and then calls confirmAction, and the card and scroll area get listeners that do
 * nothing. The binding exists only between onCreateView and onDestroyView, and onStop dismisses
 * the dialog, so it does not outlive the fragment being stopped.
 */
package app.cart.dialog;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import unnamed.BaseFragment;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import app.callbacks.CartBinding;


import unnamed.BaseDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogFragment extends BaseDialogFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; each later read is null-checked, so
     * touching it outside that span throws.
     */
    public CartBinding binding;

    @Override // BaseFragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View viewInflate = layoutInflater.inflate(2131493049, viewGroup, false);
        // i always holds the id being looked up, so the exception at the end names the first view
        // that was missing.
        int i = 2131297184;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131297184);
        if (appCompatImageView != null) {
            i = 2131297192;
            CardView cardView = (CardView) ViewBindings.findChildViewById(viewInflate, 2131297192);
            if (cardView != null) {
                i = 2131297242;
                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(viewInflate, 2131297242);
                if (nestedScrollView != null) {
                    i = 2131297243;
                    // This view and the two icons checked below are only required to exist; they
                    // are not passed into the binding.
                    if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131297243)) != null) {
                        i = 2131297244;
                        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131297244);
                        if (textView != null) {
                            i = 2131297245;
                            if (((AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131297245)) != null) {
                                i = 2131297246;
                                if (((AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131297246)) != null) {
                                    i = 2131297247;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131297247);
                                    if (textView2 != null) {
                                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) viewInflate;
                                        this.binding = new CartBinding(linearLayoutCompat, appCompatImageView, cardView, nestedScrollView, textView, textView2, 14);
                                        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "getRoot(...)");
                                        return linearLayoutCompat;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if the card is absent, i is
        // 2131297192 and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override // app.notification.BaseDialogFragment, BaseFragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding after the base call stops it from holding views that no longer
        // belong to a window.
        this.binding = null;
    }

    @Override // BaseFragment
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.dialog;
        // onStart assumes the fragment has a dialog; checkNotNull throws if it is shown without
        // one.
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(2131034251);
        }
        Dialog dialog2 = this.dialog;
        Intrinsics.checkNotNull(dialog2);
        dialog2.setCanceledOnTouchOutside(true);
        Dialog dialog3 = this.dialog;
        Intrinsics.checkNotNull(dialog3);
        Window window2 = dialog3.getWindow();
        if (window2 != null) {
            // -1 is MATCH_PARENT for width and height, so the dialog window fills the screen.
            window2.setLayout(-1, -1);
        }
        CartBinding cartBinding = this.binding;
        Intrinsics.checkNotNull(cartBinding);
        ((AppCompatImageView) cartBinding.first).setOnClickListener(new DialogClickListener(this, 0));
        CartBinding cartBinding2 = this.binding;
        Intrinsics.checkNotNull(cartBinding2);
        ((CardView) cartBinding2.second).setOnClickListener(new NoOpClickListener(1));
        CartBinding cartBinding3 = this.binding;
        Intrinsics.checkNotNull(cartBinding3);
        ((NestedScrollView) cartBinding3.third).setOnClickListener(new NoOpClickListener(1));
        CartBinding cartBinding4 = this.binding;
        Intrinsics.checkNotNull(cartBinding4);
        ((TextView) cartBinding4.fifth).setOnClickListener(new DialogClickListener(this, 1));
        CartBinding cartBinding5 = this.binding;
        Intrinsics.checkNotNull(cartBinding5);
        ((TextView) cartBinding5.fourth).setOnClickListener(new DialogClickListener(this, 2));
    }

    @Override // app.notification.BaseDialogFragment, BaseFragment
    public final void onStop() {
        super.onStop();
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNull(dialog);
        // Dismissing on stop closes the dialog whenever the fragment stops, for example when the
        // app goes to the background.
        dialog.dismiss();
    }
}
