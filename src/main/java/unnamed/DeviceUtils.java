/*
 * Two static helpers: a device check that needs either the manufacturer or the brand to match,
 * plus an exact device code, and a lenient formatter. The formatter first turns every argument
 * into a string, coping with nulls and with toString calls that throw, and then substitutes those
 * strings for %s markers.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.os.Build;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class DeviceUtils {

    // True only for a Samsung device whose Build.DEVICE is "m55xq".
    public static boolean isSamsungDevice() {
        String manufacturer = Build.MANUFACTURER;
        // getClass() only forces a NullPointerException if the field is null; a case-insensitive
        // match on either manufacturer or brand is enough to go on to the device check.
        manufacturer.getClass();
        if (!manufacturer.equalsIgnoreCase("Samsung")) {
            String brand = Build.BRAND;
            brand.getClass();
            if (!brand.equalsIgnoreCase("Samsung")) {
                return false;
            }
        }
        if (Intrinsics.areEqual(Build.DEVICE, "m55xq")) {
            return true;
        }
        return false;
    }

    // Replaces each "%s" with the next argument; arguments left over are appended in brackets.
    public static String formatMessage(String template, Object... args) {
        int i = 0;
        while (true) {
            int count = args.length;
            if (i >= count) {
                break;
            }
            Object obj = args[i];
            String str;
            if (obj == null) {
                str = "null";
            } else {
                try {
                    str = obj.toString();
                } catch (Exception e) {
                    // A throwing toString is logged at WARNING and replaced by a marker such as
                    // <Foo@1a2b threw java.lang.IllegalStateException>, so one bad argument does
                    // not abort formatting.
                    String identity = obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(identity), e);
                    StringBuilder message = Strings.builderOf("<", identity, " threw ");
                    message.append(e.getClass().getName());
                    message.append(">");
                    str = message.toString();
                }
            }
            // args is overwritten in place with the string forms, so an array passed directly by
            // the caller is changed.
            args[i] = str;
            i++;
        }
        int length = template.length();
        StringBuilder sb = new StringBuilder((args.length * 16) + length);
        int argIndex = 0;
        int start = 0;
        while (argIndex < args.length) {
            int indexOf = template.indexOf("%s", start);
            // Stops early when the template has fewer %s markers than arguments: template "a%sb"
            // with args {1, 2, 3} gives "a1b", and the leftover 2 and 3 then go to the bracket
            // tail, producing "a1b [2, 3]".
            if (indexOf == -1) {
                break;
            }
            sb.append(template, start, indexOf);
            sb.append(args[argIndex]);
            argIndex++;
            start = indexOf + 2;
        }
        sb.append(template, start, template.length());
        if (argIndex < args.length) {
            sb.append(" [");
            sb.append(args[argIndex]);
            for (int next = argIndex + 1; next < args.length; next++) {
                sb.append(", ");
                sb.append(args[next]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
