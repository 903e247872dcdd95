/*
 * Builds a user-agent string of the form sdkName, a fixed version, then the device name and
 * Android release in parentheses. The device name is MODEL alone when it already starts with
 * MANUFACTURER; otherwise the two are joined by a space, and the first letter is capitalized.
 * Example: sdkName "sdk", MANUFACTURER "maker", MODEL "Tab 7" and release "r1" give
 * "sdk/5.3.0.45003240 (Maker Tab 7; Android r1)".
 */
package app.helpers;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import android.os.Build;

import app.core.UrlBuilder;

import java.util.Locale;

public abstract class UserAgentBuilder {
    public static final String buildUserAgent(String sdkName) {
        Intrinsics.checkNotNullParameter(sdkName, "sdkName");
        StringBuilder sb = new StringBuilder();
        sb.append(sdkName);
        sb.append("/5.3.0.45003240 (");
        String MODEL = Build.MODEL;
        Intrinsics.checkNotNull(MODEL, "Build.MODEL");
        String MANUFACTURER = Build.MANUFACTURER;
        Intrinsics.checkNotNull(MANUFACTURER, "Build.MANUFACTURER");
        // The prefix test is case-sensitive, so a model "Maker X" with manufacturer "maker" still
        // gets the manufacturer prepended.
        boolean startsWith = StringsKt.startsWith(MODEL, MANUFACTURER, false);
        String deviceName = Build.MODEL;
        if (!startsWith) {
            deviceName = UrlBuilder.concat(MANUFACTURER, " ", deviceName);
        }
        Intrinsics.checkNotNull(deviceName, "if (Build.MODEL.startsWi…\" + Build.MODEL\n        }");
        Locale locale = Locale.US;
        Intrinsics.checkNotNull(locale, "Locale.US");
        // Capitalize the first character of the device name.
        if (deviceName.length() > 0) {
            char charAt = deviceName.charAt(0);
            // Only a lowercase first character changes; an empty name, or one starting with an
            // uppercase letter or a digit, passes through as is.
            if (Character.isLowerCase(charAt)) {
                StringBuilder titleBuilder = new StringBuilder();
                char titleCase = Character.toTitleCase(charAt);
                // Title case is used only when it differs from upper case, as for the digraph ǆ,
                // whose title form is ǅ; otherwise the letter is upper-cased with Locale.US.
                if (titleCase != Character.toUpperCase(charAt)) {
                    titleBuilder.append(titleCase);
                } else {
                    String firstLetter = deviceName.substring(0, 1);
                    Intrinsics.checkNotNull(firstLetter, "substring(...)");
                    String upperCase = firstLetter.toUpperCase(locale);
                    Intrinsics.checkNotNull(upperCase, "toUpperCase(...)");
                    titleBuilder.append(upperCase);
                }
                String remainder = deviceName.substring(1);
                Intrinsics.checkNotNull(remainder, "substring(...)");
                titleBuilder.append(remainder);
                deviceName = titleBuilder.toString();
                Intrinsics.checkNotNull(deviceName, "toString(...)");
            }
        }
        sb.append(deviceName);
        sb.append("; Android ");
        sb.append(Build.VERSION.RELEASE);
        sb.append(')');
        return sb.toString();
    }
}
