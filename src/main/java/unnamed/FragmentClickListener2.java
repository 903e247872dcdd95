package unnamed;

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
                    baseFragment.getParentFragmentManager().replaceFragment(1, "BrandzoneFragment");
                    return;
                } catch (Exception e2) {
                    StringHelpers.logError(e2, "Back pressed exception ", "ObnerixError");
                    return;
                }
            default:
                String str2 = BrandzoneFragment.categoryLevel;
                AppState.selectedFragment = baseFragment;
                new AppState().show(baseFragment.requireActivity().getSupportFragmentManager(), "Change Sort");
                return;
        }
    }
}
