/*
 * Wraps a compiled java.util.regex.Pattern. matches tests the whole input, replaceWith rebuilds a
 * string by substituting a transform's output for each match in turn, and findAll returns the
 * matches lazily as an nc0.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexPattern implements Serializable {
    public final Pattern pattern;

    public RegexPattern(String pattern) {
        Pattern nativePattern = Pattern.compile(pattern);
        Objects.requireNonNull(nativePattern);
        this.pattern = nativePattern;
    }

    public boolean matches(CharSequence input) {
        Objects.requireNonNull(input);
        return this.pattern.matcher(input).matches();
    }

    public String replaceWith(String input, io.appmetrica.analytics.logger.common.impl.b transform) {
        Objects.requireNonNull(transform);
        Matcher matcher = this.pattern.matcher(input);
        Objects.requireNonNull(matcher);
        int lastEnd = 0;
        dc2 match;
        // With no match the input is returned unchanged and no builder is allocated.
        if (!matcher.find(0)) {
            match = null;
        } else {
            match = new dc2(matcher, input);
        }
        if (match == null) {
            return input.toString();
        }
        int length = input.length();
        StringBuilder builder = new StringBuilder(length);
        do {
            // Copies the unmatched text before each match; because lastEnd is set to b + 1, b is
            // treated as the last matched index. For "abc" with "b" at 1..1, "a" is copied, then
            // the replacement, and lastEnd becomes 2.
            builder.append(input, lastEnd, match.a().a);
            builder.append((CharSequence) transform.invoke(match));
            lastEnd = match.a().b + 1;
            match = match.b();
        } while (lastEnd < length && match != null);
        if (lastEnd < length) {
            builder.append(input, lastEnd, length);
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        String rawString = this.pattern.toString();
        Objects.requireNonNull(rawString);
        return rawString;
    }

    public static nc0 findAll(RegexPattern regex, String input) {
        if (input.length() < 0) {
            throw new IndexOutOfBoundsException(StringBuilders.of(0, "Start index out of bounds: ", ", input length: ")
                    .append(input.length()).toString());
        }
        SwitchFunction firstMatch = new SwitchFunction(regex, 9, input);
        j53 nextMatch = j53.b;
        return new nc0(firstMatch);
    }

    public RegexPattern(String pattern, int flags) {
        Pattern nativePattern = Pattern.compile(pattern, 66);
        Objects.requireNonNull(nativePattern);
        this.pattern = nativePattern;
    }
}
