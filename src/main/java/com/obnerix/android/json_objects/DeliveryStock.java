/*
 * Holds one product offer at one drugstore, combining store identity, product details, price and
 * sale data, label texts with colours, and a recepture flag. Every field is final with only a
 * getter, so an instance is fixed once built. Prices, quantities and sale figures are stored as
 * strings. Nothing here parses them, so any numeric handling happens wherever they are read.
 */
package com.obnerix.android.json_objects;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class DeliveryStock {

    private final String drugstoreId;
    private final String drugstoreAddress;
    private final String productId;
    private final String productName;
    private final String productFirm;
    private final String productImagePath;
    private final String productRlsImagePath;
    private final String price;
    /**
     * maxQuantity is a string, like price, so it is never range-checked here.
     */
    private final String maxQuantity;
    private final String cardTitle;
    private final String salePrice;
    private final String saleNumber;
    private final String saleTitle;
    private final String saleLabel;
    private final String expiry;
    private final String label;
    private final String labelColor;
    private final String labelKit;
    private final String labelKitColor;
    /**
     * This is the only non-string field, so it always has a value, and it is false only when
     * passed false.
     */
    private final boolean isRecepture;

    /**
     * Only the first nine parameters, drugstoreId through maxQuantity, are null-checked and throw
     * on null. The ten strings from cardTitle to labelKitColor are stored as given and may be
     * null, so readers of those getters must handle null.
     */
    public DeliveryStock(String drugstoreId, String drugstoreAddress, String productId, String productName, String productFirm, String productImagePath, String productRlsImagePath, String price, String maxQuantity, String cardTitle, String salePrice, String saleNumber, String saleTitle, String saleLabel, String expiry, String label, String labelColor, String labelKit, String labelKitColor, boolean isRecepture) {
        Intrinsics.checkNotNullParameter(drugstoreId, "drugstoreId");
        Intrinsics.checkNotNullParameter(drugstoreAddress, "drugstoreAddress");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(productName, "productName");
        Intrinsics.checkNotNullParameter(productFirm, "productFirm");
        Intrinsics.checkNotNullParameter(productImagePath, "productImagePath");
        Intrinsics.checkNotNullParameter(productRlsImagePath, "productRlsImagePath");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(maxQuantity, "maxQuantity");
        this.drugstoreId = drugstoreId;
        this.drugstoreAddress = drugstoreAddress;
        this.productId = productId;
        this.productName = productName;
        this.productFirm = productFirm;
        this.productImagePath = productImagePath;
        this.productRlsImagePath = productRlsImagePath;
        this.price = price;
        this.maxQuantity = maxQuantity;
        this.cardTitle = cardTitle;
        this.salePrice = salePrice;
        this.saleNumber = saleNumber;
        this.saleTitle = saleTitle;
        this.saleLabel = saleLabel;
        this.expiry = expiry;
        this.label = label;
        this.labelColor = labelColor;
        this.labelKit = labelKit;
        this.labelKitColor = labelKitColor;
        this.isRecepture = isRecepture;
    }

    public final String getCardTitle() {
        return this.cardTitle;
    }

    public final String getDrugstoreAddress() {
        return this.drugstoreAddress;
    }

    public final String getDrugstoreId() {
        return this.drugstoreId;
    }

    public final String getExpiry() {
        return this.expiry;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getLabelColor() {
        return this.labelColor;
    }

    public final String getLabelKit() {
        return this.labelKit;
    }

    public final String getLabelKitColor() {
        return this.labelKitColor;
    }

    public final String getMaxQuantity() {
        return this.maxQuantity;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getProductFirm() {
        return this.productFirm;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final String getProductImagePath() {
        return this.productImagePath;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final String getProductRlsImagePath() {
        return this.productRlsImagePath;
    }

    public final String getSaleLabel() {
        return this.saleLabel;
    }

    public final String getSaleNumber() {
        return this.saleNumber;
    }

    public final String getSalePrice() {
        return this.salePrice;
    }

    public final String getSaleTitle() {
        return this.saleTitle;
    }

    /**
     * This getter is named after the field itself, not with a get prefix, and it returns the
     * primitive flag.
     */
    public final boolean isRecepture() {
        return this.isRecepture;
    }
}
