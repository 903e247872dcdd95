package unnamed;

/**
 * A drugstore of the drugstore lists (all, favorites, change dialog, map): the fields of the
 * drugstores response. name and color are the drugstore's label and its colour.
 */
public final class Drugstore {
    public int id;
    public String address;
    public String pureAddress;
    public String workTime;
    public String phone;
    public double latitude;
    public double longitude;
    public Double distance;
    public boolean favorite;
    public String name;
    public String color;
    public String metroStation;
    public String district;
    /** The position in the server's response (the first sort order). */
    public int number;
    public boolean checked;
    public boolean yandexDelivery;
    public boolean specialOffer;
    /** Whether the name matched the last search of the drugstore list (DrugstoreListFragment). */
    public boolean matchesQuery;

    /** The last argument marks the arguments that were left to default; every default is null, 0 or false. */
    public Drugstore(int id, String address, String pureAddress, String workTime, String phone, double latitude,
                     double longitude, Double distance, boolean favorite, String name, String color,
                     String metroStation, String district, int number, boolean checked, boolean yandexDelivery,
                     int defaults) {
        this(id, address, pureAddress, workTime, phone, latitude, longitude, distance, favorite, name, color,
                metroStation, district, number, checked, yandexDelivery, false);
    }

    public Drugstore(int id, String address, String pureAddress, String workTime, String phone, double latitude,
                     double longitude, Double distance, boolean favorite, String name, String color,
                     String metroStation, String district, int number, boolean checked, boolean yandexDelivery,
                     boolean specialOffer) {
        this.id = id;
        this.address = address;
        this.pureAddress = pureAddress;
        this.workTime = workTime;
        this.phone = phone;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
        this.favorite = favorite;
        this.name = name;
        this.color = color;
        this.metroStation = metroStation;
        this.district = district;
        this.number = number;
        this.checked = checked;
        this.yandexDelivery = yandexDelivery;
        this.specialOffer = specialOffer;
    }
}
