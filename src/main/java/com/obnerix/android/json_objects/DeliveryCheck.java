/*
 * Holds a delivery check result as a boolean status plus an optional warning text. Both fields are
 * mutable and unchecked.
 */
package com.obnerix.android.json_objects;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class DeliveryCheck {
    private boolean status;
    private String deliveryWarning;

    public DeliveryCheck() {
        // Mask 3 is binary 11, so status becomes false and deliveryWarning null.
        this(false,null,3,null);
    }

    public final String getDeliveryWarning() {
        return this.deliveryWarning;
    }

    public final boolean getStatus() {
        return this.status;
    }

    public final void setDeliveryWarning(String deliveryWarning) {
        this.deliveryWarning = deliveryWarning;
    }

    public final void setStatus(boolean status) {
        this.status = status;
    }

    public DeliveryCheck(boolean status, String deliveryWarning) {
        this.status = status;
        this.deliveryWarning = deliveryWarning;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with its default.
    public DeliveryCheck(boolean status, String deliveryWarning, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : status, (mask & 2) != 0 ? null : deliveryWarning);
    }
}
