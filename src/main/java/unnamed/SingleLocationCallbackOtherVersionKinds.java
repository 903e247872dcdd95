package unnamed;

import android.location.Location;

/**
 * Kinds of SingleLocationCallback that nothing in this version creates: kind 0 names
 * FirstLaunchFragment, a first-launch location screen that nothing in this version constructs
 * (StartChooseMain's first launch places app.adapter.LocationFragment); its one creation is in
 * FirstLaunchFragment. Moved verbatim out of SingleLocationCallback; left out of the build (README).
 */
final class SingleLocationCallbackOtherVersionKinds {

    void kind0() {
        switch (0) {
            case 0:
                // Removed before handling, so a result arriving later does not reach the fragment
                // again.
                client.removeLocationUpdates(this);
                FirstLaunchFragment launchFragment = (FirstLaunchFragment) fragment;
                if (result.getLastLocation() != null) {
                    Location location = result.getLastLocation();
                    launchFragment.handleLocation(location);
                } else {
                    // A result without a last location becomes an error message instead of a
                    // location.
                    launchFragment.showAddressError("Не удалось определить адрес");
                }

                super.onLocationResult(result);
                break;
        }
    }
}
