/*
 * Click handler for a DiscountKitFragment whose behaviour is chosen by the int passed to the
 * constructor. Value 0 sends a back press to the hosting activity. Any other value opens
 * ChooseDrugstoreFragment for the current discount kit, configuring the chooser through its static
 * fields before the transaction is committed.
 */
package app.catalog;
import unnamed.ChooseDrugstoreFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.view.View;

import com.obnerix.android.R;

public final class DrugStoreClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final DiscountKitFragment f$0;

    public DrugStoreClickListener(DiscountKitFragment discountKitFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = discountKitFragment;
    }

    @Override
    public final void onClick(View view) {
        DiscountKitFragment discountKitFragment = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                {
                    int i = DiscountKitFragment.discountKitId;
                    // requireActivity() throws IllegalStateException when the fragment is not
                    // attached; the catch logs it, so the click then does nothing instead of
                    // crashing.
                    try {
                        discountKitFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    } catch (Exception e) {
                        android.util.Log.i("AppError", "Back pressed exception " + e);
                    }
                    return;
                }
            default:
                {
                    int i2 = DiscountKitFragment.discountKitId;
                    ChooseDrugstoreFragment catalogChooserFragment = new ChooseDrugstoreFragment();
                    // The product code, the last URL and the saved list state are cleared so that only the kit code drives
                    // the chooser, e.g. kit 42 becomes "42".
                    ChooseDrugstoreFragment.rareProductId = "";
                    String valueOf = String.valueOf(DiscountKitFragment.discountKitId);
                    ChooseDrugstoreFragment.discountKitId = valueOf;
                    DiscountKitFragment discountKitFragment2 = new DiscountKitFragment();
                    ChooseDrugstoreFragment.lastRequestUrl = "";
                    ChooseDrugstoreFragment.savedState.clear();
                    FragmentManager fragmentManager = discountKitFragment.getParentFragmentManager();
                    FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                    // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN.
                    beginTransaction.setTransition(4097);
                    // replace swaps out whatever content_wrapper holds, and the back-stack entry
                    // lets back return to the kit screen.
                    beginTransaction.replace(R.id.content_wrapper, catalogChooserFragment, "ChooseDrugStoreFragment");
                    beginTransaction.addToBackStack("Choose fragment");
                    beginTransaction.commit();
                    return;
                }
        }
    }
}
