/*
 * Handles a click on a row of a drugstore list, with the constructor's action code picking one of
 * two behaviours. Action 0 stores the row's id and the current rare product id in static fields of
 * RarePostFragment. It then opens that fragment, or launches AuthActivity when the user is not
 * authorized. Any other code stores the row's coordinates and id in static fields of
 * DrugstoresMapFragment, switches the parent catalog to its second tab and hides the keyboard.
 * Both paths reach the owning ChooseDrugstoreFragment through the adapter's callbacks delegate.
 */
package unnamed;
import androidx.fragment.app.FragmentManager;
import androidx.activity.result.ActivityResultLauncher;

import androidx.fragment.app.FragmentTransaction;

import app.helpers.AppUtilsKt;
import android.content.Intent;
import android.view.View;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.R;

public final class ActionClickListener6 implements View.OnClickListener{
    public final ClickItem item;
    public final DrugstoreAdapter host;
    public final int action;

    public ActionClickListener6(DrugstoreAdapter host, ClickItem item, int action) {
        this.action = action;
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ClickItem item = this.item;
        DrugstoreAdapter host = this.host;
        switch(action) {
            case 0: {
                ResourceHub owner = host.callbacks;
                String selection = String.valueOf(item.id);
                // These statics are written before the authorization check, so they are already
                // set whether the fragment opens now or the login flow starts.
                RarePostFragment.pendingSelection = selection;
                RarePostFragment.pendingFilter = ChooseDrugstoreFragment.rareProductId;
                // The cast throws ClassCastException unless the adapter's callbacks delegate is a
                // ChooseDrugstoreFragment.
                ChooseDrugstoreFragment fragment = (ChooseDrugstoreFragment) owner.delegate;
                if (AppUtilsKt.isAuthorized(fragment.requireContext())) {
                    FragmentManager manager = fragment.requireActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.setTransition(4097);
                    // The fragment is added on top of the content container rather than replacing
                    // it, and the back-stack entry lets Back remove it again.
                    transaction.add(R.id.content_wrapper, new RarePostFragment(), null);
                    transaction.addToBackStack("RarePostFragment");
                    transaction.commit();
                } else {
                    // Both ConfirmationFragment flags are set before the launch, and the result
                    // goes to the fragment's own launcher.
                    ConfirmationFragment.verificationEnabled = false;
                    ConfirmationFragment.codeRequested = true;
                    Intent intent = new Intent(fragment.requireContext(), AuthActivity.class);
                    ActivityResultLauncher launcher = fragment.resultLauncher;
                    launcher.launch(intent);
                }
                return;
            }
            default: {
                ResourceHub owner = host.callbacks;
                CatalogFragment2.pharmacyName = null;
                String cityId = DrugstoresMapFragment.currentCityId;
                // The map state is filled in, with server search switched off, before the tab
                // switch below.
                DrugstoresMapFragment.savedLatitude = item.latitude;
                DrugstoresMapFragment.savedLongitude = item.longitude;
                DrugstoresMapFragment.pendingDrugstoreId = item.id;
                DrugstoresMapFragment.useServerSearch = false;
                CatalogFragment2.selectedTab = 1;
                ChooseDrugstoreFragment fragment = (ChooseDrugstoreFragment) owner.delegate;
                // The parent must be a CatalogFragment2, otherwise the cast on the next line
                // throws.
                BaseFragment parent = (BaseFragment) fragment.getParentFragment();
                ((CatalogFragment2) parent).selectSecondTab();
                String productId = ChooseDrugstoreFragment.rareProductId;
                fragment.hideKeyboard();
                return;
            }
        }
    }
}
