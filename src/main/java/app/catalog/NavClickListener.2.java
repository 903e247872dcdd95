package app.catalog;

import app.helpers.AppUtilsKt;
import unnamed.BaseFragment;
import androidx.fragment.app.FragmentManager;
import android.content.Intent;
import android.view.View;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.R;

import java.util.ArrayList;

import app.account.AccountFragment;
import app.auth.ConfirmationFragment;
import app.logging.ErrorLogger;
import app.notification.FragmentTransaction;

/**
 * One listener serves three buttons, chosen by mode. Mode 0 goes back, mode 1 opens the cart, and
 * any other value continues to booking or to sign-in.
 */
public final class NavClickListener implements View.OnClickListener {
    public final int mode;
    public final CartFragment3 fragment2;

    public NavClickListener(CartFragment3 fragment_view, int mode) {
        this.mode = mode;
        this.fragment2 = fragment_view;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        BaseFragment baseFragment = this.fragment2;
        switch (i) {
            case 0:
                ArrayList arrayList = CartFragment3.cartItems;
                try {
                    // Exceptions from back handling are logged and dropped, so the click never
                    // crashes.
                    baseFragment.getBaseActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                } catch (Exception e) {
                    ErrorLogger.log(e, "Back pressed exception ", "ObnerixError");
                    return;
                }
            case 1:
                ArrayList arrayList2 = CartFragment3.cartItems;
                // Search state is reset before the cart replaces the current screen.
                AppUtilsKt.resetSearchState();
                FragmentManager fragmentManager = baseFragment.getFragmentManager();
                FragmentTransaction fragmentTransaction = new FragmentTransaction(fragmentManager);
                fragmentTransaction.transition = 4097;
                fragmentTransaction.replace((int) R.id.activity_home_main_frag_container, new CartFragment2(), null);
                fragmentTransaction.addToBackStack("CartFragment");
                fragmentTransaction.commit(false);
                return;
            default:
                ArrayList arrayList3 = CartFragment3.cartItems;
                // Booking is opened directly only for a logged-in user. Otherwise AuthActivity is
                // started.
                if (AppUtilsKt.isUserLoggedIn(baseFragment.getContext())) {
                    FragmentManager fragmentManager2 = baseFragment.getFragmentManager();
                    FragmentTransaction fragmentTransaction2 = new FragmentTransaction(fragmentManager2);
                    fragmentTransaction2.transition = 4097;
                    fragmentTransaction2.replace((int) R.id.activity_home_main_frag_container, new CartFragment(), null);
                    fragmentTransaction2.addToBackStack("CartBookingAfterAuth");
                    fragmentTransaction2.commit(false);
                } else {
                    // Set before AuthActivity starts. The result comes back under
                    // AccountFragment.REQUEST_CODE.
                    ConfirmationFragment.smsEnabled = true;
                    Intent intent = new Intent(baseFragment.getContext(), AuthActivity.class);
                    baseFragment.startActivityForResult(AccountFragment.REQUEST_CODE, intent);
                }
                return;
        }
    }
}
