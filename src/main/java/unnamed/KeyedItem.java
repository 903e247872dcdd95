/*
 * Holds a fixed order number and key as a chain entry that ends the chain, since getNext returns
 * null; only getNext is not final, so a subclass can link further entries.
 */
package unnamed;

public class KeyedItem implements ChainedEntry {
   public final int order;
   public final Object key;
   public KeyedItem(int order, Object key) {
      this.key = key;
      this.order = order;
   }

   @Override
   public final int getOrder() {
      return this.order;
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public ChainedEntry getNext() {
      return null;
   }
}
