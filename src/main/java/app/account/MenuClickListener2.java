package app.account;

import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.R;
import com.obnerix.android.RestoreActivity;

import app.auth.ConfirmationFragment;
import app.catalog.DeliveryMethodFragment;
import utils.AppUtilsKt;

/**
 * Account menu actions chosen by variant. 0 dials; 1 to 3 open the feedback, about and region
 * screens; 4 opens the delivery tabs; 5 opens the virtual card or sign-in; 6 opens restore; any
 * other value opens the delivery method screen.
 */
public final class MenuClickListener2 implements View.OnClickListener {

    public final int variant;
    public final AccountFragment fragment;

    public MenuClickListener2(AccountFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                AccountFragment this$0 = this.fragment;
                x8.g_2.g(this$0, "this$0");
                Intent intent = new Intent("android.intent.action.DIAL");
                // ACTION_DIAL only opens the dialer without placing a call. phone is used
                // unchanged as the data URI.
                intent.setData(Uri.parse(this$0.phone));
                this$0.a0(intent);
                return;
            case 1:
                V0.w_2 this$02 = this.fragment;
                x8.g_2.g(this$02, "this$0");
                V0.S_2 fragmentManagerQ = this$02.getParentFragmentManager();
                V0.a_2 fragmentTransaction = new V0.a_2(fragmentManagerQ);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.l(R.id.fragment_holder, new FeedbackFragment(), null);
                fragmentTransaction.c("Get Region");
                fragmentTransaction.g(false);
                return;
            case 2:
                V0.w_2 this$03 = this.fragment;
                x8.g_2.g(this$03, "this$0");
                V0.S_2 fragmentManagerQ2 = this$03.getParentFragmentManager();
                V0.a_2 fragmentTransaction2 = new V0.a_2(fragmentManagerQ2);
                fragmentTransaction2.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction2.l(R.id.fragment_holder, new AboutFragment(), null);
                fragmentTransaction2.c("Get Region");
                fragmentTransaction2.g(false);
                return;
            case 3:
                V0.w_2 this$04 = this.fragment;
                x8.g_2.g(this$04, "this$0");
                V0.S_2 fragmentManagerQ3 = this$04.getParentFragmentManager();
                V0.a_2 fragmentTransaction3 = new V0.a_2(fragmentManagerQ3);
                fragmentTransaction3.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction3.l(R.id.fragment_holder, new AccountRegionFragment(), null);
                fragmentTransaction3.c("Get Region");
                fragmentTransaction3.g(false);
                return;
            case 4:
                V0.w_2 this$05 = this.fragment;
                x8.g_2.g(this$05, "this$0");
                // Both static values are reset first, so the delivery tabs always open on tab 0
                // with no saved notifications URL.
                NotificationsHistoryFragment.savedUrl = "";
                DeliveryTabFragment.selectedTab = 0;
                V0.S_2 fragmentManagerQ4 = this$05.getParentFragmentManager();
                V0.a_2 fragmentTransaction4 = new V0.a_2(fragmentManagerQ4);
                fragmentTransaction4.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction4.l(R.id.fragment_holder, new DeliveryTabFragment(), null);
                fragmentTransaction4.c("notifications");
                fragmentTransaction4.g(false);
                return;
            case 5:
                V0.w_2 this$06 = this.fragment;
                x8.g_2.g(this$06, "this$0");
                // A logged-in user goes straight to the virtual card. Anyone else gets
                // AuthActivity with AccountFragment.requestCode.
                if (AppUtilsKt.isUserLoggedIn(this$06.requireContext())) {
                    V0.S_2 fragmentManagerQ5 = this$06.getParentFragmentManager();
                    V0.a_2 fragmentTransaction5 = new V0.a_2(fragmentManagerQ5);
                    fragmentTransaction5.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    fragmentTransaction5.l(R.id.fragment_holder, new VirtualCardFragment(), null);
                    fragmentTransaction5.c("AccountAuthFragment");
                    fragmentTransaction5.g(false);
                    return;
                }
                // smsEnabled is static, so clearing it also applies to every later
                // ConfirmationFragment.
                ConfirmationFragment.smsEnabled = false;
                Intent intent2 = new Intent(this$06.requireContext(), AuthActivity.class);
                this$06.b(AccountFragment.requestCode, intent2);
                return;
            case 6:
                V0.w_2 this$07 = this.fragment;
                x8.g_2.g(this$07, "this$0");
                Intent intent3 = new Intent(this$07.requireContext(), RestoreActivity.class);
                this$07.b(AccountFragment.requestCode, intent3);
                return;
            default:
                V0.w_2 this$08 = this.fragment;
                x8.g_2.g(this$08, "this$0");
                // The static field is set before the new fragment is created and keeps a reference
                // to this fragment after it is replaced.
                DeliveryMethodFragment.placeholderFragment = this$08;
                V0.S_2 fragmentManagerQ6 = this$08.getParentFragmentManager();
                V0.a_2 fragmentTransaction6 = new V0.a_2(fragmentManagerQ6);
                fragmentTransaction6.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction6.l(R.id.fragment_holder, new DeliveryMethodFragment(), null);
                fragmentTransaction6.c("personal");
                fragmentTransaction6.g(false);
                return;
        }
    }
}
