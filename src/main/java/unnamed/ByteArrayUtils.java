/*
 * Clones a byte array, giving a new empty array for null.
 */
package unnamed;

public abstract class ByteArrayUtils {
    public static byte[] cloneOrEmpty(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        return (byte[]) bytes.clone();
    }
}
