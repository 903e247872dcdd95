/*
 * Handles clicks for a BrandzoneFragment, choosing behaviour by the action code fixed at
 * construction: 0 goes back and any other code opens the sort dialog.
 */
package unnamed;
import app.cart.dialog.ProductSortFragment;
import android.util.Log;

import app.helpers.AppUtilsKt;
import android.view.View;

public final class FragmentClickListener2 implements View.OnClickListener {

    public final int action;
    public final BrandzoneFragment fragment;

    public FragmentClickListener2(BrandzoneFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int fragmentTransaction = this.action;
        BaseFragment baseFragment = this.fragment;
        switch (fragmentTransaction) {
            case 0:
                String str = BrandzoneFragment.categoryLevel;
                try {
                    AppUtils.resetCatalogFilters();
                    // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the entry named
                    // "BrandzoneFragment" is popped as well. Any exception is logged and the click
                    // is dropped.
                    baseFragment.getParentFragmentManager().popBackStack("BrandzoneFragment", 1);
                    return;
                } catch (Exception e2) {
                    Log.i("ObnerixError", "Back pressed exception " + e2);
                    return;
                }
            default:
                String str2 = BrandzoneFragment.categoryLevel;
                // The static ProductSortFragment.appState is assigned before show, so it is
                // already set when the dialog starts.
                ProductSortFragment.appState = baseFragment;
                new ProductSortFragment().show(baseFragment.requireActivity().getSupportFragmentManager(), "Change Sort");
                return;
        }
    }
}
