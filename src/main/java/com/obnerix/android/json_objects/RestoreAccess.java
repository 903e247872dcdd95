package com.obnerix.android.json_objects;

import androidx.annotation.Keep;

/** Answer of the restore-access request: whether it succeeded and the server's message. */
@Keep
public final class RestoreAccess {
    private boolean status;
    private String message;

    public final String getMessage() {
        return this.message;
    }

    public final boolean getStatus() {
        return this.status;
    }
}
