/*
 * A Builder subclass that only hands the given default instance to the Builder constructor.
 */
package unnamed;

public final class DelegatingWrapper extends Builder {
   public DelegatingWrapper(ProtoMessage defaultInstance) {
      super(defaultInstance);
   }
}
