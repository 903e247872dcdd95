/*
 * Pairs a title with a list of GroupSaleItem entries. The list is required to be non-null, while
 * the title may be null.
 */
package com.obnerix.android.json_objects;

import androidx.annotation.Keep;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class GroupSale {
    private final String title;
    private final List<GroupSaleItem> groupSaleItem;

    /**
     * Only the list is checked, so a null title is stored silently.
     */
    public GroupSale(String title, List<GroupSaleItem> groupSaleItem) {
        Intrinsics.checkNotNullParameter(groupSaleItem, "groupSaleItem");
        this.title = title;
        this.groupSaleItem = groupSaleItem;
    }

    public final List<GroupSaleItem> getGroupSaleItem() {
        return this.groupSaleItem;
    }

    public final String getTitle() {
        return this.title;
    }
}
