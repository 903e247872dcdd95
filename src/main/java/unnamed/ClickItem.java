package unnamed;

import java.util.ArrayList;

/**
 * A drugstore row of the drugstore choice and map screens: the drugstore fields of the stocks
 * response, with the stocks, delivery products and gifts that it offers. The list screen
 * searches by title and sorts by count (the server's order), name, price or title.
 */
public final class ClickItem {
    public final int id;
    public final String address;
    /** The address shown and searched (the list's title and alphabetical key). */
    public final String title;
    public final String name;
    public final String pureAddress;
    public final String working;
    public final String phones;
    public final double latitude;
    public final double longitude;
    /** The lowest price here; the map screen replaces it by the first stock's or product's. */
    public double price;
    public final ArrayList stocks;
    /** The stocks (CartItem rows) under the name that ChooseDrugstoreFragment reads. */
    public final ArrayList products;
    public final Double distance;
    public boolean favorite;
    public final String district;
    /** The metro station: the list filters by it where drugstores have one, else by district. */
    public final String network;
    public final String label;
    public final String labelColor;
    public final Integer giftId;
    public final String giftBanner;
    public final String isGift;
    public final String modalGiftTitle;
    public final String modalGiftMessage1;
    public final String modalGiftMessage2;
    public final String giftPriceString;
    public final ArrayList deliveryProducts;
    public final ArrayList gifts;
    /** The position in the server's response. */
    public final int count;
    public final boolean yandexDeliveryAvailable;
    public final boolean rare;
    public boolean selected;
    public int position;

    public ClickItem(int id, String address, String pureAddress, String working, String phones, double latitude,
                     double longitude, double price, ArrayList stocks, Double distance, boolean favorite,
                     String district, String metro, String label, String labelColor, Integer giftId,
                     String giftBanner, String isGift, String modalGiftTitle, String modalGiftMessage1,
                     String modalGiftMessage2, String giftPriceString, ArrayList deliveryProducts, ArrayList gifts,
                     int index, boolean yandexDeliveryAvailable, boolean rare) {
        this.id = id;
        this.address = address;
        this.title = address;
        this.name = address;
        this.pureAddress = pureAddress;
        this.working = working;
        this.phones = phones;
        this.latitude = latitude;
        this.longitude = longitude;
        this.price = price;
        this.stocks = stocks;
        this.products = stocks;
        this.distance = distance;
        this.favorite = favorite;
        this.district = district;
        this.network = metro;
        this.label = label;
        this.labelColor = labelColor;
        this.giftId = giftId;
        this.giftBanner = giftBanner;
        this.isGift = isGift;
        this.modalGiftTitle = modalGiftTitle;
        this.modalGiftMessage1 = modalGiftMessage1;
        this.modalGiftMessage2 = modalGiftMessage2;
        this.giftPriceString = giftPriceString;
        this.deliveryProducts = deliveryProducts;
        this.gifts = gifts;
        this.count = index;
        this.yandexDeliveryAvailable = yandexDeliveryAvailable;
        this.rare = rare;
        this.category = address;
        this.workingHours = working;
        this.phone = phones;
        this.color = labelColor;
        this.workTime = working;
        this.labelText = label;
        this.extraProducts = deliveryProducts;
        this.photos = gifts;
        this.imageUrl = giftBanner;
        this.mediaId = giftId;
        this.canRequest = rare;
        this.showStatus = yandexDeliveryAvailable;
    }

    /**
     * The names under which the drugstore chooser's card (DrugstoreAdapter) reads the row: workTime
     * the working hours, labelText the label, extraProducts the delivery products, photos the gift
     * products (shown in the card's gift slider), imageUrl the gift banner and mediaId the gift's id
     * (no gift, no picture), canRequest the rare flag (the card offers a request when it has nothing
     * in stock), showStatus the express delivery.
     */
    public final String workTime;
    public final String labelText;
    public final ArrayList extraProducts;
    public final ArrayList photos;
    public final String imageUrl;
    public final Integer mediaId;
    public final boolean canRequest;
    public final boolean showStatus;

    /**
     * The names under which the drugstore map's card reads the row: category is the address,
     * workingHours the working hours, phone the phones and color the label's colour.
     */
    public final String category;
    public final String workingHours;
    public final String phone;
    public final String color;
}
