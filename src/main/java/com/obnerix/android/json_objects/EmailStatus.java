package com.obnerix.android.json_objects;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Mutable result holder. email_status is a boxed Integer and can be set to null.
 */
@Keep
public final class EmailStatus {
    private boolean status;
    private Integer email_status;

    public EmailStatus() {
        // Mask 3 sets both bits, so status starts false and email_status starts at 0, not null.
        this(false,null,3,null);
    }

    public final Integer getEmail_status() {
        return this.email_status;
    }

    public final boolean getStatus() {
        return this.status;
    }

    public final void setEmail_status(Integer email_status) {
        this.email_status = email_status;
    }

    public final void setStatus(boolean status) {
        this.status = status;
    }

    public EmailStatus(boolean status, Integer email_status) {
        this.status = status;
        this.email_status = email_status;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with its default.
    public EmailStatus(boolean status, Integer email_status, int mask, DefaultConstructorMarker marker) {
        // The default here is 0, not null; an explicit null passed with bit 2 clear is kept as
        // null.
        this((mask & 1) != 0 ? false : status, (mask & 2) != 0 ? Integer.valueOf(0) : email_status);
    }
}
