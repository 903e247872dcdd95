// Stand-in for HMS Location Kit's fused client (HMS is not served by the registry). The device's
// position comes from the setting "hms.location" (a system property "latitude,longitude"); with no
// setting there is no known location, and requested updates get no result.
package com.huawei.hms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

import java.util.Collections;

public final class FusedLocationProviderClient {
    FusedLocationProviderClient() {
    }

    static Location currentLocation() {
        String setting = System.getProperty("hms.location");
        if (setting == null || !setting.contains(",")) {
            return null;
        }
        String[] parts = setting.split(",");
        Location location = new Location("hms");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setTime(System.currentTimeMillis());
        return location;
    }

    public Task<Location> getLastLocation() {
        return new Task<>(currentLocation(), true);
    }

    /** Delivers the current location once, on the given looper (the main one when null). */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Location location = currentLocation();
        if (location != null) {
            Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
            handler.post(() -> callback.onLocationResult(new LocationResult(Collections.singletonList(location))));
        }
        return new Task<>(null, true);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return new Task<>(null, true);
    }
}
