package unnamed;

import java.io.Closeable;

/**
 * Declares a closeable writer that emits typed values, each tagged with an int field number,
 * including explicit nulls.
 */
public interface ValueWriter extends Closeable {
    void writeDouble(int fieldNumber, double value);
    void writeLong(int fieldNumber, long value);
    void writeBytes(int fieldNumber, byte[] data);
    void writeString(int fieldNumber, String value);
    void writeNull(int fieldNumber);
}
