/*
 * Writes and reads a Parcel as a run of field records. Each record is an int size, an int field id
 * and the field's payload, and the size counts the two header ints. writeKey opens a record and
 * back-patches the size of the previous one. seekKey walks the records between offset and end to
 * find an id, and fork starts a nested writer at the current position that shares the caches and
 * indents the prefix.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import i0.e;

import logging.ErrorLogger;

public final class ParcelWriter extends ParcelWriterBase {
    public final String prefix;
    /**
     * Maps each written field id to the position of its size slot, for the back-patch.
     */
    public final SparseIntArray positions;
    public int currentField;
    public final int offset;
    public final int end;
    public final Parcel parcel;
    public int nextRead;
    public int readFieldId;

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new e(0), new e(0), new e(0));
    }

    public ParcelWriter(Parcel parcel, int offset, int end, String prefix, e cacheA, e cacheB, e cacheC) {
        super(cacheA, cacheB, cacheC);
        this.positions = new SparseIntArray();
        this.currentField = -1;
        this.readFieldId = -1;
        this.parcel = parcel;
        this.offset = offset;
        this.end = end;
        this.nextRead = offset;
        this.prefix = prefix;
    }

    @Override // app.parcel.ParcelWriterBase
    public final ParcelWriter fork() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int readPosition = this.nextRead;
        // Bounds the nested writer at this writer's next record, or at end if nothing has been
        // read yet.
        int subEnd = readPosition == this.offset ? this.end : readPosition;
        String subPrefix = ErrorLogger.buildPrefix(new StringBuilder(), this.prefix, "  ");
        e cacheA = this.cacheA;
        return new ParcelWriter(parcel, dataPosition, subEnd, subPrefix, cacheA, this.cacheB, this.cacheC);
    }

    // Walks the length-prefixed field records until the requested id is reached or passed.
    @Override // app.parcel.ParcelWriterBase
    public final boolean seekKey(int fieldId) {
        while (true) {
            int position = this.nextRead;
            if (position >= this.end) {
                return this.readFieldId == fieldId;
            }
            int current = this.readFieldId;
            if (current == fieldId) {
                return true;
            }
            // Stops once the current id, compared as decimal text, sorts after the requested one.
            if (String.valueOf(current).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            // For example, with records (12, id 1) and (16, id 2) at offset, seeking 2 reads id 1
            // and advances 12, then reads id 2. It returns true with the parcel just past that id,
            // at the payload.
            Parcel parcel = this.parcel;
            parcel.setDataPosition(this.nextRead);
            int size = parcel.readInt();
            this.readFieldId = parcel.readInt();
            this.nextRead = position + size;
        }
    }

    // Closes the previous field by writing its size, then starts a new record for the given id.
    @Override // app.parcel.ParcelWriterBase
    public final void writeKey(int fieldId) {
        int previous = this.currentField;
        SparseIntArray positions = this.positions;
        Parcel parcel = this.parcel;
        if (previous >= 0) {
            int start = positions.get(previous);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(start);
            // For example, writeKey(1) at position 0 writes 0 and 1, and after a 4-byte payload
            // writeKey(2) stores 12 at 0. The size of the last record stays 0 until another
            // writeKey runs.
            parcel.writeInt(dataPosition - start);
            parcel.setDataPosition(dataPosition);
        }
        this.currentField = fieldId;
        positions.put(fieldId, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }
}
