/*
 * Lazily builds and caches two views over an ArrayMapView's storage: a DeferProductsFragment
 * returned as a Map and a CartBookingFragment returned as a Set. equals, hashCode and toString all
 * go through the map view, and the last two read its backingMap.
 */
package app.helpers;
import unnamed.CartBookingFragment;
import unnamed.DeferProductsFragment;

import java.util.Map;
import java.util.Set;

public abstract class MapViewBase {
    public transient DeferProductsFragment mapCache;
    /**
     * Both caches are transient, so after deserialization they start null and are rebuilt on first
     * access.
     */
    public transient CartBookingFragment entrySetCache;

    public final Map asMap() {
        DeferProductsFragment deferProductsFragment = this.mapCache;
        if (deferProductsFragment == null) {
            // The cast means any subclass other than ArrayMapView fails here with
            // ClassCastException.
            ArrayMapView groupSale = (ArrayMapView) this;
            DeferProductsFragment createdMap = new DeferProductsFragment(groupSale, groupSale.storage);
            this.mapCache = createdMap;
            return createdMap;
        }
        return deferProductsFragment;
    }

    public final Set asSet() {
        CartBookingFragment cartBookingFragment = this.entrySetCache;
        if (cartBookingFragment == null) {
            ArrayMapView groupSale = (ArrayMapView) this;
            CartBookingFragment createdSet = new CartBookingFragment(groupSale, groupSale.storage);
            this.entrySetCache = createdSet;
            return createdSet;
        }
        return cartBookingFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            result = true;
        } else {
            // Two instances are equal when their map views are equal.
            result = obj instanceof MapViewBase;
            if (result) {
                Map otherMap = ((MapViewBase) obj).asMap();
                return asMap().equals(otherMap);
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return ((DeferProductsFragment) asMap()).backingMap.hashCode();
    }

    @Override
    public final String toString() {
        return ((DeferProductsFragment) asMap()).backingMap.toString();
    }
}
