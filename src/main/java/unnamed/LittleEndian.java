/*
 * Reads and writes 32-bit ints in little-endian order inside a byte array; both need offset
 * through offset + 3 within bounds, else they throw ArrayIndexOutOfBoundsException.
 */
package unnamed;

public abstract class LittleEndian {
   public static int readIntLe(int offset, byte[] buffer) {
      int mask = 255;
      int second = (buffer[offset + 1] & mask) << 8;
      int third = (buffer[offset + 2] & mask) << 16;
      int first = buffer[offset] & mask;
      int low = first | second | third;
      // The top byte stays unmasked because shifting by 24 pushes its sign-extension bits out;
      // bytes 01 00 00 80 give 0x80000001.
      return buffer[offset + 3] << 24 | low;
   }

   /**
    * Parameter order differs from readIntLe: the value comes second and the offset third.
    */
   public static void writeIntLe(byte[] buffer, int i, int byteOffset) {
      buffer[byteOffset] = (byte) i;
      buffer[byteOffset + 1] = (byte) (i >>> 8);
      buffer[byteOffset + 2] = (byte) (i >>> 16);
      buffer[byteOffset + 3] = (byte) (i >>> 24);
   }
}
