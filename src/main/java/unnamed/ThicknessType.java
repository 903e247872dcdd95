/*
 * Thickness categories, each with a fixed code from 0 to 3 that count() returns for SizeProvider.
 */
package unnamed;

public enum ThicknessType implements SizeProvider {
   TYPE_UNKNOWN(0),
   TYPE_THIN(1),
   TYPE_THICK(2),
   TYPE_GMV(3);

   public final int value;

   private ThicknessType(int value) {
      this.value = value;
   }

   @Override
   public final int count() {
      return this.value;
   }
}
