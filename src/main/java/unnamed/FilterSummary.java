/*
 * Builds a line of "key/value" pairs separated by spaces: a fixed part formatted once in the
 * constructor, then the pairs in a shared HashSet held by a ValueHolder, read at call time. Access
 * to that set is synchronized on the set itself.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class FilterSummary {
   public final String summary;
   public final ValueHolder pairStore;

   public FilterSummary(Set pairs, ValueHolder pairStore) {
      this.summary = joinPairs(pairs);
      this.pairStore = pairStore;
   }

   /**
    * Example: pairs a=1 and b=2 give "a/1 b/2" in the set's iteration order; an empty set gives
    * "".
    */
   public static String joinPairs(Set pairs) {
      StringBuilder result = new StringBuilder();
      Iterator iterator = pairs.iterator();

      while (iterator.hasNext()) {
         DeviceInfo3 pair = (DeviceInfo3) iterator.next();
         result.append(pair.key);
         result.append('/');
         result.append(pair.value);
         if (iterator.hasNext()) {
            result.append(' ');
         }
      }

      return result.toString();
   }

   public final String getFullSummary() {
      ValueHolder store = this.pairStore;
      Set current;
      synchronized ((HashSet) store.value) {
         current = Collections.unmodifiableSet((HashSet) store.value);
      }

      boolean empty = current.isEmpty();
      String summary = this.summary;
      // With no live pairs the fixed part is returned alone, without a trailing space.
      if (empty) {
         return summary;
      }

      StringBuilder builder = new StringBuilder(summary).append(' ');
      Set snapshot;
      // Formatting stays inside the lock because the unmodifiable set is only a view over the live
      // HashSet.
      synchronized ((HashSet) store.value) {
         snapshot = Collections.unmodifiableSet((HashSet) store.value);
         builder.append(joinPairs(snapshot));
      }

      return builder.toString();
   }
}
