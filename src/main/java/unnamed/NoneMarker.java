/*
 * Singleton marker whose equality is by type, so every NoneMarker equals every other and all share
 * the class's hash code.
 */
package unnamed;

public final class NoneMarker extends JsonSerializableObject {
   public static final NoneMarker INSTANCE = new NoneMarker();

   @Override
   public boolean equals(Object other) {
      return other instanceof NoneMarker;
   }

   @Override
   public int hashCode() {
      return NoneMarker.class.hashCode();
   }
}
