package unnamed;

import java.util.ArrayList;

/**
 * A drugstore row of the drugstore choice and map screens: the drugstore fields of the stocks
 * response, with the stocks, products and gifts that it holds.
 */
public final class ClickItem {
    public final int id;
    public final String address;
    public final String pureAddress;
    public final String working;
    public final String phones;
    public final double lat;
    public final double lng;
    public final double minPrice;
    public final ArrayList stocks;
    public final Double distance;
    public boolean favorite;
    public final String district;
    public final String metro;
    public final String label;
    public final String labelColor;
    public final Integer giftId;
    public final String giftBanner;
    public final String isGift;
    public final String modalGiftTitle;
    public final String modalGiftMessage1;
    public final String modalGiftMessage2;
    public final String giftPriceString;
    public final ArrayList products;
    public final ArrayList gifts;
    public final int index;
    public final boolean expressDelivery;
    public final boolean rare;

    public ClickItem(int id, String address, String pureAddress, String working, String phones, double lat,
                     double lng, double minPrice, ArrayList stocks, Double distance, boolean favorite,
                     String district, String metro, String label, String labelColor, Integer giftId,
                     String giftBanner, String isGift, String modalGiftTitle, String modalGiftMessage1,
                     String modalGiftMessage2, String giftPriceString, ArrayList products, ArrayList gifts,
                     int index, boolean expressDelivery, boolean rare) {
        this.id = id;
        this.address = address;
        this.pureAddress = pureAddress;
        this.working = working;
        this.phones = phones;
        this.lat = lat;
        this.lng = lng;
        this.minPrice = minPrice;
        this.stocks = stocks;
        this.distance = distance;
        this.favorite = favorite;
        this.district = district;
        this.metro = metro;
        this.label = label;
        this.labelColor = labelColor;
        this.giftId = giftId;
        this.giftBanner = giftBanner;
        this.isGift = isGift;
        this.modalGiftTitle = modalGiftTitle;
        this.modalGiftMessage1 = modalGiftMessage1;
        this.modalGiftMessage2 = modalGiftMessage2;
        this.giftPriceString = giftPriceString;
        this.products = products;
        this.gifts = gifts;
        this.index = index;
        this.expressDelivery = expressDelivery;
        this.rare = rare;
    }
}
