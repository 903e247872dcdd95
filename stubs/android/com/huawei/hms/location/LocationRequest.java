// Stand-in for HMS Location Kit's request parameters (HMS is not served by the registry).
package com.huawei.hms.location;

public final class LocationRequest {
    public long interval;
    public long fastestInterval;
    public int priority;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
