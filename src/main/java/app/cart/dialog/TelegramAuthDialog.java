/*
 * Shows a full-screen dialog for signing in through Telegram. onCreateView inflates the layout and
 * binds its required views by hand, throwing a NullPointerException that names the first one
 * missing. onViewCreated wires the two auth buttons; onStart styles the window, wires the close
 * and backdrop listeners, and takes a Volley request queue from QueueProvider. Clicks are routed
 * to AuthClickListener by action code, while AuthResponseHandler reads cachedToken and closes the
 * dialog through dismissDialog. Stopping the fragment also dismisses it.
 */
package app.cart.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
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
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.android.volley.RequestQueue;

import app.callbacks2.QueueProvider;
import kotlin.jvm.internal.Intrinsics;
import com.obnerix.android.R;

public final class TelegramAuthDialog extends DialogFragment {

    /**
     * Static so AuthResponseHandler can read it without a dialog reference; it persists across
     * dialog instances.
     */
    public static String cachedToken = "";

    /**
     * Valid only between onCreateView and onDestroyView; the checkNotNull calls in onStart and
     * onViewCreated rely on that window.
     */
    public ModalTelegramAuthBinding binding;

    /**
     * Null until onStart runs, and replaced each time the fragment starts.
     */
    public RequestQueue requestQueue;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131493048, viewGroup, false);
        // i and then i2 hold the resource id reported on failure, and each is advanced before its
        // lookup so a null result names the view that was missing.
        int i = 2131297184;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.dismiss_confirm_back_button);
        if (appCompatImageView != null) {
            i = 2131297192;
            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.dismiss_confirm_dismiss_card);
            if (cardView != null) {
                i = 2131297242;
                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.dismiss_confirm_scroll);
                if (nestedScrollView != null) {
                    int i2 = 2131297243;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.dismiss_confirm_first_text);
                    if (textView != null) {
                        i2 = 2131297248;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.dismiss_confirm_title_view);
                        if (textView2 != null) {
                            i2 = 2131297942;
                            Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.telegram_auth_button);
                            if (button != null) {
                                i2 = 2131297943;
                                Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.telegram_auth_button_2);
                                if (button2 != null) {
                                    // The root must be a LinearLayoutCompat, because the cast here
                                    // and below fails otherwise.
                                    this.binding = new ModalTelegramAuthBinding((LinearLayoutCompat) inflate, appCompatImageView, cardView, nestedScrollView, button, button2);
                                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
                                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "getRoot(...)");
                                    return linearLayoutCompat;
                                }
                            }
                        }
                    }
                    // The inner id is copied into i so the single throw below names whichever
                    // inner lookup failed.
                    i = i2;
                }
            }
        }
        Resources resources = inflate.getResources();
        // A missing required view stops creation with no fallback layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding destroyed views; any later use of
        // it fails the checkNotNull calls.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(2131034251);
        }
        Dialog dialog2 = getDialog();
        Intrinsics.checkNotNull(dialog2);
        // A tap outside the content cancels the dialog.
        dialog2.setCanceledOnTouchOutside(true);
        Dialog dialog3 = getDialog();
        Intrinsics.checkNotNull(dialog3);
        Window window2 = dialog3.getWindow();
        if (window2 != null) {
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT in both directions, which makes the window
            // full screen.
            window2.setLayout(-1, -1);
        }
        ModalTelegramAuthBinding cartBinding = this.binding;
        Intrinsics.checkNotNull(cartBinding);
        ((AppCompatImageView) cartBinding.closeIcon).setOnClickListener(new AuthClickListener(this, 2));
        ModalTelegramAuthBinding cartBinding2 = this.binding;
        Intrinsics.checkNotNull(cartBinding2);
        // The empty listener makes the card consume taps, so taps on the content do not trigger
        // the scroll view's action-3 listener behind it.
        cartBinding2.contentCard.setOnClickListener(view -> { });
        ModalTelegramAuthBinding cartBinding3 = this.binding;
        Intrinsics.checkNotNull(cartBinding3);
        ((NestedScrollView) cartBinding3.scrollView).setOnClickListener(new AuthClickListener(this, 3));
        Context applicationContext = requireActivity().getApplicationContext();
        // The application context, not the activity, is handed to QueueProvider.
        this.requestQueue = QueueProvider.getInstance(applicationContext).getRequestQueue();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The dialog closes whenever the fragment stops, such as when the app goes to the
        // background; dismissDialog tolerates a missing dialog.
        dismissDialog();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ModalTelegramAuthBinding cartBinding = this.binding;
        Intrinsics.checkNotNull(cartBinding);
        ((Button) cartBinding.primaryButton).setOnClickListener(new AuthClickListener(this, 0));
        ModalTelegramAuthBinding cartBinding2 = this.binding;
        Intrinsics.checkNotNull(cartBinding2);
        ((Button) cartBinding2.secondaryButton).setOnClickListener(new AuthClickListener(this, 1));
    }

    /**
     * Does nothing when the dialog is null, so handlers may call it even after the dialog is gone.
     */
    public final void dismissDialog() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Intrinsics.checkNotNull(dialog);
            dialog.dismiss();
        }
    }
}
