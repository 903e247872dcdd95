package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obnerix.android.R;

/**
 * The drugstore map's buttons: 0 is the city button, which opens the region and city choice as
 * the account screen does; 1 is the locate button, which moves the camera to the user.
 */
public final class ZoomClickListener2 implements View.OnClickListener {
    public final DrugstoresMapFragment fragment;
    public final int action;

    public ZoomClickListener2(DrugstoresMapFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (action == 1) {
            fragment.moveToUserLocation(true);
            return;
        }
        RegionSelectFragment.regionsShown = false;
        FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(R.id.content_wrapper, new RegionSelectFragment(), null);
        transaction.addToBackStack("AccountRegionFragment");
        transaction.commit();
    }
}
