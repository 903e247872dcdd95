/*
 * Acts as a one-shot location callback for the Google fused provider. On the first result it
 * unregisters itself, then either passes the last location to
 * LocationFragment.resolveCityFromLocation or shows an error on the fragment.
 */
package app.adapter;

import com.google.android.gms.location.FusedLocationProviderClient;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleLocationCallback extends LocationCallback {
    public final FusedLocationProviderClient client;
    public final LocationFragment fragment;

    public GoogleLocationCallback(FusedLocationProviderClient client, LocationFragment fragment) {
        this.client = client;
        this.fragment = fragment;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        Intrinsics.checkNotNullParameter(locationResult, "p0");
        // Removing updates before handling the result makes this callback act only once; without
        // it, each later fix would resolve the city again.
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
    }
}
