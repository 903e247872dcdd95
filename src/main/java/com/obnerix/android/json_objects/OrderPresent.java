/*
 * Holds a gift item for an order with an id, name, firm, price and two image paths, all mutable.
 * The constructor gives name and firm empty strings, and their setters refuse null, so those two
 * are never null. The image paths are unchecked and can stay null.
 */
package com.obnerix.android.json_objects;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class OrderPresent {
    private String firm;
    private int id;
    private String imagePath;
    private String name;
    /**
     * price is a double, unlike the string prices used in the other classes here.
     */
    private double price;
    private String rlsImagePath;

    /**
     * id starts at 1, not 0. price stays 0.0 and both image paths stay null, because only these
     * three fields are assigned.
     */
    public OrderPresent() {
        this.id = 1;
        this.name = "";
        this.firm = "";
    }

    public final String getFirm() {
        return this.firm;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final String getName() {
        return this.name;
    }

    public final double getPrice() {
        return this.price;
    }

    public final String getRlsImagePath() {
        return this.rlsImagePath;
    }

    public final void setFirm(String firm) {
        Intrinsics.checkNotNullParameter(firm, "<set-?>");
        this.firm = firm;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setPrice(double price) {
        this.price = price;
    }

    public final void setRlsImagePath(String rlsImagePath) {
        this.rlsImagePath = rlsImagePath;
    }
}
