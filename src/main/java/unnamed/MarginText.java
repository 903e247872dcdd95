/*
 * Helpers for reshaping multi-line strings, plus an append helper and a joining helper. trimMargin
 * and trimMarginPrefix follow the same pass: turn the text into a list with qq3.z, drop a blank
 * first or last element, rewrite every other element, and join the kept ones with gc0.z into a
 * builder sized to the input length. They differ only in the rewrite: trimMargin hands each
 * element to qq3.p with the smallest leading run found across non-blank elements, while
 * trimMarginPrefix cuts a leading "|" found right after that element's own leading run.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;

public abstract class MarginText {
    /**
     * Checks run in order: a non-null transform wins for any value, including null; with no
     * transform, a null or CharSequence value is appended as is, so null adds the text "null"; a
     * Character is appended as one char rather than through toString; anything else goes through
     * toString.
     */
    public static void appendTo(StringBuilder builder, Object value, hg1 transform)
            throws IOException {
        if (transform != null) {
            builder.append((CharSequence) transform.invoke(value));
            return;
        }
        if (value == null ? true : value instanceof CharSequence) {
            builder.append((CharSequence) value);
            return;
        }
        if (value instanceof Character) {
            builder.append(((Character) value).charValue());
            return;
        }
        builder.append((CharSequence) value.toString());
    }

    /**
     * Wraps the text in nc0 with 3, pairs it with a vq0 built from a four-space string and 6,
     * combines both in s04 and joins the resulting elements with "\n".
     */
    public static String reindent(String text) {
        nc0 seq = new nc0(3, text);
        vq0 transform = new vq0("    ", 6);

        s04 filteringSequence = new s04(seq, transform);

        return ug3.b(filteringSequence, "\n");
    }

    /**
     * The cutoff passed to qq3.p is the minimum of the per-element counts, or 0 when no element is
     * non-blank. Example: elements "", "  a", "    b", "" give counts 2 and 4, so the cutoff is 2;
     * the blank first and last elements are dropped and qq3.p(2, …) is applied to the other two.
     */
    public static String trimMargin(String text) {
        List list = qq3.z(text);
        Iterable lines = (Iterable) list;
        ArrayList nonBlankLines = new ArrayList();
        for (Object line : lines) {
            if (!(StringsKt.isBlank((String) line))) {
                nonBlankLines.add(line);
            }
        }

        ArrayList indents = new ArrayList(ic0.j(nonBlankLines, 10));
        for (Object nonBlankLine : nonBlankLines) {
            String line = (String) nonBlankLine;

            // count of leading whitespace characters, or the full length when all are whitespace
            int count = 0;
            int i = 0;
            int length = line.length();
            while (true) {
                if (i >= length) {
                    count = -1;
                    break;
                } else if (ek5.c(line.charAt(i))) {
                    i++;
                } else {
                    count = i;
                    break;
                }
            }
            if (count == -1) {
                count = line.length();
            }

            indents.add(Integer.valueOf(count));
        }
        // A null result from gc0.C falls back to a cutoff of 0.
        Integer minIndent = (Integer) gc0.C(indents);
        int intValue = minIndent != null ? minIndent.intValue() : 0;

        list.size();
        int lastIndex = list.size() - 1;
        ArrayList collection = new ArrayList();
        int index = 0;
        for (Object t : lines) {
            // index turns negative only after int overflow; in that case hc0.i() is called and the
            // method ends by throwing.
            if (index < 0) {
                hc0.i();
                throw null;
            }
            String line = (String) t;
            String item = null;
            // blank first and last lines are dropped
            if (index != 0 && index != lastIndex || !StringsKt.isBlank(line)) {
                // Middle elements reach qq3.p whether blank or not, so blank interior lines are
                // not filtered out here.
                item = qq3.p(intValue, line);
            }
            if (item != null) {
                collection.add(item);
            }
            index++;
        }

        StringBuilder destinationString = new StringBuilder(text.length());
        gc0.z(collection, destinationString);
        return destinationString.toString();
    }

    /**
     * Each kept element is scanned for the first character that ek5.c rejects; when yq3.l(line,
     * "|", thatIndex, false) holds, the element becomes the text after the prefix. Example: "
     * |foo" stops at index 3, and with "|" there it becomes substring(1 + 3) = "foo". An element
     * in which every character matches, or one with something other than "|" at that position, is
     * kept unchanged.
     */
    public static String trimMarginPrefix(String text) {
        String marginPrefix = "|";
        if (!StringsKt.isBlank(marginPrefix)) {
            List list = qq3.z(text);
            list.size();
            int lastIndex = list.size() - 1;
            ArrayList collection = new ArrayList();
            int index = 0;
            for (Object t : (Iterable) list) {
                if (index < 0) {
                    hc0.i();
                    throw null;
                }
                String line = (String) t;
                String item;
                // blank first and last lines are dropped
                if (index != 0 && index != lastIndex || !StringsKt.isBlank(line)) {
                    int charCount = 0;
                    int i = 0;
                    int length = line.length();
                    while (true) {
                        if (i >= length) {
                            charCount = -1;
                            break;
                        } else if (ek5.c(line.charAt(i))) {
                            i++;
                        } else {
                            charCount = i;
                            break;
                        }
                    }

                    item = charCount == -1 ? null : (!yq3.l(line, marginPrefix, charCount, false)) ? null : line.substring(marginPrefix.length() + charCount);
                    if (item == null) {
                        item = line;
                    }
                } else {
                    item = null;
                }
                if (item != null) {
                    collection.add(item);
                }
                index++;
            }

            StringBuilder destinationString = new StringBuilder(text.length());
            gc0.z(collection, destinationString);
            return destinationString.toString();
        }

        s.h("marginPrefix must be non-blank string.");
        return null;
    }
}
