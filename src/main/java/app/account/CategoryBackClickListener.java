/*
 * Turns a tap on AccountRegionFragment's back control into navigation, and the variant passed at
 * construction fixes the branch. The variant 0 path commits a transaction on the parent fragment
 * manager. That transaction puts the static AccountRegionFragment.appFragment into content_wrapper
 * and records the step on the back stack. The other path hands the press to the activity's back
 * dispatcher, and any failure there is logged and swallowed.
 */
package app.account;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.view.View;

import com.obnerix.android.R;

import app.logging.ErrorLogger;

/**
 * Back handling for AccountRegionFragment. Variant 0 shows the stored previous fragment, and any
 * other value calls requireActivity().getOnBackPressedDispatcher().onBackPressed().
 */
public final class CategoryBackClickListener implements View.OnClickListener {

    /**
     * Final and set once, so a given listener instance takes the same branch on every click.
     */
    public final int variant;
    public final AccountRegionFragment fragment;

    public CategoryBackClickListener(AccountRegionFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                Fragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentManager fragmentManagerQ = this$0.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManagerQ.beginTransaction();
                fragmentTransaction.setTransition(4097);
                // appFragment is static and must be set before this click. When it is null,
                // the click ends in throw null instead of navigating.
                Fragment baseFragment = AccountRegionFragment.appFragment;
                if (baseFragment != null) {
                    fragmentTransaction.replace(R.id.content_wrapper, baseFragment, null);
                    // The back-stack entry lets a later back press reverse this replacement.
                    fragmentTransaction.addToBackStack("AccountFragment");
                    fragmentTransaction.commit();
                    return;
                }
                // The Kotlin intrinsic throws UninitializedPropertyAccessException naming
                // previousFragmentRegion, so the transaction is never committed and the following
                // throw null is not reached.
                Intrinsics.throwUninitializedPropertyAccessException("previousFragmentRegion");
                throw null;
            default:
                Fragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // requireActivity throws IllegalStateException when the fragment is no longer
                // attached. That, like any failure inside the dispatcher, is logged under AppError
                // and the click then does nothing.
                try {
                    this$02.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                } catch (Exception exc) {
                    ErrorLogger.log(exc, "Back pressed exception ", "AppError");
                    return;
                }
        }
    }
}
