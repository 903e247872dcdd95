/*
 * Builds a string by swapping each "%s" in the template for the next argument's text, in order,
 * and appends any arguments left over in square brackets. Each argument is first turned into a
 * string in place, and a marker stands in when its toString throws.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class LenientFormatter {
    public static String lenientFormat(String str, Object... objArr) {
        int i;
        int length = objArr.length;
        for (int i2 = 0; i2 < length; i2++) {
            Object obj = objArr[i2];
            try {
                // Null becomes the text "null". The result is written back into objArr, so the
                // array passed in is changed.
                obj = obj == null ? "null" : obj.toString();
            } catch (Exception e) {
                // Builds the fallback identity without calling the failing toString again, for
                // example "Foo@1b6d3586".
                String str2 = obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
                Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for ".concat(str2), e);
                obj = new StringBuilder("<").append(str2).append(" threw ").append(e.getClass().getName()).append(">").toString();
            }
            objArr[i2] = obj;
        }
        StringBuilder sb = new StringBuilder((objArr.length * 16) + str.length());
        int i3 = 0;
        int i4 = 0;
        // Stops when either the arguments or the placeholders run out. For example,
        // lenientFormat("a%sb%s", 1) appends "a" and "1", sets i3 to 3, ends with i4 = 1, and the
        // tail adds "b%s", giving "a1b%s".
        for (; i4 < objArr.length && (i = str.indexOf("%s", i3)) != -1; i4++) {
            sb.append(str, i3, i);
            sb.append(objArr[i4]);
            i3 = i + 2;
        }
        sb.append(str, i3, str.length());
        // Arguments without a matching placeholder are appended in square brackets.
        if (i4 < objArr.length) {
            sb.append(" [");
            sb.append(objArr[i4]);
            for (int i5 = i4 + 1; i5 < objArr.length; i5++) {
                sb.append(", ");
                sb.append(objArr[i5]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
