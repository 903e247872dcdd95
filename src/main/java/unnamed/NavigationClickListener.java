/*
 * Click handler for DeliveryCheckFragment, with action choosing the response. 0 clears the order
 * delivery and shows the static defaultFragment, 1 opens a new DeliveryStreetFragment, and any
 * other value performs a back press. Both forward moves replace content_wrapper and go on the back
 * stack, so Back returns to the check screen.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;

import androidx.fragment.app.FragmentManager;
import android.view.View;

import com.obnerix.android.R;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * 0, 1 or any other value, fixed at construction.
     */
    public final int action;
    public final DeliveryCheckFragment host;

    @Override
    public final void onClick(View view) {
        int i = this.action;
        BaseFragment baseFragment = this.host;
        switch (i) {
            case 0:
                DeliveryCheckFragment deliveryCheckFragment = (DeliveryCheckFragment) baseFragment;
                BaseFragment baseFragment2 = DeliveryCheckFragment.defaultFragment;
                AppUtils.clearOrderDelivery(deliveryCheckFragment.requireActivity(), deliveryCheckFragment.requireContext());
                FragmentManager fragmentManager = deliveryCheckFragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN, the standard open animation.
                fragmentTransaction.setTransition(4097);
                // The same static defaultFragment instance is reused on every click instead of a
                // new one.
                fragmentTransaction.replace(R.id.content_wrapper, DeliveryCheckFragment.defaultFragment, null);
                fragmentTransaction.addToBackStack(DeliveryCheckFragment.fragmentTag);
                fragmentTransaction.commit();
                break;
            case 1:
                DeliveryCheckFragment deliveryCheckFragment2 = (DeliveryCheckFragment) baseFragment;
                BaseFragment baseFragment3 = DeliveryCheckFragment.defaultFragment;
                FragmentManager fragmentManager2 = deliveryCheckFragment2.getParentFragmentManager();
                FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                fragmentTransaction2.setTransition(4097);
                fragmentTransaction2.replace(R.id.content_wrapper, new DeliveryStreetFragment(), null);
                fragmentTransaction2.addToBackStack("DeliverySuggestionsFragment");
                fragmentTransaction2.commit();
                // commit only schedules the transaction, so this flag is set before the new
                // fragment is actually attached.
                DeliveryStreetFragment.resumed = true;
                break;
            default:
                DeliveryCheckFragment deliveryCheckFragment3 = (DeliveryCheckFragment) baseFragment;
                BaseFragment baseFragment4 = DeliveryCheckFragment.defaultFragment;
                try {
                    // requireActivity throws IllegalStateException when the fragment is detached;
                    // that and any dispatcher failure are logged as a warning instead of crashing.
                    deliveryCheckFragment3.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                } catch (Exception e2) {
                    android.util.Log.w("ShopError", "Back pressed exception " + e2);
                }
                break;
        }
    }

    public NavigationClickListener(DeliveryCheckFragment deliveryCheckFragment, int i) {
        this.action = i;
        this.host = deliveryCheckFragment;
    }
}
