package unnamed;

import android.location.Location;

/**
 * Kinds of LocationCallbackTask that nothing in this version creates: kind 0 names FirstLaunchFragment
 * (handleLocation, showAddressError), a first-launch location screen that nothing in this version
 * constructs (StartChooseMain's first launch places app.adapter.LocationFragment); its one creation
 * is in FirstLaunchFragment. Moved verbatim out of LocationCallbackTask; left out of the build
 * (README).
 */
final class LocationCallbackTaskOtherVersionKinds {

    void kind0() {
        switch (0) {
            case 0: {
                // Updates are removed before the null check, so they stop even when no location
                // came back.
                client.removeLocationUpdates(this);
                Location location = locationResult.getLastLocation();
                // The cast throws ClassCastException if kind 0 is paired with any other fragment
                // type.
                FirstLaunchFragment firstLaunchFragment = (FirstLaunchFragment) fragment;
                if (location != null) {
                    location = locationResult.getLastLocation();
                    location.getClass();
                    firstLaunchFragment.handleLocation(location);
                } else {
                    firstLaunchFragment.showAddressError("Не удалось определить адрес");
                }
                return;
            }
        }
    }
}
