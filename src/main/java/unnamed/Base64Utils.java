/*
 * Encodes bytes as padded Base64 text in MIME line layout, returned as character bytes rather than
 * a String.
 */
package unnamed;

public abstract class Base64Utils {
    // Encodes to Base64, adding a line break after every 76 output characters and at the end.
    public static byte[] encodeMime(byte[] data) {
        int length = data.length;
        byte[] table = Base64Tables.encodingTable;
        // Four characters per started 3-byte group: 4 input bytes give 4 + 4 = 8.
        int size = length / 3 * 4;
        if (length % 3 > 0) {
            size += 4;
        }
        // Adds one newline per started 57-byte line, e.g. 58 bytes need 80 + 2 = 82; empty input
        // needs none.
        byte[] out = new byte[length > 0 ? size + ((length - 1) / 57 + 1) : size];
        int inPos = 0;
        int outPos = 0;
        int groupsLeft = 19;
        while (inPos + 3 <= length) {
            int bits = (data[inPos] & 0xff) << 16 | (data[inPos + 1] & 0xff) << 8 | data[inPos + 2] & 0xff;
            out[outPos++] = table[bits >> 18 & 0x3f];
            out[outPos++] = table[bits >> 12 & 0x3f];
            out[outPos++] = table[bits >> 6 & 0x3f];
            out[outPos++] = table[bits & 0x3f];
            inPos += 3;
            if (--groupsLeft == 0) {
                out[outPos++] = '\n';
                groupsLeft = 19;
            }
        }
        // One leftover byte, shifted left 4 so its 8 bits fill two 6-bit digits.
        if (inPos == length - 1) {
            int bits = (data[inPos] & 0xff) << 4;
            out[outPos++] = table[bits >> 6 & 0x3f];
            out[outPos++] = table[bits & 0x3f];
            out[outPos++] = '=';
            out[outPos++] = '=';
            out[outPos] = '\n';
            return out;
        }
        if (inPos == length - 2) {
            int bits = (data[inPos] & 0xff) << 10 | (data[inPos + 1] & 0xff) << 2;
            out[outPos++] = table[bits >> 12 & 0x3f];
            out[outPos++] = table[bits >> 6 & 0x3f];
            out[outPos++] = table[bits & 0x3f];
            out[outPos++] = '=';
            out[outPos] = '\n';
            return out;
        }
        // Skips the newline when the loop just ended a full line, or when input was empty.
        if (outPos > 0 && groupsLeft != 19) {
            out[outPos] = '\n';
        }
        return out;
    }
}
