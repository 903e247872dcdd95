/*
 * Immutable pair of latitude and longitude, both fixed by the constructor.
 */
package unnamed;

public final class Coordinates {

    public final double latitude;
    public final double longitude;

    public Coordinates(double latitude1, double longitude1) {
        latitude = latitude1;
        longitude = longitude1;
    }
}
