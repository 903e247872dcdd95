/*
 * Contract for building a codec from bytes and verifying bytes.
 */
package unnamed;

public interface MessageCodec {
    MessageCodec fromData(byte[] bArr);

    boolean verify(byte[] bArr) throws ParseException;
}
