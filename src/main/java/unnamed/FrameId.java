/*
 * An immutable wrapper around a frame number. Equality and hash depend only on that number, and
 * its text form is Frame- followed by the number, for example Frame-42 for 42.
 */
package unnamed;

public final class FrameId {

   public final long frameNumber;

   public FrameId(long frameNumber) {
      this.frameNumber = frameNumber;
   }

   public static String formatFrame(long frameNumber) {
      return "Frame-" + frameNumber;
   }

   @Override
   public final boolean equals(Object operand) {
      if (operand instanceof FrameId) {
         long current = this.frameNumber;
         return current == ((FrameId) operand).frameNumber;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.frameNumber);
   }

   @Override
   public final String toString() {
      return formatFrame(this.frameNumber);
   }
}
