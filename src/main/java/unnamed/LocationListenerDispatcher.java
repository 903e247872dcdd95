/*
 * Throttles location updates for each listener. The ListenerRegistry is reached through
 * locationHost.target, and each TimedSample's source is given the location only when at least
 * sample.time ms have passed since its last delivery and the fix lies at least sample.value
 * metres, as measured by Location.distanceBetween, from the last delivered position.
 */
package unnamed;

import android.location.Location;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationListenerDispatcher {

    public final ActivityCallbackHandler locationHost;

    public LocationListenerDispatcher(ActivityCallbackHandler locationHost) {
        this.locationHost = locationHost;
    }

    /**
     * Рассылает новую локацию всем слушателям, у которых прошло
     * достаточно времени и пройденное расстояние выше порога
     */
    public final void dispatchLocation(Location location) {
        ActivityCallbackHandler listenerDispatcher = this.locationHost;
        // A CopyOnWriteArrayList is iterated over a snapshot, so listeners added or removed during
        // dispatch do not disturb the loop.
        CopyOnWriteArrayList listeners = ((ListenerRegistry) listenerDispatcher.target).listeners;

        for (Object s : listeners) {
            TimedSample sample = (TimedSample) s;

            long currentTimeMillis = System.currentTimeMillis();
            // Math.abs also counts a clock that moved backwards as elapsed time. For example,
            // counter 10000, time 5000 and now 16000 give 6000 ≥ 5000, so the check passes.
            if (Math.abs(currentTimeMillis - sample.counter) >= sample.time) { // Проверяем, прошло ли достаточно времени
                double latitude;
                double longitude;
                LatLngPoint point = new LatLngPoint(latitude = location.getLatitude(), longitude = location.getLongitude());
                LatLngPoint position = sample.position;
                float[] results = new float[1];
                Location.distanceBetween(position.latitude, position.longitude, latitude, longitude, results);
                // A delivery happens when distance ≥ value: with value 50, a distance of 49.9 is
                // skipped. The time and position are updated only on delivery, so both thresholds
                // are measured from the last fix that was delivered.
                if (!(results[0] < sample.value)) {
                    sample.counter = currentTimeMillis;
                    sample.position = point;
                    sample.source.onLocationChanged(location);
                    continue;
                }
            }
            // Reached both when too little time has passed and when the move is too short.
            LocationThrottle.onSkipped();
        }
    }
}
