/*
 * Holds three present-related settings: whether the present can be changed, whether it is shown,
 * and a drugstore id. Without a declared constructor, a new instance has both flags false and
 * drugstoreId null.
 */
package com.obnerix.android.json_objects;

import androidx.annotation.Keep;

@Keep
public final class OrderSectionPresentStatus {
    private boolean changePresent;
    private boolean showPresent;
    /**
     * drugstoreId is boxed so it can be null, and the setter accepts null as well.
     */
    private Integer drugstoreId;

    public final boolean getChangePresent() {
        return this.changePresent;
    }

    public final Integer getDrugstoreId() {
        return this.drugstoreId;
    }

    public final boolean getShowPresent() {
        return this.showPresent;
    }

    public final void setChangePresent(boolean changePresent) {
        this.changePresent = changePresent;
    }

    public final void setDrugstoreId(Integer drugstoreId) {
        this.drugstoreId = drugstoreId;
    }

    public final void setShowPresent(boolean showPresent) {
        this.showPresent = showPresent;
    }
}
