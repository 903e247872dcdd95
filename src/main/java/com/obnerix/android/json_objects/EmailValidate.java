/*
 * Holds an email validation result as a boolean status and an optional message, both mutable and
 * unchecked.
 */
package com.obnerix.android.json_objects;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class EmailValidate {
    private boolean status;
    private String message;

    public EmailValidate() {
        // Mask 3 selects both defaults, giving status false and message null.
        this(false,null,3,null);
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean getStatus() {
        return this.status;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStatus(boolean status) {
        this.status = status;
    }

    public EmailValidate(boolean status, String message) {
        this.status = status;
        this.message = message;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with its default.
    public EmailValidate(boolean status, String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : status, (mask & 2) != 0 ? null : message);
    }
}
