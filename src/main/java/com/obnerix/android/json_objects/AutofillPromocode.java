/*
 * Holds a promocode response with a success flag, the code itself and a message. All three fields
 * are mutable and unchecked, so any of them may be null or be replaced after construction. The
 * @Keep annotation stops code shrinking from removing or renaming the class and its members.
 */
package com.obnerix.android.json_objects;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class AutofillPromocode {
    private boolean status;
    private String promocode;
    private String message;

    public AutofillPromocode() {
        // Mask 7 is binary 111, so all three bits are set and every argument takes its default:
        // status false, promocode and message null.
        this(false,null,null,7,null);
    }

    public final String getMessage() {
        return message;
    }

    public final String getPromocode() {
        return promocode;
    }

    public final boolean getStatus() {
        return status;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setPromocode(String promocode) {
        this.promocode = promocode;
    }

    public final void setStatus(boolean status) {
        this.status = status;
    }

    public AutofillPromocode(boolean status, String promocode, String message) {
        this.status = status;
        this.promocode = promocode;
        this.message = message;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with its default.
    public AutofillPromocode(boolean status, String promocode, String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : status, (mask & 2) != 0 ? null : promocode, (mask & 4) != 0 ? null : message);
    }
}
