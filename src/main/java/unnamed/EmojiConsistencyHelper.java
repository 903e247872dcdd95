/*
 * Fetches the platform emoji consistency set by reflection and returns it only when it is non-null
 * and every element is an int[]. A missing class or method, any other Throwable, a null result or
 * a single element of another type yields Collections.EMPTY_SET.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public abstract class EmojiConsistencyHelper {
    public static Set loadEmojiConsistencySet() {
        try {
            Object consistencySet = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", new Class[0]).invoke(null, new Object[0]);
            if (consistencySet == null) {
                return Collections.EMPTY_SET;
            }
            Set set = (Set) consistencySet;
            Iterator it = set.iterator();
            do {
                if (!it.hasNext()) {
                    return set;
                }
            } while (it.next() instanceof int[]);
            return Collections.EMPTY_SET;
        } catch (Throwable unused) {
            return Collections.EMPTY_SET;
        }
    }
}
