/*
 * Routes clicks on the delivery screen by an action code. Codes 0 and 1 switch DeliveryTabFragment
 * to its first or second tab when that tab is not already selected. Any other code runs a chained
 * call on the fragment's activity and logs failures. The current tab is read from the static
 * DeliveryTabFragment.selectedTab, so every instance sees the same value.
 */
package app.account;

import androidx.fragment.app.Fragment;
import android.view.View;

import app.logging.ErrorLogger;
import kotlin.jvm.internal.Intrinsics;

public final class NavClickListener implements View.OnClickListener {
    public final int action;
    public final DeliveryTabFragment fragment;

    public NavClickListener(DeliveryTabFragment deliveryTabFragment, int i10) {
        this.action = i10;
        this.fragment = deliveryTabFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DeliveryTabFragment deliveryTabFragment = this.fragment;
                Intrinsics.checkNotNullParameter(deliveryTabFragment, "this$0");
                // Checking selectedTab first makes a tap on the tab that is already active do
                // nothing.
                if (DeliveryTabFragment.selectedTab != 0) {
                    deliveryTabFragment.selectFirstTab();
                    return;
                }
                return;
            case 1:
                DeliveryTabFragment deliveryTabFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(deliveryTabFragment2, "this$0");
                // Same guard for the second tab: selectSecondTab only runs when selectedTab is
                // something other than 1.
                if (DeliveryTabFragment.selectedTab != 1) {
                    deliveryTabFragment2.selectSecondTab();
                    return;
                }
                return;
            default:
                Fragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // Any exception, including requireActivity failing on a detached fragment, is
                // logged under the AppError tag instead of crashing the click.
                try {
                    baseFragment.requireActivity().j().b();
                    return;
                } catch (Exception e10) {
                    ErrorLogger.logError(e10, "Back pressed exception ", "AppError");
                    return;
                }
        }
    }
}
