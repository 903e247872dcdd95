package unnamed;

/**
 * An address found by the delivery address search: its text, point (null when the suggestion has
 * no center), origin ("search" for a house, "hint" otherwise), title and subtitle.
 */
public final class LatLngPoint {
    public final String address;
    public final Double latitude;
    public final Double longitude;
    public final String origin;
    public final String name;
    public final String subtitle;

    public LatLngPoint(String address, Double latitude, Double longitude, String origin, String name, String subtitle) {
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.origin = origin;
        this.name = name;
        this.subtitle = subtitle;
    }
}
