/*
 * Dispatches taps on the account screen's menu items to one action each, chosen by the kind passed
 * in with the AccountFragment. The actions start the authorization activity, start the barcode
 * scanner after checking camera permission, or replace the content_wrapper container with another
 * fragment and add the change to the back stack. The order and promo code screens go through the
 * child fragment manager, and the rest go through the parent manager. Several branches first write
 * static fields of the target fragments, which the opened screen can then read.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import app.account.PromoCodesFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.view.View;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.BarcodeActivity;
import com.obnerix.android.R;

import io.appmetrica.analytics.AppMetrica;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Values 0 to 7 select specific actions; any other value opens personal settings.
     */
    public final int kind;
    public final AccountFragment fragment;

    public MenuClickListener(AccountFragment accountFragment, int i) {
        kind = i;
        this.fragment = accountFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AccountFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // Both confirmation flags are cleared before the authorization activity starts, so
                // it begins from the unrequested, unverified state.
                ConfirmationFragment.verificationEnabled = false;
                ConfirmationFragment.codeRequested = false;
                Intent intent = new Intent(fragment.requireContext(), AuthActivity.class);
                ActivityResultLauncher activityResultLauncher = fragment.authActivityLauncher;
                // The launcher is a late-initialised property of the fragment. Reaching this
                // before it is assigned throws the Kotlin uninitialized-property exception instead
                // of launching.
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(intent);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("authActivityLauncher");
                    throw null;
                }
            }
            case 1:
                // Constructing the ClickListener with the host activity and a DelegatingHandler is
                // the whole action here; the instance is not kept.
                new ClickListener(fragment.requireActivity(), new DelegatingHandler(fragment));
                break;
            case 2:
                // checkSelfPermission returns PERMISSION_GRANTED (0) when access is held, so any
                // other value means the camera permission must be requested first.
                if (ContextCompat.checkSelfPermission(
                                fragment.requireContext(),
                                "android.permission.CAMERA")
                        != 0) {
                    // Both permission paths act only while the fragment has an activity and is
                    // added; otherwise the tap does nothing.
                    if (fragment.getActivity() != null && fragment.isAdded()) {
                        ActivityResultLauncher cameraLauncher = fragment.cameraPermissionLauncher;
                        if (cameraLauncher != null) {
                            cameraLauncher.launch("android.permission.CAMERA");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraPermissionLauncher");
                            throw null;
                        }
                    }
                } else if (fragment.getActivity() != null && fragment.isAdded()) {
                    Intent intent = new Intent(fragment.requireContext(), BarcodeActivity.class);
                    ActivityResultLauncher barcodeLauncher = fragment.barcodeLauncher;
                    if (barcodeLauncher != null) {
                        barcodeLauncher.launch(intent);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("barcodeLauncher");
                        throw null;
                    }
                }
                break;
            case 3:
                // Only this branch goes through the shared runFragmentTransaction helper on the
                // child manager; the literal is passed as its label.
                AppUtilsKt.runFragmentTransaction(
                        fragment.getChildFragmentManager(),
                        "Открытие истории заказов",
                        new OrderHistoryAction(13));
                break;
            case 4:
                if (fragment.isAdded()) {
                    // State is reset, the saved history URL is cleared and the first tab is
                    // selected before the promo code screen opens, so it starts fresh.
                    AppUtilsKt.resetState();
                    app.account.PromocodeHistoryFragment.savedUrl = "";
                    PromoCodesFragment.Companion.setTabIndex(0);
                    if (fragment.isAdded()) {
                        // The event payload is built by plain concatenation, with the user name
                        // placed directly after "phone":.
                        AppMetrica.reportEvent(
                                "PromocodeListClick",
                                "{\"phone\":"
                                        + AppUtilsKt.getUserName(fragment.requireActivity())
                                        + "}");
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        FragmentTransaction promocodesTransaction =
                                childFragmentManager.beginTransaction();
                        promocodesTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        promocodesTransaction.replace(
                                R.id.content_wrapper, new PromoCodesFragment(), null);
                        promocodesTransaction.addToBackStack("PromocodesMainFragment");
                        // Promo codes replace content_wrapper through the child manager, unlike
                        // cases 5 to 8, which use the parent manager.
                        promocodesTransaction.commit();
                    }
                }
                break;
            case 5: {
                // The flag is reset before the region screen is created so it starts with regions
                // not yet shown.
                RegionSelectFragment.regionsShown = false;
                final FragmentManager childFragmentManager2 = fragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = childFragmentManager2.beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.replace(
                        R.id.content_wrapper, new RegionSelectFragment(), null);
                fragmentTransaction.addToBackStack("AccountRegionFragment");
                fragmentTransaction.commit();
                break;
            }
            case 6: {
                // This fragment and its tag are stored in DeliveryCheckFragment statics before the
                // transaction, giving the new screen a reference to the account fragment.
                DeliveryCheckFragment.defaultFragment = fragment;
                DeliveryCheckFragment.fragmentTag = "AccountFragment";
                final FragmentManager childFragmentManager3 = fragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction2 = childFragmentManager3.beginTransaction();
                fragmentTransaction2.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction2.replace(
                        R.id.content_wrapper, new DeliveryCheckFragment(), null);
                fragmentTransaction2.addToBackStack("DeliveryCheckFragment");
                fragmentTransaction2.commit();
                break;
            }
            case 7: {
                final FragmentManager childFragmentManager4 = fragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction3 = childFragmentManager4.beginTransaction();
                fragmentTransaction3.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction3.replace(
                        R.id.content_wrapper, new DeliveryStreetFragment(), null);
                fragmentTransaction3.addToBackStack("DeliverySuggestionsFragment");
                fragmentTransaction3.commit();
                // commit only schedules the transaction, so this flag is already true before the
                // new fragment runs its lifecycle.
                DeliveryStreetFragment.resumed = true;
                break;
            }
            default: {
                final FragmentManager childFragmentManager5 = fragment.getParentFragmentManager();
                FragmentTransaction personalSettingsFragment =
                        childFragmentManager5.beginTransaction();
                personalSettingsFragment.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                personalSettingsFragment.replace(
                        R.id.content_wrapper, new PersonalSettingsFragment(), null);
                personalSettingsFragment.addToBackStack("PersonalSettingsFragment");
                personalSettingsFragment.commit();
                break;
            }
        }
    }
}
