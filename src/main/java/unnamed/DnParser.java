/*
 * Walks the string form of an X.500 name one character at a time, with every method sharing the
 * cursor pos. nextAT reads an attribute type and leaves pos at the start of its value. readChar
 * decodes a backslash escape at pos and uses parseHexByte for the hex pairs. Errors go through
 * report calls, after which the method returns null, 0 or a NUL character; bad UTF-8 gives '?'.
 */
package unnamed;

import javax.security.auth.x500.X500Principal;

/**
 * Parser for DN's.
 */
public final class DnParser {
    /**
     * Must hold the characters of name before any parse call, because the constructor sets only
     * name and length.
     */
    public char[] chars;
    public final String name;
    public final int length;
    /**
     * Shared cursor; beg and end mark the current attribute type, with end exclusive.
     */
    public int pos;
    public int beg;
    public int end;
    public int cur;

    public DnParser(X500Principal principal) {

        name = principal.getName("");
        length = name.length();
    }

    /**
     * Parses the attribute type, delimited by an equals character ('='),
     * and returns it as a String, or {@code null} if all input was consumed.
     */
    public final String nextAT() {
        // skip preceding space chars
        for (; pos < length && chars[pos] == ' '; pos++) {
        }
        if (pos == length) {
            return null; // empty name
        }

        // get attribute type
        beg = pos;
        pos++;
        while (pos < length && chars[pos] != '=' && chars[pos] != ' ') {
            pos++;
        }
        if (pos >= length) {
            DnErrors.report(name, "Unexpected end of DN: ");
            return null;
        }
        end = pos;
        // Spaces between the type and '=' are skipped, but end stays at the first space, so they
        // are not part of the type.
        if (chars[pos] == ' ') {
            while (pos < length && chars[pos] != '=' && chars[pos] == ' ') {
                pos++;
            }
            if (chars[pos] != '=' || pos == length) {
                DnErrors.report(name, "Unexpected end of DN: ");
                return null;
            }
        }

        pos++; // skip '=' char

        while (pos < length && chars[pos] == ' ') {
            pos++;
        }

        // in case of oid attributte type
        if ((end - beg > 4) && (chars[beg + 3] == '.') &&
            (chars[beg] == 'O' || chars[beg] == 'o') &&
            (chars[beg + 1] == 'I' || chars[beg + 1] == 'i') &&
            (chars[beg + 2] == 'D' || chars[beg + 2] == 'd')) {
            // Drops a leading OID. prefix in any letter case when the type is longer than four
            // characters, e.g. OID.1.2=v returns 1.2.
            beg += 4;
        }

        // pos now sits on the first non-space character after '=', ready for the value.
        return new String(chars, beg, end - beg);
    }

    public final int parseHexByte(int index) {

        // Both digits, at index and index + 1, must lie inside the name; otherwise it reports and
        // returns 0.
        if (index + 1 < length) {
            int ch1 = chars[index];
            if (ch1 >= '0' && ch1 <= '9') {
                ch1 = (ch1 - '0');
            } else if (ch1 >= 'a' && ch1 <= 'f') {
                ch1 = (ch1 - 'a' + 10);
            } else if (ch1 >= 'A' && ch1 <= 'F') {
                ch1 = (ch1 - 'A' + 10);
            } else {
                DnErrors.report(name, "Malformed DN: ");
                return 0;
            }
            int ch2 = chars[index + 1];
            if (ch2 >= '0' && ch2 <= '9') {
                ch2 = (ch2 - '0');
            } else if (ch2 >= 'a' && ch2 <= 'f') {
                ch2 = (ch2 - 'a' + 10);
            } else if (ch2 >= 'A' && ch2 <= 'F') {
                ch2 = (ch2 - 'A' + 10);
            } else {
                DnErrors.report(name, "Malformed DN: ");
                return 0;
            }
            // High digit times 16 plus low digit, e.g. 4A gives 4 * 16 + 10 = 74, so the result
            // lies in 0 to 255.
            return (ch1 << 4) + ch2;
        }
        DnErrors.report(name, "Malformed DN: ");
        return 0;
    }

    /**
     * Returns escaped character
     */
    public final char readChar() {
        // pos must point at the backslash on entry and is moved to the character after it.
        pos++;
        if (pos == length) {
            ParseErrors.report(name, "Unexpected end of DN: ");
            return '\0';
        }
        switch (chars[pos]) {
            case ' ': // ' '
            case '%':
            case '\\':
            case '_':
            case '\"': // '"'
            case '#':  // '#'
            case '*':
            case ',':
            case '+':
            case 59:   // ';'
            case '<':
            case '=':
            case '>':
                return chars[pos];
            default:
                // Any other character starts a hex pair that is read as a UTF-8 lead byte; on
                // return pos rests on the last hex digit consumed.
                int b0 = parseHexByte(pos);
                pos++;
                if (b0 < 0x80) { // 1 byte character
                    return (char)b0;
                } else if (b0 >= 0xC0 && b0 <= 0xF7) {
                    int b;
                    int count = 1;
                    if (b0 <= 0xDF) { // 110x xxxx - 2 bytes
                        b = b0 & 0x1F;
                    } else if (b0 <= 0xEF) { // 1110 xxxx - 3 bytes
                        count = 2;
                        b = b0 & 0x0F;
                    } else { // 1111 0xxx - 4 bytes
                        count = 3;
                        b = b0 & 0x07;
                    }
                    // Each continuation byte must be written as another backslash plus hex pair,
                    // must match 10xxxxxx and adds six bits; e.g. \C3\A9 gives (0x03 << 6) + 0x29
                    // = 233, the character é.
                    for (int j = 0; j < count; j++) {
                        pos++;
                        if (pos == length || chars[pos] != '\\') {
                            // unexpected end
                            return '?';
                        }
                        pos++;
                        int bi = parseHexByte(pos);
                        pos++;
                        if ((bi & 0xC0) != 0x80) {
                            // 10xx xxxx
                            return '?';
                        }
                        b = (b << 6) + (bi & 0x3F);
                    }

                    return (char)b;
                } else {
                    return '?';
                }
        }
    }
}
