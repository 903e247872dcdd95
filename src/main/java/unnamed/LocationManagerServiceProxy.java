/*
 * Wraps a binder with the Google location manager service interface descriptor and passes the
 * value 4 to the base class.
 */
package unnamed;

import android.os.IBinder;

public final class LocationManagerServiceProxy extends TelemetryServiceBase
{
    public LocationManagerServiceProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.location.internal.IGoogleLocationManagerService", 4);
    }
}
