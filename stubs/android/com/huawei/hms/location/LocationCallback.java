// Stand-in for HMS Location Kit's update callback (HMS is not served by the registry).
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
