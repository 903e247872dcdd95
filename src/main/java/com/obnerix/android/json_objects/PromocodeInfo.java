package com.obnerix.android.json_objects;

import androidx.annotation.Keep;

/** The /v2/promocode/info answer: status is the text "true" when the cart shows the message. */
@Keep
public final class PromocodeInfo {
    private String status;
    private String message;

    public final String getStatus() {
        return status;
    }

    public final String getMessage() {
        return message;
    }
}
