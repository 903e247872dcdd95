/*
 * Read-only CharSequence over the chars array; toString builds the String once and caches it, so
 * later changes to chars are not reflected in toString.
 */
package unnamed;

public final class CharArraySequence implements CharSequence {

    public char[] chars;
    public String cached;

    @Override
    public final char charAt(int n) {
        return chars[n];
    }

    @Override
    public final int length() {
        return chars.length;
    }

    @Override
    public final CharSequence subSequence(int n, int n2) {
        return new String(chars, n, n2 - n);
    }

    @Override
    public final String toString() {
        String str = cached;
        if (str == null) {
            str = new String(chars);
            cached = str;
        }
        return str;
    }
}
