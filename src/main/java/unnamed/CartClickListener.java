/*
 * Handles clicks on the cart warning screen, and action picks the outcome. Action 0 calls
 * AppUtilsKt.C0() and opens CartFragment4. Action 1 uses two AppUtilsKt checks of the context to
 * route either to a booking screen or to AuthActivity. Every other value calls
 * requireActivity().f().b(). Screen changes replace R.id.content_wrapper in the parent fragment
 * manager and are added to the back stack, so going back returns to the warning screen.
 */
package unnamed;
import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import app.catalog.CartFragment4;

import androidx.fragment.app.FragmentTransaction;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;
import android.content.Intent;
import android.view.View;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.R;

import java.util.ArrayList;

public final class CartClickListener implements View.OnClickListener {
    public final int action;
    public final CartWarningFragment fragment;

    public CartClickListener(CartWarningFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        CartWarningFragment cartWarningFragment = this.fragment;
        switch (i) {
            case 0:
                ArrayList arrayList = CartWarningFragment.o1;
                AppUtilsKt.C0();
                FragmentManager cartManager = cartWarningFragment.getParentFragmentManager();
                FragmentTransaction cartTransaction = cartManager.beginTransaction();
                // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN. The back-stack name
                // CartFragment lets this entry be popped by name later.
                cartTransaction.setTransition(4097);
                cartTransaction.replace(R.id.content_wrapper, new CartFragment4(), null);
                cartTransaction.addToBackStack("CartFragment");
                cartTransaction.commit();
                break;
            case 1:
                ArrayList arrayList2 = CartWarningFragment.o1;
                // When AppUtilsKt.f is true, AppUtilsKt.Y then picks CartBookingAfterAuthFragment
                // if true or CartBookingMainFragment if false. When f is false, the user is sent
                // to AuthActivity instead and no booking screen opens.
                if (AppUtilsKt.f(cartWarningFragment.requireContext())) {
                    if (AppUtilsKt.Y(cartWarningFragment.requireContext())) {
                        FragmentManager bookingManager = cartWarningFragment.getParentFragmentManager();
                        FragmentTransaction bookingTransaction = bookingManager.beginTransaction();
                        bookingTransaction.setTransition(4097);
                        bookingTransaction.replace(R.id.content_wrapper, new CartBookingAfterAuthFragment(), null);
                        bookingTransaction.addToBackStack("CartBookingAfterAuth");
                        bookingTransaction.commit();
                    } else {
                        FragmentManager bookingManager = cartWarningFragment.getParentFragmentManager();
                        FragmentTransaction bookingTransaction = bookingManager.beginTransaction();
                        bookingTransaction.setTransition(4097);
                        bookingTransaction.replace(R.id.content_wrapper, new CartBookingMainFragment(), null);
                        bookingTransaction.addToBackStack("CartBookingMainFragment");
                        bookingTransaction.commit();
                    }
                } else {
                    // Both static flags on ConfirmationFragment are set before the launch, marking
                    // the cart and not the drugstore as the origin of this flow.
                    ConfirmationFragment.fromCart = true;
                    ConfirmationFragment.fromDrugstore = false;
                    Intent intent = new Intent(cartWarningFragment.requireContext(), (Class<?>) AuthActivity.class);
                    // authActivityLauncher is a Kotlin lateinit property. If it was never
                    // assigned, Intrinsics throws UninitializedPropertyAccessException and no
                    // activity starts, so the throw null after it is never reached.
                    ActivityResultLauncher authActivityLauncher = cartWarningFragment.authActivityLauncher;
                    if (authActivityLauncher != null) {
                        authActivityLauncher.launch(intent);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("authActivityLauncher");
                        throw null;
                    }
                }
                break;
            default:
                ArrayList arrayList3 = CartWarningFragment.o1;
                // Any exception from this call is caught and only logged at info level, so this
                // click cannot crash the fragment.
                try {
                    cartWarningFragment.requireActivity().f().b();
                } catch (Exception e) {
                    Log.i("AcmeError", "Back pressed exception " + e);
                }
                break;
        }
    }
}
