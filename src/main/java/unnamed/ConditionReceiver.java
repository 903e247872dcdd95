/*
 * Watches one of two conditions for DelayedTask: mode 0 tracks the system power-save flag, and
 * mode 1 decides whether it is night at the device's location. The constructor used picks the mode
 * and what source holds. createIntentFilter chooses the broadcasts to listen for, getStatus
 * returns 2 when the condition holds and 1 otherwise, and refresh tells the callback to update. In
 * mode 1 the night result is cached in the ScreenFactory's TwilightState until its nextUpdate
 * time.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;
import android.util.Log;

import java.util.Calendar;

public final class ConditionReceiver extends DelayedTask {
    public final int mode;
    public final BackCallback callback;
    /**
     * Holds a PowerManager in mode 0 and a ScreenFactory in mode 1; getStatus casts it according
     * to mode.
     */
    public final Object source;

    public ConditionReceiver(BackCallback dataSource, ScreenFactory source) {
        super(dataSource);
        this.mode = 1;
        this.callback = dataSource;
        this.source = source;
    }
    public ConditionReceiver(BackCallback backCallback, Context context) {
        super(backCallback);
        this.mode = 0;
        this.callback = backCallback;
        this.source = (PowerManager) context.getApplicationContext().getSystemService("power");
    }

    @Override
    public final IntentFilter createIntentFilter() {
        // Mode 0 listens for power-save changes; mode 1 listens for clock and time zone changes
        // and the per-minute tick, so the night check is repeated as time passes.
        switch (this.mode) {
            case 0:
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
                return filter;
            default:
                IntentFilter filter2 = new IntentFilter();
                filter2.addAction("android.intent.action.TIME_SET");
                filter2.addAction("android.intent.action.TIMEZONE_CHANGED");
                filter2.addAction("android.intent.action.TIME_TICK");
                return filter2;
        }
    }

    @Override
    public final int getStatus() {
        int mode = this.mode;
        Object managerObj = this.source;
        switch (mode) {
            case 0:
                return ((PowerManager) managerObj).isPowerSaveMode() ? 2 : 1;
            default:
                ScreenFactory screenFactory = (ScreenFactory) managerObj;
                LocationManager locationManager = (LocationManager) screenFactory.locationManager;
                TwilightState state = (TwilightState) screenFactory.twilightState;
                boolean isNight;
                // Reuses the cached answer until its recompute time has passed.
                if (state.nextUpdate > System.currentTimeMillis()) {
                    isNight = state.isNight;
                } else {
                    Context context = (Context) screenFactory.context;
                    Location gpsLocation = null;
                    Location location;
                    // A check result of 0 is treated as granted. Without coarse permission the
                    // network fix is skipped, and provider errors are logged and treated as no
                    // fix.
                    if (Permissions.check(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        try {
                            if (locationManager.isProviderEnabled("network")) {
                                location = locationManager.getLastKnownLocation("network");
                            } else {
                                location = null;
                            }
                        } catch (Exception e) {
                            Log.d("TwilightManager", "Failed to get last known location", e);
                            location = null;
                        }
                    } else {
                        location = null;
                    }
                    if (Permissions.check(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                        try {
                            if (locationManager.isProviderEnabled("gps")) {
                                gpsLocation = locationManager.getLastKnownLocation("gps");
                            }
                        } catch (Exception e2) {
                            Log.d("TwilightManager", "Failed to get last known location", e2);
                        }
                    }
                    // prefer the newer fix of the two providers
                    if (gpsLocation != null && location != null
                            ? gpsLocation.getTime() > location.getTime() : gpsLocation != null) {
                        location = gpsLocation;
                    }
                    isNight = false;
                    if (location != null) {
                        long curMillis = System.currentTimeMillis();
                        TwilightCalculator calculator = TwilightCalculator.instance;
                        if (calculator == null) {
                            calculator = new TwilightCalculator();
                            TwilightCalculator.instance = calculator;
                        }
                        // The calculator is a lazily created shared instance. The call for the
                        // current time sets the state, sunrise and sunset that the following lines
                        // read, and a state of 1 counts as night.
                        calculator.calculate(location.getLatitude(), location.getLongitude(), curMillis - 86400000L);
                        calculator.calculate(location.getLatitude(), location.getLongitude(), curMillis);
                        if (calculator.state == 1) {
                            isNight = true;
                        }
                        long sunrise = calculator.sunrise;
                        long sunset = calculator.sunset;
                        // Tomorrow's sunrise is needed for the case where the current time is
                        // already past today's sunset.
                        calculator.calculate(location.getLatitude(), location.getLongitude(), curMillis + 86400000L);
                        long nextSunrise = calculator.sunrise;
                        long nextUpdate;
                        // When the calculator reports -1 for sunrise or sunset, the result is
                        // rechecked after 12 hours (43,200,000 ms). Otherwise the cache lasts
                        // until one minute after the next event: for example, at 20:00 with sunset
                        // at 18:00, it lasts until tomorrow's sunrise plus 60,000 ms.
                        if (sunrise != -1L && sunset != -1L) {
                            long nextChange;
                            if (curMillis > sunset) {
                                nextChange = nextSunrise;
                            } else if (curMillis > sunrise) {
                                nextChange = sunset;
                            } else {
                                nextChange = sunrise;
                            }
                            nextUpdate = nextChange + 60000L;
                        } else {
                            nextUpdate = curMillis + 43200000L;
                        }
                        state.isNight = isNight;
                        state.nextUpdate = nextUpdate;
                    } else {
                        Log.i("TwilightManager", "Could not get last known location. This is probably because the app does not have any location permissions. Falling back to hardcoded sunrise/sunset values.");
                        // Calendar field 11 is HOUR_OF_DAY, so night here runs from 22:00 through
                        // 05:59. This fallback is not written to the cached state, so every call
                        // tries the location again.
                        int i = Calendar.getInstance().get(11);
                        if (i < 6 || i >= 22) {
                            isNight = true;
                        }
                    }
                }
                return !isNight ? 1 : 2;
        }
    }

    @Override
    public final void refresh() {
        int mode = this.mode;
        BackCallback callback = this.callback;
        switch (mode) {
            case 0:
                // Both modes send the same update(true, true) call to the callback.
                callback.update(true, true);
                return;
            default:
                callback.update(true, true);
                return;
        }
    }
}
