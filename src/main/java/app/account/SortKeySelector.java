/*
 * Supplies the two key functions used to sort order-line maps, with the selector field choosing
 * which map key is read. Passed together to compareBy, they order lines by discount kit id first
 * and then by original position.
 */
package app.account;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class SortKeySelector extends Lambda implements Function1 {
    public static final SortKeySelector byDiscountKit = new SortKeySelector(1, 0);
    public static final SortKeySelector bySort = new SortKeySelector(1, 1);
    public final int selector;

    public SortKeySelector(int n, int n2) {
        super(n);
        this.selector = n2;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.selector) {
            case 0: {
                Map map = (Map) object;
                Intrinsics.checkNotNullParameter(map, "it");
                // A missing key gives null, and compareBy places null before any non-null value.
                return (Comparable) map.get("discountKitId");
            }
            default: {
                Map map = (Map) object;
                Intrinsics.checkNotNullParameter(map, "it");
                return (Comparable) map.get("sort");
            }
        }
    }
}
