/*
 * Handles a single result from Huawei's HMS fused location client. It stops further updates, then
 * sends the last location to LocationFragment.resolveCityFromLocation, or shows an error on the
 * fragment when there is no location.
 */
package app.adapter;

import android.location.Location;

import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationResult;

import kotlin.jvm.internal.Intrinsics;

public final class HuaweiLocationCallback extends LocationCallback {
    public final FusedLocationProviderClient client;
    public final LocationFragment fragment;

    public HuaweiLocationCallback(FusedLocationProviderClient fusedLocationProviderClient, LocationFragment fragment) {
        this.client = fusedLocationProviderClient;
        this.fragment = fragment;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        Intrinsics.checkNotNullParameter(locationResult, "p0");
        // Unregistering first keeps later fixes from triggering another city lookup.
        this.client.removeLocationUpdates(this);
        Location location = locationResult.getLastLocation();
        LocationFragment fragment = this.fragment;
        if (location != null) {
            Location lastLocation = locationResult.getLastLocation();
            Intrinsics.checkNotNull(lastLocation);
            LocationFragment.resolveCityFromLocation(fragment, lastLocation);
        } else {
            fragment.showError("Не удалось определить адрес");
        }
        // The superclass's onLocationResult still runs after the result is handled, in both
        // branches.
        super.onLocationResult(locationResult);
    }
}
