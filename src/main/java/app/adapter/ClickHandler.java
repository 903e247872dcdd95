/*
 * Routes clicks on the location screen by the action code fixed at construction. Action 0 replaces
 * the start container with RegionFragment for manual region choice and adds it to the back stack
 * under AccountRegionManually. Any other code goes for the location. It launches the fragment's
 * permission launcher when fine location is not granted, and calls requestLocation directly when
 * it is.
 */
package app.adapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.view.View;
import androidx.activity.result.ActivityResultLauncher;
import com.obnerix.android.R;


/**
 * Click listener of the location screen: opens the manual region choice or requests the location.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 0 is distinguished; every other value takes the location
     * path.
     */
    public final int action;
    public final LocationFragment fragment;

    public ClickHandler(LocationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    LocationFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    FragmentManager fragmentManager = fragment.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.replace(R.id.start_container, new RegionFragment(), null);
                    transaction.addToBackStack("AccountRegionManually");
                    transaction.commit();
                    return;
                }
            default:
                {
                    LocationFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // checkSelfPermission returns PERMISSION_GRANTED, which is 0, when the
                    // permission is held. Any other value means it must be requested first.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
                        ActivityResultLauncher activityResultLauncher = fragment.locationPermissionLauncher;
                        // The launcher must be registered on the fragment before a click arrives.
                        // A null field throws UninitializedPropertyAccessException instead of
                        // launching.
                        if (activityResultLauncher == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("locationPermissionLauncher");
                            throw null;
                        }
                        // The grant or denial arrives later in the launcher's callback, not back
                        // in this method.
                        activityResultLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
                    } else {
                        fragment.requestLocation();
                    }
                    return;
                }
        }
    }
}
