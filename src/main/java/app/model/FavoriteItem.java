package app.model;

/**
 * A row of the favourite pharmacies list and of the region's pharmacy list: the fields of the
 * drugstores response. favorite is "1" in the response; the heart button flips it.
 */
public final class FavoriteItem {
    public final String id;
    public final String address;
    public final String pureAddress;
    public final String workingHours;
    public final String phone;
    public final Double latitude;
    public final Double longitude;
    public final Double distance;
    public boolean favorite;
    public final String label;
    public final String labelColor;
    /** address under the name that the list's search (SearchQueryListener kind 3) matches the query against. */
    public final String name;

    public FavoriteItem(String id, String address, String pureAddress, String workingHours, String phone,
            Double latitude, Double longitude, Double distance, boolean favorite, String label, String labelColor) {
        this.id = id;
        this.address = address;
        this.pureAddress = pureAddress;
        this.workingHours = workingHours;
        this.phone = phone;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
        this.favorite = favorite;
        this.label = label;
        this.labelColor = labelColor;
        this.name = address;
    }
}
