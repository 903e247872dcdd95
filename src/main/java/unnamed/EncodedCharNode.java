/*
 * A node in a backward-linked chain that records, for each character, the charset index used and
 * the running byte count of the encoded text up to and including it.
 */
package unnamed;

import java.nio.charset.CharsetEncoder;

public final class EncodedCharNode {
    public final EncodedCharNode previous;
    public final char character;
    public final int charsetIndex;
    public final int byteLength;

    public EncodedCharNode(char character, EncoderHolder encoders, int charsetIndex, EncodedCharNode previous, int escapeByte) {
        char resolvedCharacter = (character == escapeByte) ? '\u03E8' : character;

        this.character = resolvedCharacter;
        this.charsetIndex = charsetIndex;
        this.previous = previous;

        if (resolvedCharacter == '\u03E8') {
            int escapedBytes = 1;
            int charsetSwitchBytes = (previous == null ? 0 : previous.charsetIndex) == charsetIndex ? 0 : 3;
            this.byteLength = (previous == null ? 0 : previous.byteLength) + escapedBytes + charsetSwitchBytes;
        } else {
            CharsetEncoder encoder = encoders.encoders[charsetIndex];
            int encodedByteLength = ("" + character).getBytes(encoder.charset()).length;
            // Three bytes are added when the charset differs from the previous node's, and a
            // missing previous counts as index 0. For example, a first node on index 2 whose
            // character encodes to 2 bytes totals 0 + 2 + 3 = 5.
            int charsetSwitchBytes = (previous == null ? 0 : previous.charsetIndex) == charsetIndex ? 0 : 3;
            this.byteLength = (previous == null ? 0 : previous.byteLength) + encodedByteLength + charsetSwitchBytes;
        }
    }
}
