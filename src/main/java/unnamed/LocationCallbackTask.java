package unnamed;

import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

// One callback class for two screens: `kind` selects the target fragment and its error path
public final class LocationCallbackTask extends LocationCallback {

    /** 0 targets FirstLaunchFragment, any other value targets CitySearchFragment. */
    public final int kind;

    /** Client whose location updates are removed once a result arrives. */
    public final FusedLocationProviderClient client;

    /** Fragment that receives the location or the error. */
    public final BaseFragment fragment;

    public LocationCallbackTask(FusedLocationProviderClient client, BaseFragment fragment, int kind) {
        this.kind = kind;
        this.client = client;
        this.fragment = fragment;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        int kind = this.kind;
        BaseFragment fragment = this.fragment;
        FusedLocationProviderClient client = this.client;

        // Fails with NullPointerException on a null result before either branch runs.
        locationResult.getClass();

        switch (kind) {
            default: {
                client.removeLocationUpdates(this);
                Location location = locationResult.getLastLocation();
                CitySearchFragment citySearchFragment = (CitySearchFragment) fragment;
                if (location != null) {
                    location = locationResult.getLastLocation();
                    location.getClass();
                    citySearchFragment.handleLocation(location);
                } else {
                    // This path passes null, while kind 0 passes a fixed message.
                    citySearchFragment.showLocationError(null);
                }
                return;
            }
        }
    }
}
