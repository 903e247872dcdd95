package unnamed;

import com.huawei.hms.location.LocationSettingsStates;
import com.huawei.hms.support.api.client.Status;

/**
 * Class of location setting check results.
 */
public final class LocationSettingsResult extends Object{

    /**
     * Location setting check status.
     */
    public Status status;

    /**
     * Location settings.
     */
    public LocationSettingsStates states;
}
