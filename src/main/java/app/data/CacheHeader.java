/*
 * Reads and writes a fixed 24-byte header file made of two big-endian ints, version then code,
 * followed by two longs, firstValue then secondValue. Equality and hashing use all four values, so
 * two headers read from files with the same bytes compare equal.
 */
package app.data;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class CacheHeader {
    public final int version;
    public final int code;
    public final long firstValue;
    public final long secondValue;

    /**
     * The argument order differs from the file order: first long, version, second long, code.
     */
    public CacheHeader(long firstValue, int version, long secondValue, int code) {
        this.version = version;
        this.code = code;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(object != null && object instanceof CacheHeader) {
            CacheHeader other = (CacheHeader)object;
            return this.code == other.code && this.firstValue == other.firstValue && this.version == other.version && this.secondValue == other.secondValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{this.code, this.firstValue, this.version, this.secondValue});
    }

    public static CacheHeader read(File file) throws IOException {
        try(DataInputStream stream = new DataInputStream(new FileInputStream(file))) {
            int version = stream.readInt();
            int code = stream.readInt();
            // Java evaluates arguments left to right, so the first readLong fills firstValue and
            // the second fills secondValue. A file shorter than 24 bytes throws EOFException.
            return new CacheHeader(stream.readLong(), version, stream.readLong(), code);
        }
    }

    public final void write(File file) throws IOException {
        // The result of delete is ignored, so writing goes ahead whether or not a file existed.
        file.delete();
        try(DataOutputStream stream = new DataOutputStream(new FileOutputStream(file))) {
            stream.writeInt(this.version);
            stream.writeInt(this.code);
            stream.writeLong(this.firstValue);
            stream.writeLong(this.secondValue);
        }
    }
}
