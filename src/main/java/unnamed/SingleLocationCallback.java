/*
 * Receives one location update for a city search and then stops listening. On the first result it
 * unregisters itself from the fused client, then passes the last location to
 * CitySearchFragment.handleLocation, or calls showLocationError(null) when there is none. The
 * switch has only a default branch, so every kind behaves the same.
 */
package unnamed;

import android.location.Location;

import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationResult;

public final class SingleLocationCallback extends LocationCallback {
    public final FusedLocationProviderClient client;
    public final BaseFragment fragment;

    public final int kind;

    public SingleLocationCallback(FusedLocationProviderClient client, BaseFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.client = client;
        this.fragment = fragment;
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        int kind = this.kind;
        BaseFragment fragment = this.fragment;
        FusedLocationProviderClient client = this.client;
        switch(kind) {
            default:
                // Unregistering before handling the result keeps later updates from reaching the
                // fragment.
                client.removeLocationUpdates(this);
                // The cast throws unless the stored fragment is a CitySearchFragment.
                CitySearchFragment searchFragment = (CitySearchFragment) fragment;
                if (result.getLastLocation() != null) {
                    Location lastLocation = result.getLastLocation();
                    searchFragment.handleLocation(lastLocation);
                } else {
                    searchFragment.showLocationError(null);
                }

                super.onLocationResult(result);
        }

    }
}
