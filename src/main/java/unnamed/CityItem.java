package unnamed;

/** One city of the region and city-search lists (RegionListCallback, CitySearchCallback). */
public final class CityItem {
    public final int region;
    public final int id;
    public final String name;

    public CityItem(int region, int id, String name) {
        this.region = region;
        this.id = id;
        this.name = name;
    }
}
