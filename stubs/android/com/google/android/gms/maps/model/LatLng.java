// Stand-in for Google Maps' LatLng (play-services-maps is not served by the registry): the
// latitude and longitude of a point, as the app's code builds it.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
