package com.obnerix.android.json_objects;

import androidx.annotation.Keep;

/**
 * The reply to a feedback or contact message: whether it was taken, and the server's message.
 */
@Keep
public final class Contact {
    private boolean status;
    private String message;

    public final boolean getStatus() {
        return this.status;
    }

    public final String getMessage() {
        return this.message;
    }
}
