package app.callbacks2;

/**
 * One drugstore of the map screen, built from an item of the drugstore list response. distance
 * is in meters and null when the user's position is unknown.
 */
public class DrugStoreItem {
    public double latitude;
    public double longitude;
    public String name;
    public String workTime;
    public String id;
    public String phone;
    public Double distance;
    public boolean isFavorite;
    public String label;
    public String labelColor;

    public DrugStoreItem(double latitude, double longitude, String name, String workTime, String id, String phone, Double distance, boolean isFavorite, String label, String labelColor) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.workTime = workTime;
        this.id = id;
        this.phone = phone;
        this.distance = distance;
        this.isFavorite = isFavorite;
        this.label = label;
        this.labelColor = labelColor;
    }
}
