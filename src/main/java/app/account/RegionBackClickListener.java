/*
 * Handles a click on a back control of RegionFragment in the same way as the category screen's
 * listener. The variant given at construction either swaps the parent container to the static
 * fragment stored on AccountRegionFragment or forwards the press to the activity's back
 * dispatcher.
 */
package app.account;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.adapter.RegionFragment;

import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.obnerix.android.R;

import app.logging.ErrorLogger;

/**
 * Back handling for RegionFragment. Variant 0 shows the stored previous fragment, and any other
 * value calls requireActivity().getOnBackPressedDispatcher().onBackPressed().
 */
public final class RegionBackClickListener implements View.OnClickListener {

    public final int variant;
    public final RegionFragment fragment;

    /**
     * The constructor takes the fragment first and the variant second, the same order as
     * CategoryBackClickListener.
     */
    public RegionBackClickListener(RegionFragment regionFragment, int i) {
        this.variant = i;
        this.fragment = regionFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                Fragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentManager fragmentManagerQ = this$0.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManagerQ.beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // This reads AccountRegionFragment.appFragment, so region and category
                // screens return to the same stored fragment; null ends in throw null.
                Fragment baseFragment = AccountRegionFragment.appFragment;
                if (baseFragment != null) {
                    fragmentTransaction.replace(R.id.fragment_holder, baseFragment, null);
                    // Added under "AccountFragment", so the next back press pops this swap and
                    // shows the region screen again.
                    fragmentTransaction.addToBackStack("AccountFragment");
                    fragmentTransaction.commit();
                    return;
                }
                // Throws UninitializedPropertyAccessException naming previousFragmentRegion, so
                // the throw null below is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("previousFragmentRegion");
                throw null;
            default:
                Fragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                try {
                    // A detached fragment makes requireActivity throw IllegalStateException. The
                    // catch logs it through ErrorLogger under "AppError", and the click has no
                    // effect.
                    this$02.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                } catch (Exception exc) {
                    ErrorLogger.log(exc, "Back pressed exception ", "AppError");
                    return;
                }
        }
    }
}
