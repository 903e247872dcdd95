package app.adapter;

import U2.G_2;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a location result by touching the client under the "LocationCallback" listener key
 * first, then forwarding the last location to the fragment.
 */
public final class GoogleLocationCallback extends LocationCallback {
    public final q3.a_2 client;
    public final SelectDrugstoreFragment fragment;

    public GoogleLocationCallback(q3.a_2 client, SelectDrugstoreFragment fragment) {
        this.client = client;
        this.fragment = fragment;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        Intrinsics.checkNotNullParameter(locationResult, "p0");
        R2.i_2 api = this.client;
        G_2.g("LocationCallback", "Listener type must not be empty");
        api.b(new S2.l_2(this, "LocationCallback"), 2418).k(F.a_2.c, L4.e.b);
        Location location = locationResult.getLastLocation();
        SelectDrugstoreFragment fragment = this.fragment;
        // A result can carry no location. In that case the fragment shows an error instead.
        if (location != null) {
            Location lastLocation = locationResult.getLastLocation();
            Intrinsics.checkNotNull(lastLocation);
            SelectDrugstoreFragment.onLocationReceived(fragment, lastLocation);
        } else {
            fragment.showError("Не удалось определить адрес");
        }
    }
}
