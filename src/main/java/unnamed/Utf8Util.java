package unnamed;

public abstract class Utf8Util {
    public static final ModeFlag IMPL_MODE =
            BuildFlags.e && BuildFlags.d && !DeviceCheck.a() ? new ModeFlag(1) : new ModeFlag(0);

    public static int utf8Length(String input) {
        int length = input.length();
        int extra = 0;
        int i = 0;
        // Skip the leading ASCII run.
        while (i < length && input.charAt(i) < 128) {
            i++;
        }
        int total = length;
        while (i < length) {
            char charAt = input.charAt(i);
            if (charAt < 2048) {
                total += (127 - charAt) >>> 31;
                i++;
                continue;
            }
            int utf8Length = input.length();
            for (; i < utf8Length; i++) {
                char m = input.charAt(i);
                if (m < 2048) {
                    extra += (127 - m) >>> 31;
                } else {
                    extra += 2;
                    if (55296 <= m && m <= 57343) {
                        int codePoint = Character.codePointAt(input, i);
                        if (codePoint < 65536) {
                            throw new EncodingException(i, utf8Length);
                        }
                        i++;
                    }
                }
            }
            total += extra;
            break;
        }
        if (total < length) {
            long encodedMax = total + 4294967296L;
            String message = "UTF-8 length does not fit in int: " + encodedMax;
            throw new IllegalArgumentException(message);
        }
        return total;
    }
}
