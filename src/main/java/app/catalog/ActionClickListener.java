/*
 * Handles taps on two controls of the drugstore map screen, with kind choosing the action. Kind 0
 * replaces the main content with the account region screen and adds that step to the back stack.
 * Any other kind moves the map camera to the target reported by the fragment's user location
 * layer, or to the app's default coordinates when there is no target.
 */
package app.catalog;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import android.view.View;

import app.account.AccountRegionFragment;
import unnamed.AppConstants;
import com.obnerix.android.R;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.user_location.UserLocationLayer;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;    // Определяет тип действия - c 2-мя значениям
    public final DrugstoreMapFragment fragment;

    public ActionClickListener(DrugstoreMapFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Double d2 = DrugstoreMapFragment.pendingLatitude;
                Fragment drugstoreMapFragment = this.fragment;
                androidx.fragment.app.FragmentManager fragmentManager3 = drugstoreMapFragment.requireActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager3.beginTransaction();
                // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN. The back stack entry lets
                // Back return to the map.
                fragmentTransaction.setTransition(4097);
                fragmentTransaction.replace(R.id.content_wrapper, new AccountRegionFragment(), null);
                fragmentTransaction.addToBackStack("AccountRegion");
                fragmentTransaction.commit();
                return;
            default:
                Double pendingLatitude = DrugstoreMapFragment.pendingLatitude;
                DrugstoreMapFragment fragment = this.fragment;
                UserLocationLayer layer = fragment.userLocationLayer;
                // If the fragment has not assigned userLocationLayer yet, the tap ends in an
                // uninitialized-property exception and the camera does not move.
                if (layer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userLocationLayer");
                    throw null;
                }
                CameraPosition cameraPosition = layer.cameraPosition();
                Point point = cameraPosition == null ? null : cameraPosition.getTarget();
                // A null camera position and a null target both lead to the AppConstants default
                // latitude and longitude. Otherwise the target's own coordinates are copied into a
                // new Point.
                Point point2 = new Point(point == null ? AppConstants.defaultLatitude : point.getLatitude(), point == null ? AppConstants.defaultLongitude : point.getLongitude());
                fragment.moveCamera(point2.getLatitude(), point2.getLongitude(), null, null, null);
                // The view is disabled during the move so quick repeat taps are ignored, and
                // enabled again after 500 ms.
                view.setEnabled(false);
                view.postDelayed(() -> view.setEnabled(true), 500L);
                return;
        }
    }
}
