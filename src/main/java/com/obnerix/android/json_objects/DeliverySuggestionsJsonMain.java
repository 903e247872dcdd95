/*
 * Wraps a list of DeliverySuggestionsJson entries with a boolean status. The list must be
 * non-null, but it may be empty.
 */
package com.obnerix.android.json_objects;

import androidx.annotation.Keep;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class DeliverySuggestionsJsonMain {
    private final boolean status;
    private final List<DeliverySuggestionsJson> data;

    /**
     * Only data is checked. status is a primitive and cannot be null.
     */
    public DeliverySuggestionsJsonMain(boolean status, List<DeliverySuggestionsJson> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.status = status;
        this.data = data;
    }

    public final List<DeliverySuggestionsJson> getData() {
        return this.data;
    }

    public final boolean getStatus() {
        return this.status;
    }
}
