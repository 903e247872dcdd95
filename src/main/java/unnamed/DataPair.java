/*
 * Immutable holder that carries a BannerLoader and an UpdateCheckCallback together as one value.
 */
package unnamed;

public final class DataPair {
   public final BannerLoader first;
   public final UpdateCheckCallback second;

   public DataPair(BannerLoader first, UpdateCheckCallback second) {
      this.first = first;
      this.second = second;
   }
}
