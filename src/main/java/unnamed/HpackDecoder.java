/*
 * Decodes HPACK-style header data read from an h23 wrapped around the given source. readInt
 * decodes prefix integers and readByteString reads length-prefixed strings, either raw or through
 * a Huffman tree. getTableEntry looks an index up in the static gp1.a array first, then in a
 * dynamic table. That table fills from its last slot toward index 0, so newer entries sit at lower
 * indices, and insertIntoDynamicTable evicts from the high end to stay within
 * maxDynamicTableByteCount.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class HpackDecoder {
    public tn1[] dynamicTable;
    public int headerCount;
    public final ArrayList headerList;
    /**
     * Slot the next entry is written to; live entries occupy headIndexHead + 1 through
     * headIndexHead + headerCount.
     */
    public int headIndexHead;
    public final h23 source;
    public int dynamicTableByteCount;
    public int maxDynamicTableByteCount;

    public int evictToRecoverBytes(int bytesToRecover) {
        int evictedCount = 0;
        if (bytesToRecover > 0) {
            int arrayIndex = dynamicTable.length - 1;
            while (arrayIndex >= headIndexHead && bytesToRecover > 0) {
                tn1 entry = dynamicTable[arrayIndex];
                bytesToRecover -= entry.c;
                dynamicTableByteCount -= entry.c;
                --headerCount;
                ++evictedCount;
                --arrayIndex;
            }

            final tn1[] table = dynamicTable;
            final int start = headIndexHead + 1;
            final int length = headerCount;
            // Slides the surviving entries up by evictedCount so they end at the last slot again.
            // For example, with 8 slots, head 3 and four entries, evicting two moves slots 4..5 to
            // 6..7 and head becomes 5.
            System.arraycopy(table, start, table, start + evictedCount, length);
            headIndexHead += evictedCount;
        }
        return evictedCount;
    }

    public mr getTableEntry(int index) throws IOException {
        if (index >= 0 && index <= gp1.a.length - 1) {
            return gp1.a[index].a;
        }

        // With a static array of length L, index L maps to the newest dynamic entry at
        // headIndexHead + 1.
        int index2 = headIndexHead + 1 + (index - gp1.a.length);
        if (index2 >= 0 && index2 < dynamicTable.length) {
            return dynamicTable[index2].a;
        }

        throw new IOException("Header index too large " + (index + 1));
    }

    public void insertIntoDynamicTable(tn1 entry) {
        headerList.add(entry);
        int delta = entry.c;
        // An entry whose c exceeds the whole budget clears the table and is not stored, though
        // headerList has already received it.
        if (delta > maxDynamicTableByteCount) {
            Arrays.fill(dynamicTable, 0, dynamicTable.length, null);
            headIndexHead = dynamicTable.length - 1;
            headerCount = 0;
            dynamicTableByteCount = 0;
        } else {
            int bytesToRecover = dynamicTableByteCount + delta - maxDynamicTableByteCount;
            evictToRecoverBytes(bytesToRecover);
            // Doubling copies the old entries into the upper half, keeping their order. For
            // example, 8 full slots become slots 8..15 of 16 and the next write goes to slot 7.
            if (headerCount + 1 > dynamicTable.length) {
                tn1[] doubled = new tn1[dynamicTable.length * 2];
                System.arraycopy(dynamicTable, 0, doubled, dynamicTable.length, dynamicTable.length);
                headIndexHead = dynamicTable.length - 1;
                dynamicTable = doubled;
            }

            dynamicTable[headIndexHead--] = entry;
            ++headerCount;
            dynamicTableByteCount += delta;
        }
    }

    public mr readByteString() {
        int firstByte = source.readByte() & 255;
        boolean huffmanEncoded = (firstByte & 128) == 128;
        long length = readInt(firstByte, 127);
        if (huffmanEncoded) {
            // Walk the Huffman code tree, emitting a symbol at every leaf.
            up output = new up();
            fr root = oq1.c;
            fr node = root;
            int accumulator = 0;
            int accumulatorBitCount = 0;
            for (long i = 0L; i < length; i += 1L) {
                int b = source.readByte() & 255;
                accumulator = accumulator << 8 | b;
                accumulatorBitCount += 8;
                while (accumulatorBitCount >= 8) {
                    fr[] children = (fr[]) node.d;
                    // Takes the next 8 unconsumed bits as a child index. A child with no d array
                    // emits its b and consumes only its c bits before the walk restarts at the
                    // root.
                    node = children[accumulator >>> accumulatorBitCount - 8 & 0xff];
                    if ((fr[]) node.d == null) {
                        output.L(node.b);
                        accumulatorBitCount -= node.c;
                        node = root;
                        continue;
                    }
                    accumulatorBitCount -= 8;
                }
            }
            while (accumulatorBitCount > 0) {
                fr[] children = (fr[]) node.d;
                fr child = children[accumulator << 8 - accumulatorBitCount & 0xff];
                int childBitCount = child.c;
                // Fewer than eight bits remain here. A final symbol is taken only from a child
                // with no d array whose c fits in them; any other leftover bits are ignored.
                if ((fr[]) child.d != null || childBitCount > accumulatorBitCount) {
                    break;
                }
                output.L(child.b);
                accumulatorBitCount -= childBitCount;
                node = root;
            }
            return output.n(output.b_2);
        } else {
            return source.n(length);
        }
    }

    public int readInt(int firstByte, int prefixMask) {
        int prefix = firstByte & prefixMask;
        // A full prefix means 7-bit groups follow, low group first, with the high bit marking that
        // more follow. For example, mask 127, prefix 127, then bytes 0x85 and 0x01 give 127 + 5 +
        // 128 = 260.
        if (prefix < prefixMask) {
            return prefix;
        } else {
            int result = prefixMask;
            int shift = 0;

            while (true) {
                int b = source.readByte() & 255;
                if ((b & 128) == 0) {
                    result += b << shift;
                    return result;
                }
                result += (b & 127) << shift;
                shift += 7;
            }
        }
    }

    public HpackDecoder(zp1 rawSource) {
        this.headerList = new ArrayList();
        this.maxDynamicTableByteCount = 4096;
        this.source = new h23(rawSource);

        final int INITIAL_HPACK_TABLE_SIZE = 8;
        dynamicTable = new tn1[INITIAL_HPACK_TABLE_SIZE];
        headIndexHead = dynamicTable.length - 1;
    }
}
