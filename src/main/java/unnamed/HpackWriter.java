/*
 * Encodes header lists into HPACK bytes on the out buffer. writeHeaders emits any pending table
 * size update. Then, for each header, it looks for a full or name-only match in the static table
 * and then in the dynamic table. It writes an indexed field, a literal that is added to the table,
 * or a pseudo-header literal that is not. writeString and writeInteger produce the string and
 * number encodings, while insertEntry and evictEntries keep the dynamic table's summed entry sizes
 * within maxTableSize.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;

public final class HpackWriter {
    public boolean sizeUpdatePending;
    public int entryCount;
    public int tableByteSize;
    public final Buffer2 out;
    /**
     * Integer.MAX_VALUE means no smaller size is waiting to be announced, so any real size
     * compares below it.
     */
    public int smallestTableSize;
    public int maxTableSize;
    /**
     * Filled from the end toward index 0: live entries occupy slots nextIndex+1 to length-1, with
     * the newest at nextIndex+1 and the oldest in the last slot.
     */
    public HeaderEntry[] dynamicTable;
    /**
     * Next free slot. A value of length-1 means the table is empty, and dynamic position k (1 for
     * the newest) is slot nextIndex+k.
     */
    public int nextIndex;

    public HpackWriter(Buffer2 buffer2) {
        this.out = buffer2;
        this.smallestTableSize = Integer.MAX_VALUE;
        this.maxTableSize = 4096;
        this.dynamicTable = new HeaderEntry[8];
        this.nextIndex = 7;
    }

    /**
     * Walks from the oldest slot toward nextIndex until bytesToRecover is used up, then shifts the
     * survivors to the end of the array. Example: length 8, nextIndex 4, three 50-byte entries and
     * 60 bytes to recover. Slots 7 and 6 go, the entry in slot 5 moves to slot 7, slots 5 and 6
     * are nulled and nextIndex becomes 6.
     */
    public final void evictEntries(int bytesToRecover) {
        if (bytesToRecover <= 0) {
            return;
        }
        int index = this.dynamicTable.length - 1;
        int evicted = 0;
        int firstIndex;
        while (true) {
            firstIndex = this.nextIndex;
            if (index < firstIndex || bytesToRecover <= 0) {
                break;
            }
            HeaderEntry headerEntry = this.dynamicTable[index];
            bytesToRecover -= headerEntry.hpackSize;
            int byteSize = this.tableByteSize;
            HeaderEntry headerEntry2 = this.dynamicTable[index];
            this.tableByteSize = byteSize - headerEntry2.hpackSize;
            this.entryCount--;
            evicted++;
            index--;
        }
        HeaderEntry[] headerEntryArr = this.dynamicTable;
        firstIndex++;
        System.arraycopy(headerEntryArr, firstIndex, headerEntryArr, firstIndex + evicted, this.entryCount);
        HeaderEntry[] headerEntryArr2 = this.dynamicTable;
        int start = this.nextIndex + 1;
        Arrays.fill(headerEntryArr2, start, start + evicted, null);
        this.nextIndex += evicted;
    }

    /**
     * An entry larger than maxTableSize empties the whole table and is not stored. Otherwise old
     * entries are evicted until tableByteSize plus the new size fits.
     */
    public final void insertEntry(HeaderEntry headerEntry) {
        int size = headerEntry.hpackSize;
        int max = this.maxTableSize;
        if (size > max) {
            HeaderEntry[] headerEntryArr = this.dynamicTable;
            Arrays.fill(headerEntryArr, 0, headerEntryArr.length, null);
            this.nextIndex = this.dynamicTable.length - 1;
            this.entryCount = 0;
            this.tableByteSize = 0;
            return;
        }
        evictEntries(this.tableByteSize + size - max);
        int needed = this.entryCount + 1;
        HeaderEntry[] headerEntryArr2 = this.dynamicTable;
        // Only a full array grows, so nextIndex is -1 here. The old entries go to the upper half
        // of a doubled array, and nextIndex becomes the old length - 1, which is read before the
        // reassignment. Example: 8 full slots become slots 8 to 15 of 16, and the new entry lands
        // in slot 7.
        if (needed > headerEntryArr2.length) {
            HeaderEntry[] grown = new HeaderEntry[headerEntryArr2.length * 2];
            System.arraycopy(headerEntryArr2, 0, grown, headerEntryArr2.length, headerEntryArr2.length);
            this.nextIndex = this.dynamicTable.length - 1;
            this.dynamicTable = grown;
            headerEntryArr2 = grown;
        }
        headerEntryArr2[this.nextIndex--] = headerEntry;
        this.entryCount++;
        this.tableByteSize += size;
    }

    // Writes the string Huffman-coded when that is shorter, otherwise raw.
    public final void writeString(ImmutableBytes byteString) {
        // Sums the Huffman code lengths in bits, and (bits + 7) >> 3 rounds that up to whole
        // bytes. Example: 10 bytes whose codes total 70 bits give 9 bytes, which is under 10, so
        // Huffman is used.
        int size = byteString.size();
        long accumulator = 0L;
        int position = 0;
        long huffmanBits = 0L;
        for (int index = 0; index < size; index++) {
            byte value = byteString.getByte(index);
            huffmanBits += (long) HuffmanCodes.codeLengths[value & 255];
        }
        int size2 = byteString.size();
        Buffer2 buffer2 = this.out;
        if ((int) (huffmanBits + 7L >> 3) < size2) {
            Buffer2 encoded = new Buffer2();
            int size3 = byteString.size();
            int bitCount = 0;
            for (; position < size3; position++) {
                byte value = byteString.getByte(position);
                int symbol = value & 255;
                int code = HuffmanCodes.codes[symbol];
                byte codeLength = HuffmanCodes.codeLengths[symbol];
                accumulator = accumulator << codeLength | code;
                bitCount += codeLength;
                while (bitCount >= 8) {
                    bitCount -= 8;
                    encoded.writeByte((int) (accumulator >> bitCount));
                }
            }
            // Leftover bits take the high end of one last byte, and the rest is padded with ones.
            // With 3 bits left, the shift by 5 plus 255 >>> 3 supplies five one bits.
            if (bitCount > 0) {
                encoded.writeByte((int) (accumulator << 8 - bitCount | 255L >>> bitCount));
            }
            ImmutableBytes readByteString = encoded.readByteString(encoded.size);
            // 128 in the 7-bit length prefix marks the Huffman form; the raw path below uses 0.
            writeInteger(readByteString.size(), 127, 128);
            buffer2.write(readByteString);
            return;
        }
        writeInteger(byteString.size(), 127, 0);
        buffer2.write(byteString);
    }

    public final void writeHeaders(ArrayList arrayList) {
        // Size updates use a 5-bit prefix with flag 32. A smaller interim size is sent before the
        // final maxTableSize.
        if (this.sizeUpdatePending) {
            int smallest = this.smallestTableSize;
            if (smallest < this.maxTableSize) {
                writeInteger(smallest, 31, 32);
            }
            this.sizeUpdatePending = false;
            this.smallestTableSize = Integer.MAX_VALUE;
            writeInteger(this.maxTableSize, 31, 32);
        }
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            HeaderEntry headerEntry = (HeaderEntry) arrayList.get(index);
            ImmutableBytes name = headerEntry.name.toAsciiLowercase();
            ImmutableBytes value = headerEntry.value;
            // nameToIndex is 0-based, so headerIndex is the 1-based index. Values are compared
            // only for indexes 2 to 7, against that slot and the next one, and a match on the next
            // slot gives headerIndex + 1.
            Integer staticIndex = (Integer) StaticTable.nameToIndex.get(name);
            int headerIndex;
            int nameIndex;
            if (staticIndex != null) {
                int intValue = staticIndex;
                headerIndex = intValue + 1;
                if (2 <= headerIndex && headerIndex < 8) {
                    HeaderEntry[] staticTable = StaticTable.staticTable;
                    if (Intrinsics.areEqual(staticTable[intValue].value, value)) {
                        nameIndex = headerIndex;
                    } else if (Intrinsics.areEqual(staticTable[headerIndex].value, value)) {
                        intValue += 2;
                        nameIndex = headerIndex;
                        headerIndex = intValue;
                    } else {
                        nameIndex = headerIndex;
                        headerIndex = -1;
                    }
                } else {
                    nameIndex = headerIndex;
                    headerIndex = -1;
                }
            } else {
                nameIndex = -1;
                headerIndex = -1;
            }
            // Scans from newest to oldest. A full match yields staticTable.length plus the dynamic
            // position; a name-only match fills nameIndex only if the static table gave none.
            if (headerIndex == -1) {
                int tableIndex = this.nextIndex + 1;
                int length = this.dynamicTable.length;
                for (; tableIndex < length; tableIndex++) {
                    HeaderEntry entry = this.dynamicTable[tableIndex];
                    if (Intrinsics.areEqual(entry.name, name)) {
                        HeaderEntry entry2 = this.dynamicTable[tableIndex];
                        if (Intrinsics.areEqual(entry2.value, value)) {
                            int offset = tableIndex - this.nextIndex;
                            headerIndex = StaticTable.staticTable.length + offset;
                            break;
                        }
                        if (nameIndex == -1) {
                            nameIndex = tableIndex - this.nextIndex + StaticTable.staticTable.length;
                        }
                    }
                }
            }
            if (headerIndex != -1) {
                writeInteger(headerIndex, 127, 128);
            } else if (nameIndex == -1) {
                // 64 is the literal-with-indexing byte with name index 0, so the name follows as a
                // string.
                this.out.writeByte(64);
                writeString(name);
                writeString(value);
                insertEntry(headerEntry);
            } else {
                ImmutableBytes prefix = HeaderEntry.PSEUDO_PREFIX;
                // Pseudo-headers other than the excluded one are written without indexing
                if (name.startsWithAt(0, prefix) && !Intrinsics.areEqual(HeaderEntry.EXCLUDED_NAME, name)) {
                    writeInteger(nameIndex, 15, 0);
                    writeString(value);
                } else {
                    writeInteger(nameIndex, 63, 64);
                    writeString(value);
                    insertEntry(headerEntry);
                }
            }
        }
    }

    /**
     * i2 is the prefix mask and i3 holds the flag bits above it. Values at or above the mask write
     * the mask, then i - i2 in 7-bit groups, lowest first, with 128 set on all but the last.
     * Example: 300 with mask 127 and flag 128 gives 255, 173, 1.
     */
    public final void writeInteger(int i, int i2, int i3) {
        Buffer2 buffer2 = this.out;
        if (i < i2) {
            buffer2.writeByte(i3 | i);
            return;
        }
        buffer2.writeByte(i3 | i2);
        int i4 = i - i2;
        while (i4 >= 128) {
            buffer2.writeByte((i4 & 127) | 128);
            i4 >>>= 7;
        }
        buffer2.writeByte(i4);
    }
}
