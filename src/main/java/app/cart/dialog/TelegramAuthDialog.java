package app.cart.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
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

import A2.CartBinding;
import app.core2.QueueProviderCompanion;
import app.callbacks2.QueueProvider;
import app.helpers.P6_2;
import x8.Intrinsics;

/**
 * Full-screen dialog with the Telegram auth buttons. binding is set in E and cleared in G, and M
 * and O dereference it, so both must run in between.
 */
public final class TelegramAuthDialog extends V0.n_2 {

    /**
     * Starts empty. AuthResponseHandler copies it into TelegramAuthFragment.userName on a
     * successful reply.
     */
    public static String cachedToken = "";

    public CartBinding binding;

    public s1.j_2 requestQueue;

    @Override
    public final View E(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.g(layoutInflater, "inflater");
        // Each lookup stores its ID in i or i2 first, so the exception at the end names the first
        // view that was missing.
        View inflate = layoutInflater.inflate(2131493048, viewGroup, false);
        int i = 2131297184;
        AppCompatImageView appCompatImageView = (AppCompatImageView) P6_2.a(inflate, 2131297184);
        if (appCompatImageView != null) {
            i = 2131297192;
            CardView cardView = (CardView) P6_2.a(inflate, 2131297192);
            if (cardView != null) {
                i = 2131297242;
                NestedScrollView nestedScrollView = (NestedScrollView) P6_2.a(inflate, 2131297242);
                if (nestedScrollView != null) {
                    // i2 tracks the inner lookups. It is copied into i only when one of them
                    // fails.
                    int i2 = 2131297243;
                    TextView textView = (TextView) P6_2.a(inflate, 2131297243);
                    if (textView != null) {
                        i2 = 2131297248;
                        TextView textView2 = (TextView) P6_2.a(inflate, 2131297248);
                        if (textView2 != null) {
                            i2 = 2131297942;
                            Button button = (Button) P6_2.a(inflate, 2131297942);
                            if (button != null) {
                                i2 = 2131297943;
                                Button button2 = (Button) P6_2.a(inflate, 2131297943);
                                if (button2 != null) {
                                    // The two TextViews are checked for presence but are not
                                    // passed into CartBinding.
                                    this.binding = new CartBinding((LinearLayoutCompat) inflate, appCompatImageView, cardView, nestedScrollView, button, button2, 13);
                                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
                                    Intrinsics.f(linearLayoutCompat, "getRoot(...)");
                                    return linearLayoutCompat;
                                }
                            }
                        }
                    }
                    i = i2;
                }
            }
        }
        Resources resources = inflate.getResources();
        // Throws instead of returning a partial view, so a layout missing any of the seven views
        // fails right at inflation.
        throw new NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(i)));
    }

    @Override
    public final void G() {
        super.G();
        // Drops the binding together with the view. Listener setup in M and O must not run after
        // this.
        this.binding = null;
    }

    @Override
    public final void M() {
        super.M();
        Dialog dialog = this.e0;
        Intrinsics.d(dialog);
        Window window = dialog.getWindow();
        // getWindow can return null, so each window change is skipped in that case instead of
        // failing.
        if (window != null) {
            window.setBackgroundDrawableResource(2131034251);
        }
        Dialog dialog2 = this.e0;
        Intrinsics.d(dialog2);
        dialog2.setCanceledOnTouchOutside(true);
        Dialog dialog3 = this.e0;
        Intrinsics.d(dialog3);
        Window window2 = dialog3.getWindow();
        if (window2 != null) {
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the window fills the screen in both
            // directions.
            window2.setLayout(-1, -1);
        }
        CartBinding cartBinding = this.binding;
        Intrinsics.d(cartBinding);
        ((AppCompatImageView) cartBinding.closeIcon).setOnClickListener(new AuthClickListener(this, 2));
        CartBinding cartBinding2 = this.binding;
        Intrinsics.d(cartBinding2);
        ((CardView) cartBinding2.contentCard).setOnClickListener(new NoOpClickListener(1));
        CartBinding cartBinding3 = this.binding;
        Intrinsics.d(cartBinding3);
        ((NestedScrollView) cartBinding3.scrollView).setOnClickListener(new AuthClickListener(this, 3));
        QueueProviderCompanion companion = QueueProvider.companion;
        Context applicationContext = S().getApplicationContext();
        // The application context is passed, so the queue lookup is not bound to this dialog's
        // activity.
        this.requestQueue = companion.getInstance(applicationContext).getRequestQueue();
    }

    @Override
    public final void N() {
        super.N();
        // Closes the dialog every time N runs, after the base call.
        dismissDialog();
    }

    @Override
    public final void O(View view) {
        Intrinsics.g(view, "view");
        CartBinding cartBinding = this.binding;
        Intrinsics.d(cartBinding);
        ((Button) cartBinding.primaryButton).setOnClickListener(new AuthClickListener(this, 0));
        CartBinding cartBinding2 = this.binding;
        Intrinsics.d(cartBinding2);
        ((Button) cartBinding2.secondaryButton).setOnClickListener(new AuthClickListener(this, 1));
    }

    /**
     * Does nothing when e0 is null, so handlers may call it even after the dialog is gone.
     */
    public final void dismissDialog() {
        Dialog dialog = this.e0;
        if (dialog != null) {
            Intrinsics.d(dialog);
            dialog.dismiss();
        }
    }
}
