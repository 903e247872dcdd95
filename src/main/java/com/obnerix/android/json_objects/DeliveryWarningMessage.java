package com.obnerix.android.json_objects;

/** Gson shape of a delivery warning response: {"status": true, "message": "..."}. */
public final class DeliveryWarningMessage {
    private boolean status;
    private String message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
