/*
 * Pair that takes a LoadingIndicator's source as a RequestSource and its context as an Integer,
 * throwing ClassCastException when either has another type. equals compares both fields
 * null-safely through Intrinsics.areEqual, and hashCode hashes them with two fixed null slots, so
 * equal pairs hash alike.
 */
package app.helpers;
import kotlin.jvm.internal.Intrinsics;


import unnamed.LoadingIndicator;

import java.util.Arrays;

public final class KeyValuePair {
    public final RequestSource first;
    public final Integer second;

    public KeyValuePair(LoadingIndicator requestHolder) {
        this.first = (RequestSource) requestHolder.source;
        this.second = (Integer) requestHolder.context;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyValuePair)) {
            return false;
        }
        KeyValuePair keyValuePair = (KeyValuePair) obj;
        RequestSource requestSource = keyValuePair.first;
        Object absent = null;
        return Intrinsics.areEqual(this.first, requestSource) && Intrinsics.areEqual(this.second, keyValuePair.second) && Intrinsics.areEqual(null, absent) && Intrinsics.areEqual(null, absent);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.first, this.second, null, null});
    }
}
