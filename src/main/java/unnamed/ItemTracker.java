/*
 * Holds two hash sets, for all items and for selected ones, next to the owning Component.
 */
package unnamed;

import java.util.HashSet;

public final class ItemTracker {
   public final HashSet items = new HashSet();
   public final HashSet selectedItems = new HashSet();
   public final Component owner;

   public ItemTracker(Component owner) {
      this.owner = owner;
   }
}
