/*
 * Routes a click either to the cart-summary actions of a CartFragment3 or to the error-screen
 * actions of an ErrorFragment, depending on which constructor built the listener. Both paths
 * navigate by popping named back-stack entries or replacing content_wrapper through a fragment
 * manager reached from the stored fragment. The cart path also starts AuthActivity for a result
 * when the user is not logged in.
 */
package app.catalog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.helpers.AppUtilsKt;
import unnamed.BaseFragment;
import android.content.Intent;
import android.view.View;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.R;

import java.util.ArrayList;

import app.account.AccountFragment;
import unnamed.ConfirmationFragment;
import app.logging.ErrorLogger;

import kotlin.jvm.internal.Intrinsics;

/**
 * Buttons of ErrorFragment (kind 0 leaves the error screens, any other kind retries by showing
 * ErrorFragment.emptyFragment again) and of CartFragment3 (mode 0 goes back, mode 1 opens the cart,
 * any other value continues to booking or to sign-in).
 */
public final class NavClickListener implements View.OnClickListener {
    /**
     * Set from the constructor argument in both constructors and always equal to mode; only the
     * error path reads it.
     */
    public final int kind;
    public final ErrorFragment owner;
    public final int mode;
    /**
     * Non-null only when built from a CartFragment3, and onClick uses that to pick the cart path;
     * owner is then null.
     */
    public final CartFragment3 fragment2;

    public NavClickListener(ErrorFragment errorFragment, int kind) {
        this.kind = kind;
        this.owner = errorFragment;
        this.mode = kind;
        this.fragment2 = null;
    }

    public NavClickListener(CartFragment3 fragment_view, int mode) {
        this.kind = mode;
        this.owner = null;
        this.mode = mode;
        this.fragment2 = fragment_view;
    }

    @Override
    public final void onClick(View view) {
        // The cart check must come first, because owner is null for cart listeners and the error
        // path's null check would throw.
        if (fragment2 != null) {
            onCartClick();
            return;
        }
        Fragment baseFragment = this.owner;
        switch (this.kind) {
            case 0:
                Fragment emptyFragment = ErrorFragment.emptyFragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // Both pops are inclusive, so the entries named fragmentTag and "ErrorRequest" are
                // removed together with everything above them.
                baseFragment.requireActivity().getSupportFragmentManager().popBackStack(ErrorFragment.fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                baseFragment.requireActivity().getSupportFragmentManager().popBackStack("ErrorRequest", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;
            default:
                Fragment emptyFragment2 = ErrorFragment.emptyFragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                baseFragment.requireActivity().getSupportFragmentManager().popBackStack(ErrorFragment.fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                baseFragment.requireActivity().getSupportFragmentManager().popBackStack("ErrorRequest", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentManager supportFragmentManager = baseFragment.requireActivity().getSupportFragmentManager();
                supportFragmentManager.getClass();
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                fragmentTransaction.setTransition(4097);
                // After the error entries are cleared, the same emptyFragment is put back with
                // fragmentTag as both its tag and its back-stack name, so a later click pops it
                // again.
                fragmentTransaction.replace(R.id.content_wrapper, ErrorFragment.emptyFragment, ErrorFragment.fragmentTag);
                fragmentTransaction.addToBackStack(ErrorFragment.fragmentTag);
                fragmentTransaction.commit();
                break;
        }
    }

    private void onCartClick() {
        int i = this.mode;
        BaseFragment baseFragment = this.fragment2;
        switch (i) {
            case 0:
                ArrayList arrayList = CartFragment3.cartItems;
                try {
                    // Mode 0 goes through the activity's back dispatcher, so registered back
                    // callbacks run as they do for the system back button. A failure is logged
                    // under "ObnerixError" instead of crashing.
                    baseFragment.getBaseActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                } catch (Exception e) {
                    ErrorLogger.log(e, "Back pressed exception ", "ObnerixError");
                    return;
                }
            case 1:
                ArrayList arrayList2 = CartFragment3.cartItems;
                // Search state is reset before the cart screen opens, and the new entry is named
                // "CartFragment" on the back stack.
                AppUtilsKt.resetSearchState();
                FragmentManager fragmentManager = baseFragment.getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setTransition(4097);
                fragmentTransaction.replace(R.id.content_wrapper, new CartFragment4(), null);
                fragmentTransaction.addToBackStack("CartFragment");
                fragmentTransaction.commit();
                return;
            default:
                ArrayList arrayList3 = CartFragment3.cartItems;
                // Logged-in users go straight to CartBookingAfterAuthFragment; others are sent to
                // AuthActivity.
                if (AppUtilsKt.isUserLoggedIn(baseFragment.getContext())) {
                    FragmentManager fragmentManager2 = baseFragment.getFragmentManager();
                    FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                    fragmentTransaction2.setTransition(4097);
                    fragmentTransaction2.replace(R.id.content_wrapper, new unnamed.CartBookingAfterAuthFragment(), null);
                    fragmentTransaction2.addToBackStack("CartBookingAfterAuth");
                    fragmentTransaction2.commit();
                } else {
                    // Set before AuthActivity starts. The result comes back under
                    // AccountFragment.requestCode.
                    ConfirmationFragment.verificationEnabled = true;
                    Intent intent = new Intent(baseFragment.getContext(), AuthActivity.class);
                    baseFragment.startActivityForResult(intent, AccountFragment.requestCode);
                }
                return;
        }
    }
}
