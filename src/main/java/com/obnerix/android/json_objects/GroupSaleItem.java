/*
 * Holds one product card within a group sale. It carries identity, name, firm, price, image paths,
 * sale figures, brand, label texts and colours, gift text and a lenses flag. All fields are final
 * except giftPriceString and lenses, which have setters. Most values are strings, and recepture is
 * an int rather than a boolean.
 */
package com.obnerix.android.json_objects;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class GroupSaleItem {
    private final String id;
    private final String name;
    private final String firm;
    private final String price;
    private final String imagePath;
    private final String rlsImagePath;
    private final String cardTitle;
    private final String cardVisible;
    private final String salePercent;
    private final String saleRub;
    private final String salePrice;
    private final String thumbnailCard;
    /**
     * Stored as an int and returned unchanged by getRecepture, so no set of allowed values is
     * enforced here.
     */
    private final int recepture;
    private final String saleNumber;
    private final String saleTitle;
    private final String brendName;
    private final String brendCorrected;
    private final String groupSale;
    private final String label;
    private final String labelColor;
    private final String labelKit;
    private final String labelKitColor;
    private final String labelGift;
    private final String messageGift;
    /**
     * giftPriceString is mutable and may be set to null at any time.
     */
    private String giftPriceString;
    private boolean lenses;

    /**
     * Only id, name, firm, price, imagePath, rlsImagePath and brendName are null-checked and throw
     * on null. The other seventeen strings are stored as given and may be null.
     */
    public GroupSaleItem(String id, String name, String firm, String price, String imagePath, String rlsImagePath, String cardTitle, String cardVisible, String salePercent, String saleRub, String salePrice, String thumbnailCard, int recepture, String saleNumber, String saleTitle, String brendName, String brendCorrected, String groupSale, String label, String labelColor, String labelKit, String labelKitColor, String labelGift, String messageGift, String giftPriceString, boolean lenses) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(firm, "firm");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        Intrinsics.checkNotNullParameter(rlsImagePath, "rlsImagePath");
        Intrinsics.checkNotNullParameter(brendName, "brendName");
        this.id = id;
        this.name = name;
        this.firm = firm;
        this.price = price;
        this.imagePath = imagePath;
        this.rlsImagePath = rlsImagePath;
        this.cardTitle = cardTitle;
        this.cardVisible = cardVisible;
        this.salePercent = salePercent;
        this.saleRub = saleRub;
        this.salePrice = salePrice;
        this.thumbnailCard = thumbnailCard;
        this.recepture = recepture;
        this.saleNumber = saleNumber;
        this.saleTitle = saleTitle;
        this.brendName = brendName;
        this.brendCorrected = brendCorrected;
        this.groupSale = groupSale;
        this.label = label;
        this.labelColor = labelColor;
        this.labelKit = labelKit;
        this.labelKitColor = labelKitColor;
        this.labelGift = labelGift;
        this.messageGift = messageGift;
        this.giftPriceString = giftPriceString;
        this.lenses = lenses;
    }

    public final String getBrendCorrected() {
        return this.brendCorrected;
    }

    public final String getBrendName() {
        return this.brendName;
    }

    public final String getCardTitle() {
        return this.cardTitle;
    }

    public final String getCardVisible() {
        return this.cardVisible;
    }

    public final String getFirm() {
        return this.firm;
    }

    public final String getGiftPriceString() {
        return this.giftPriceString;
    }

    public final String getGroupSale() {
        return this.groupSale;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getLabelColor() {
        return this.labelColor;
    }

    public final String getLabelGift() {
        return this.labelGift;
    }

    public final String getLabelKit() {
        return this.labelKit;
    }

    public final String getLabelKitColor() {
        return this.labelKitColor;
    }

    public final boolean getLenses() {
        return this.lenses;
    }

    public final String getMessageGift() {
        return this.messageGift;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPrice() {
        return this.price;
    }

    public final int getRecepture() {
        return this.recepture;
    }

    public final String getRlsImagePath() {
        return this.rlsImagePath;
    }

    public final String getSaleNumber() {
        return this.saleNumber;
    }

    public final String getSalePercent() {
        return this.salePercent;
    }

    public final String getSalePrice() {
        return this.salePrice;
    }

    public final String getSaleRub() {
        return this.saleRub;
    }

    public final String getSaleTitle() {
        return this.saleTitle;
    }

    public final String getThumbnailCard() {
        return this.thumbnailCard;
    }

    public final void setGiftPriceString(String giftPriceString) {
        this.giftPriceString = giftPriceString;
    }

    public final void setLenses(boolean lenses) {
        this.lenses = lenses;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with its default.
    public GroupSaleItem(String id, String name, String firm, String price, String imagePath, String rlsImagePath, String cardTitle, String cardVisible, String salePercent, String saleRub, String salePrice, String thumbnailCard, int recepture, String saleNumber, String saleTitle, String brendName, String brendCorrected, String groupSale, String label, String labelColor, String labelKit, String labelKitColor, String labelGift, String messageGift, String giftPriceString, boolean lenses, int mask, DefaultConstructorMarker marker) {
        // Bit k of mask stands for parameter k, counted from zero, but only bits 18 to 25 are
        // tested, covering label through lenses. The first eighteen arguments always pass through
        // unchanged. For example, mask 0x3000000 sets bits 24 and 25, so giftPriceString becomes
        // null and lenses false, while every other argument is kept.
        this(id, name, firm, price, imagePath, rlsImagePath, cardTitle, cardVisible, salePercent, saleRub, salePrice, thumbnailCard, recepture, saleNumber, saleTitle, brendName, brendCorrected, groupSale, (mask & 262144) != 0 ? null : label, (mask & 524288) != 0 ? null : labelColor, (mask & 1048576) != 0 ? null : labelKit, (mask & 2097152) != 0 ? null : labelKitColor, (mask & 4194304) != 0 ? null : labelGift, (mask & 8388608) != 0 ? null : messageGift, (mask & 16777216) != 0 ? null : giftPriceString, (mask & 33554432) != 0 ? false : lenses);
    }
}
