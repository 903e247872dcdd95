package app.callbacks2;

import java.util.ArrayList;
import java.util.List;

/**
 * The drugstore that the map's card shows (DrugstoreMapFragment.showDrugstoreCard): its contact
 * fields, its stock rows (productItems, one page of the card's pager each, count of them) and the
 * products that it delivers (ProductPagerAdapter2 hands them to the product page when there are no
 * stock rows).
 */
public final class DrugstoreCardModel {
    public final String id;
    public final String address;
    public final String working;
    public final String phones;
    public final double lat;
    public final double lng;
    public final String minPrice;
    public final ArrayList productItems;
    public final int count;
    public final List products;

    public DrugstoreCardModel(String id, String address, String working, String phones, double lat, double lng,
                              String minPrice, ArrayList productItems, int count, List products) {
        this.id = id;
        this.address = address;
        this.working = working;
        this.phones = phones;
        this.lat = lat;
        this.lng = lng;
        this.minPrice = minPrice;
        this.productItems = productItems;
        this.count = count;
        this.products = products;
    }
}
