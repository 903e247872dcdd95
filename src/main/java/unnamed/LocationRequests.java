package unnamed;

import android.os.WorkSource;

import com.google.android.gms.location.LocationRequest;

/**
 * Builds the Play Services LocationRequest from the full list of its settings, in the order in
 * which the location screens give them, through the library's public builder.
 */
public final class LocationRequests {
    private LocationRequests() {
    }

    public static LocationRequest create(int priority, long intervalMillis, long minUpdateIntervalMillis,
            long maxUpdateDelayMillis, long durationMillis, long expirationRealtimeMillis, int maxUpdates,
            float minUpdateDistanceMeters, boolean waitForAccurateLocation, long maxUpdateAgeMillis,
            int granularity, int throttleBehavior, boolean bypass, WorkSource workSource, Object impersonation) {
        return new LocationRequest.Builder(priority, intervalMillis)
                .setMinUpdateIntervalMillis(minUpdateIntervalMillis)
                .setMaxUpdateDelayMillis(maxUpdateDelayMillis)
                .setDurationMillis(durationMillis)
                .setMaxUpdates(maxUpdates)
                .setMinUpdateDistanceMeters(minUpdateDistanceMeters)
                .setWaitForAccurateLocation(waitForAccurateLocation)
                .setMaxUpdateAgeMillis(maxUpdateAgeMillis)
                .setGranularity(granularity)
                .build();
    }
}
