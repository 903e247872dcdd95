/*
 * Routes taps on AccountFragment's menu entries, with the entry chosen by the variant fixed at
 * construction. Variant 0 opens the dialer with the fragment's phone value, and variant 6 starts
 * RestoreActivity. Variant 5 opens VirtualCardFragment for a logged-in user and AuthActivity
 * otherwise. Variants 1 to 4 and the default replace content_wrapper in the parent fragment
 * manager with a new screen, using the same open transition and a back-stack entry, so back
 * reverses the replacement. Some branches write static fields on other classes before they
 * navigate.
 */
package app.account;
import unnamed.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.catalog.FeedbackFragment;

import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.R;
import com.obnerix.android.RestoreActivity;

import unnamed.ConfirmationFragment;
import app.catalog.DeliveryMethodFragment;
import app.helpers.AppUtilsKt;

public final class MenuClickListener2 implements View.OnClickListener {

    /**
     * Values 0 to 6 have their own branches; every other value takes the default branch.
     */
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
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intent intent = new Intent("android.intent.action.DIAL");
                // Uri.parse takes phone as is. ACTION_DIAL only fills in the dialer and places no
                // call. With no app to handle it, startActivity throws ActivityNotFoundException,
                // which is not caught here.
                intent.setData(Uri.parse(this$0.phone));
                this$0.startActivity(intent);
                return;
            case 1:
                Fragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                FragmentManager fragmentManagerQ = this$02.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManagerQ.beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.replace(R.id.content_wrapper, new FeedbackFragment(), null);
                // Variants 1, 2 and 3 all use this same back-stack name.
                fragmentTransaction.addToBackStack("Get Region");
                fragmentTransaction.commit();
                return;
            case 2:
                Fragment this$03 = this.fragment;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                FragmentManager fragmentManagerQ2 = this$03.getParentFragmentManager();
                FragmentTransaction fragmentTransaction2 = fragmentManagerQ2.beginTransaction();
                fragmentTransaction2.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction2.replace(R.id.content_wrapper, new AboutFragment(), null);
                fragmentTransaction2.addToBackStack("Get Region");
                fragmentTransaction2.commit();
                return;
            case 3:
                Fragment this$04 = this.fragment;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                FragmentManager fragmentManagerQ3 = this$04.getParentFragmentManager();
                FragmentTransaction fragmentTransaction3 = fragmentManagerQ3.beginTransaction();
                fragmentTransaction3.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction3.replace(R.id.content_wrapper, new AccountRegionFragment(), null);
                fragmentTransaction3.addToBackStack("Get Region");
                fragmentTransaction3.commit();
                return;
            case 4:
                Fragment this$05 = this.fragment;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // Both statics are written before the transaction. Because they are static, the
                // values hold for every instance of those classes, not only the
                // DeliveryTabFragment created below.
                NotificationsHistoryFragment.savedUrl = "";
                DeliveryTabFragment.selectedTab = 0;
                FragmentManager fragmentManagerQ4 = this$05.getParentFragmentManager();
                FragmentTransaction fragmentTransaction4 = fragmentManagerQ4.beginTransaction();
                fragmentTransaction4.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction4.replace(R.id.content_wrapper, new DeliveryTabFragment(), null);
                fragmentTransaction4.addToBackStack("notifications");
                fragmentTransaction4.commit();
                return;
            case 5:
                Fragment this$06 = this.fragment;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                // Login state is checked on each tap, so the same entry leads to the card screen
                // or to sign-in depending on the session at that moment.
                if (AppUtilsKt.isUserLoggedIn(this$06.requireContext())) {
                    FragmentManager fragmentManagerQ5 = this$06.getParentFragmentManager();
                    FragmentTransaction fragmentTransaction5 = fragmentManagerQ5.beginTransaction();
                    fragmentTransaction5.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    fragmentTransaction5.replace(R.id.content_wrapper, new VirtualCardFragment(), null);
                    // The back-stack name differs per branch: AccountAuthFragment here, and
                    // notifications, personal and Get Region elsewhere.
                    fragmentTransaction5.addToBackStack("AccountAuthFragment");
                    fragmentTransaction5.commit();
                    return;
                }
                // verificationEnabled is static, so clearing it also applies to every later
                // ConfirmationFragment.
                ConfirmationFragment.verificationEnabled = false;
                Intent intent2 = new Intent(this$06.requireContext(), AuthActivity.class);
                // Starting from the fragment rather than the activity sends the result back to
                // this fragment under AccountFragment.requestCode.
                this$06.startActivityForResult(intent2, AccountFragment.requestCode);
                return;
            case 6:
                Fragment this$07 = this.fragment;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                Intent intent3 = new Intent(this$07.requireContext(), RestoreActivity.class);
                // This uses the same request code as the sign-in path in variant 5, so the code
                // alone does not tell the two results apart.
                this$07.startActivityForResult(intent3, AccountFragment.requestCode);
                return;
            default:
                Fragment this$08 = this.fragment;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                // The cast throws ClassCastException if the fragment is not a BaseFragment. The
                // static field keeps a reference to the fragment after it leaves the container
                // below.
                DeliveryMethodFragment.placeholderFragment = (BaseFragment) this$08;
                FragmentManager fragmentManagerQ6 = this$08.getParentFragmentManager();
                FragmentTransaction fragmentTransaction6 = fragmentManagerQ6.beginTransaction();
                fragmentTransaction6.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction6.replace(R.id.content_wrapper, new DeliveryMethodFragment(), null);
                fragmentTransaction6.addToBackStack("personal");
                fragmentTransaction6.commit();
                return;
        }
    }
}
