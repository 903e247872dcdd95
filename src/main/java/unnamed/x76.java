/*
 * a returns a list view of its argument. An ImmutableList supplies its own view through n, an h52
 * is unwrapped, and any other list is wrapped in f52 or h52 depending on RandomAccess.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public abstract class x76 {
    public static List a(List list) {
        if (list instanceof ImmutableList) {
            return ((ImmutableList) list).n();
        }
        // Unwrapping here means that calling a on its own h52 result gives back the original list.
        if (list instanceof h52) {
            return ((h52) list).a;
        }
        if (list instanceof RandomAccess) {
            return new f52(list);
        }
        return new h52(list);
    }
}
