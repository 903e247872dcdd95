/*
 * Describes one drugstore offering delivery. It holds the store's details, gift and discount data,
 * a list of DeliveryStock entries and a list of gift products. Every field except giftProducts is
 * final. The constructor rejects null for all nineteen parameters, so no getter here returns null
 * unless a field is bypassed. Coordinates, prices and the gift flag are all kept as strings, and
 * nothing here converts them.
 */
package com.obnerix.android.json_objects;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.model.ProductOffer;

@Keep
public final class DeliveryStockMain {
    private final String id;
    private final String address;
    private final String working;
    private final String phones;
    private final String lat;
    private final String lng;
    private final String promo;
    private final String favorite;
    private final String district;
    private final String minPrice;
    private final String discountKitId;
    private final String giftId;
    /**
     * isGift is a string, not a boolean, so any truth test on it is left to the reader of
     * isGift().
     */
    private final String isGift;
    private final String modalGiftTitle;
    private final String modalGiftMessage1;
    private final String modalGiftMessage2;
    private final String giftPriceString;
    /**
     * The list reference is fixed, but the getter hands out that same list, so its contents can
     * still be changed by callers.
     */
    private final List<DeliveryStock> stocks;
    /**
     * This is the only reassignable field, replaced through setGiftProducts, which also refuses
     * null.
     */
    private List<ProductOffer> giftProducts;

    /**
     * Every parameter, including both lists, is checked before any field is set, so one null
     * argument aborts construction with no partial state.
     */
    public DeliveryStockMain(String id, String address, String working, String phones, String lat, String lng, String promo, String favorite, String district, String minPrice, String discountKitId, String giftId, String isGift, String modalGiftTitle, String modalGiftMessage1, String modalGiftMessage2, String giftPriceString, List<DeliveryStock> stocks, List<ProductOffer> giftProducts) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(working, "working");
        Intrinsics.checkNotNullParameter(phones, "phones");
        Intrinsics.checkNotNullParameter(lat, "lat");
        Intrinsics.checkNotNullParameter(lng, "lng");
        Intrinsics.checkNotNullParameter(promo, "promo");
        Intrinsics.checkNotNullParameter(favorite, "favorite");
        Intrinsics.checkNotNullParameter(district, "district");
        Intrinsics.checkNotNullParameter(minPrice, "minPrice");
        Intrinsics.checkNotNullParameter(discountKitId, "discountKitId");
        Intrinsics.checkNotNullParameter(giftId, "giftId");
        Intrinsics.checkNotNullParameter(isGift, "isGift");
        Intrinsics.checkNotNullParameter(modalGiftTitle, "modalGiftTitle");
        Intrinsics.checkNotNullParameter(modalGiftMessage1, "modalGiftMessage1");
        Intrinsics.checkNotNullParameter(modalGiftMessage2, "modalGiftMessage2");
        Intrinsics.checkNotNullParameter(giftPriceString, "giftPriceString");
        Intrinsics.checkNotNullParameter(stocks, "stocks");
        Intrinsics.checkNotNullParameter(giftProducts, "giftProducts");
        this.id = id;
        this.address = address;
        this.working = working;
        this.phones = phones;
        this.lat = lat;
        this.lng = lng;
        this.promo = promo;
        this.favorite = favorite;
        this.district = district;
        this.minPrice = minPrice;
        this.discountKitId = discountKitId;
        this.giftId = giftId;
        this.isGift = isGift;
        this.modalGiftTitle = modalGiftTitle;
        this.modalGiftMessage1 = modalGiftMessage1;
        this.modalGiftMessage2 = modalGiftMessage2;
        this.giftPriceString = giftPriceString;
        this.stocks = stocks;
        this.giftProducts = giftProducts;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getDiscountKitId() {
        return this.discountKitId;
    }

    public final String getDistrict() {
        return this.district;
    }

    public final String getFavorite() {
        return this.favorite;
    }

    public final String getGiftId() {
        return this.giftId;
    }

    public final String getGiftPriceString() {
        return this.giftPriceString;
    }

    public final List<ProductOffer> getGiftProducts() {
        return this.giftProducts;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLat() {
        return this.lat;
    }

    public final String getLng() {
        return this.lng;
    }

    public final String getMinPrice() {
        return this.minPrice;
    }

    public final String getModalGiftMessage1() {
        return this.modalGiftMessage1;
    }

    public final String getModalGiftMessage2() {
        return this.modalGiftMessage2;
    }

    public final String getModalGiftTitle() {
        return this.modalGiftTitle;
    }

    public final String getPhones() {
        return this.phones;
    }

    public final String getPromo() {
        return this.promo;
    }

    /**
     * The stored list object itself is returned, not a copy.
     */
    public final List<DeliveryStock> getStocks() {
        return this.stocks;
    }

    public final String getWorking() {
        return this.working;
    }

    public final String isGift() {
        return this.isGift;
    }

    public final void setGiftProducts(List<ProductOffer> giftProducts) {
        Intrinsics.checkNotNullParameter(giftProducts, "<set-?>");
        this.giftProducts = giftProducts;
    }

    // Default-arguments constructor: bit 0x40000 in mask replaces giftProducts with an empty list.
    public DeliveryStockMain(String id, String address, String working, String phones, String lat, String lng, String promo, String favorite, String district, String minPrice, String discountKitId, String giftId, String isGift, String modalGiftTitle, String modalGiftMessage1, String modalGiftMessage2, String giftPriceString, List stocks, List giftProducts, int mask, DefaultConstructorMarker marker) {
        // 262144 is 1 shifted left 18 places, matching giftProducts as the nineteenth parameter,
        // counted from zero. Every other mask bit is ignored, so the other eighteen arguments pass
        // through unchanged and are still null-checked by the main constructor. Building a new
        // ArrayList per call gives each instance its own list rather than a shared one.
        this(id, address, working, phones, lat, lng, promo, favorite, district, minPrice, discountKitId, giftId, isGift, modalGiftTitle, modalGiftMessage1, modalGiftMessage2, giftPriceString, stocks, (mask & 262144) != 0 ? new ArrayList() : giftProducts);
    }
}
