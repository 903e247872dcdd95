/*
 * Holds one address suggestion, split into the full address, city, street, street type, a street
 * identifier and a with_house value. Each field is final and non-null, and the getter names keep
 * the snake_case field names.
 */
package com.obnerix.android.json_objects;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class DeliverySuggestionsJson {
    private final String address;
    private final String city;
    private final String street_kladr_id;
    private final String street;
    private final String street_type;
    private final String with_house;

    /**
     * All six parameters are null-checked in order, and the first null one throws before any field
     * is set. Empty strings are accepted.
     */
    public DeliverySuggestionsJson(String address, String city, String street_kladr_id, String street, String street_type, String with_house) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(street_kladr_id, "street_kladr_id");
        Intrinsics.checkNotNullParameter(street, "street");
        Intrinsics.checkNotNullParameter(street_type, "street_type");
        Intrinsics.checkNotNullParameter(with_house, "with_house");
        this.address = address;
        this.city = city;
        this.street_kladr_id = street_kladr_id;
        this.street = street;
        this.street_type = street_type;
        this.with_house = with_house;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getStreet() {
        return this.street;
    }

    public final String getStreet_kladr_id() {
        return this.street_kladr_id;
    }

    public final String getStreet_type() {
        return this.street_type;
    }

    /**
     * with_house is returned as a string even though its name reads like a flag, so callers must
     * interpret its text themselves.
     */
    public final String getWith_house() {
        return this.with_house;
    }
}
