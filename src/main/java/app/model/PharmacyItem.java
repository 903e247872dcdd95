package app.model;

import unnamed.DeliveryProduct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A drugstore row of the rare-product drugstore list and map: the fields of the drugstores
 * response. highlighted is the response's promo flag (the row shows its badge); the stock lists
 * are filled after construction.
 */
public final class PharmacyItem {
    public final String id;
    public final String address;
    public final String pureAddress;
    public final String workingHours;
    public final String phone;
    public final double latitude;
    public final double longitude;
    public String price;
    /** A price that the response fixes for the drugstore; without it the map derives one from the stock. */
    public String fixedPrice;
    public List additionalStock;
    public final Double distance;
    public boolean favorite;
    public final boolean highlighted;
    public final String district;
    public final String metro;
    public final String label;
    public final String labelColor;
    /**
     * Why the drugstore takes no order; a row with one doesn't open the map (DispatchingClickListener
     * kind 9). The rare drugstores response carries none, so it stays null.
     */
    public String disabledMessage;
    public boolean selected;
    /** The name that the map's card and the list's search show: the response names a drugstore by its address. */
    public String name;
    /** The drugstore's stock rows (cardTitle, salePrice, disabled ... as text; "null" marks an absent field). */
    public ArrayList<HashMap<String, String>> products = new ArrayList<>();
    /** The products that the drugstore delivers. */
    public ArrayList<DeliveryProduct> items = new ArrayList<>();
    public List extras = new ArrayList();
    public Integer giftCode;
    public List giftProducts = new ArrayList();
    public String modalTitle;
    public String modalMessage1;
    public String modalMessage2;
    public String giftPrice;

    /** The last argument marks the arguments that were left to default (selected, the lists, the gift): it is unused. */
    public PharmacyItem(String id, String address, String pureAddress, String workingHours, String phone,
                        double latitude, double longitude, String price, List additionalStock, Double distance,
                        boolean favorite, boolean highlighted, String district, String metro, String label,
                        String labelColor, int defaults) {
        this.id = id;
        this.address = address;
        this.name = address;
        this.pureAddress = pureAddress;
        this.workingHours = workingHours;
        this.phone = phone;
        this.latitude = latitude;
        this.longitude = longitude;
        this.price = price;
        this.additionalStock = additionalStock;
        this.distance = distance;
        this.favorite = favorite;
        this.highlighted = highlighted;
        this.district = district;
        this.metro = metro;
        this.label = label;
        this.labelColor = labelColor;
    }
}
