package unnamed;

import android.content.Intent;
import android.view.View;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.BarcodeActivity;
import com.obnerix.android.R;

import io.appmetrica.analytics.AppMetrica;

/**
 * One listener class serves the account menu, and kind picks the action. Any kind outside 0–7
 * opens personal settings.
 */
public final class MenuClickListener implements View.OnClickListener {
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
                // Both confirmation flags are reset before the auth screen launches.
                ConfirmationFragment.verificationEnabled = false;
                ConfirmationFragment.codeRequested = false;
                Intent intent = new Intent(fragment.requireContext(), AuthActivity.class);
                ResultLauncher activityResultLauncher = fragment.authActivityLauncher;
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(intent);
                    break;
                } else {
                    // If the helper returns, throw null still ends the branch with a
                    // NullPointerException.
                    LateinitChecks.throwUninitialized("authActivityLauncher");
                    throw null;
                }
            }
            case 1:
                // The ClickListener is created and not kept, so any effect comes from its
                // constructor.
                new ClickListener(fragment.requireHostActivity(), new DelegatingHandler(fragment));
                break;
            case 2:
                // A result other than 0 asks for the camera permission, and 0 opens the barcode
                // screen directly. Both paths act only while the fragment has an activity and is
                // added.
                if (BottomSheetUtils.checkPermission(
                                fragment.requireContext(),
                                "android.permission.CAMERA")
                        != 0) {
                    if (fragment.getActivity() != null && fragment.isAdded()) {
                        ResultLauncher cameraLauncher = fragment.cameraPermissionLauncher;
                        if (cameraLauncher != null) {
                            cameraLauncher.launch("android.permission.CAMERA");
                        } else {
                            LateinitChecks.throwUninitialized("cameraPermissionLauncher");
                            throw null;
                        }
                    }
                } else if (fragment.getActivity() != null && fragment.isAdded()) {
                    Intent intent = new Intent(fragment.requireContext(), BarcodeActivity.class);
                    ResultLauncher barcodeLauncher = fragment.barcodeLauncher;
                    if (barcodeLauncher != null) {
                        barcodeLauncher.launch(intent);
                    } else {
                        LateinitChecks.throwUninitialized("barcodeLauncher");
                        throw null;
                    }
                }
                break;
            case 3:
                // Order history opens through the shared transaction helper instead of building a
                // transaction here.
                ObnerixUtilsKt.runFragmentTransaction(
                        fragment.getChildFragmentManager(),
                        "Открытие истории заказов",
                        new OrderHistoryAction(13));
                break;
            case 4:
                if (fragment.isAdded()) {
                    // Promo code state is reset before the event is reported and the screen is
                    // replaced.
                    ObnerixUtilsKt.resetState();
                    PromocodesHistoryFragment.savedUrl = "";
                    PromocodesMainFragment.selectedTab = 0;
                    if (fragment.isAdded()) {
                        AppMetrica.reportEvent(
                                "PromocodeListClick",
                                "{\"phone\":"
                                        + ObnerixUtilsKt.getUserName(fragment.requireHostActivity())
                                        + "}");
                        FragmentStack childFragmentManager = fragment.getChildFragmentManager();
                        StackTransaction promocodesTransaction =
                                new StackTransaction(childFragmentManager);
                        // Every menu transaction here uses transition 4097 (0x1001), replaces
                        // content_wrapper and is added to the back stack under its own name.
                        promocodesTransaction.transition = 4097;
                        promocodesTransaction.replace(
                                R.id.content_wrapper, new PromocodesMainFragment(), null);
                        promocodesTransaction.addToBackStack("PromocodesMainFragment");
                        promocodesTransaction.commit();
                    }
                }
                break;
            case 5: {
                // regionChanged is cleared before the region screen opens.
                RegionSelectFragment.regionChanged = false;
                final FragmentStack childFragmentManager2 = fragment.getChildFragmentManager();
                StackTransaction fragmentTransaction = new StackTransaction(childFragmentManager2);
                fragmentTransaction.transition = 4097;
                fragmentTransaction.replace(
                        R.id.content_wrapper, new RegionSelectFragment(), null);
                fragmentTransaction.addToBackStack("AccountRegionFragment");
                fragmentTransaction.commit();
                break;
            }
            case 6: {
                // DeliveryCheckFragment reads these static fields, so they are set before the
                // transaction commits.
                DeliveryCheckFragment.defaultFragment = fragment;
                DeliveryCheckFragment.fragmentTag = "AccountFragment";
                final FragmentStack childFragmentManager3 = fragment.getChildFragmentManager();
                StackTransaction fragmentTransaction2 = new StackTransaction(childFragmentManager3);
                fragmentTransaction2.transition = 4097;
                fragmentTransaction2.replace(
                        R.id.content_wrapper, new DeliveryCheckFragment(), null);
                fragmentTransaction2.addToBackStack("DeliveryCheckFragment");
                fragmentTransaction2.commit();
                break;
            }
            case 7: {
                final FragmentStack childFragmentManager4 = fragment.getChildFragmentManager();
                StackTransaction fragmentTransaction3 = new StackTransaction(childFragmentManager4);
                fragmentTransaction3.transition = 4097;
                fragmentTransaction3.replace(
                        R.id.content_wrapper, new DeliveryStreetFragment(), null);
                // The back stack name differs from the fragment class name. Lookups by name must
                // use "DeliverySuggestionsFragment".
                fragmentTransaction3.addToBackStack("DeliverySuggestionsFragment");
                fragmentTransaction3.commit();
                // resumed is set only after commit has been called.
                DeliveryStreetFragment.resumed = true;
                break;
            }
            default: {
                final FragmentStack childFragmentManager5 = fragment.getChildFragmentManager();
                StackTransaction personalSettingsFragment =
                        new StackTransaction(childFragmentManager5);
                personalSettingsFragment.transition = 4097;
                personalSettingsFragment.replace(
                        R.id.content_wrapper, new PersonalSettingsFragment(), null);
                personalSettingsFragment.addToBackStack("PersonalSettingsFragment");
                personalSettingsFragment.commit();
                break;
            }
        }
    }
}
