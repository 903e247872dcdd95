/*
 * Builder subclass that only passes its iw4 source to the Builder constructor.
 */
package unnamed;

public final class WrappingHolder extends Builder {

   public WrappingHolder(iw4 source) {
      super(source);
   }
}
