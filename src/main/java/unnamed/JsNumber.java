/*
 * Wraps a Double as a script-style number value that never holds null, because the constructor
 * turns null into NaN. formatNumber builds the text that toString, callMethod and the error
 * message all use. The value can also become a boolean, a copy or a hash key.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

public final class JsNumber implements JsValue {
    public final Double value;

    public JsNumber(Double value) {
        if (value == null) {
            this.value = Double.NaN;
        } else {
            this.value = value;
        }
    }

    @Override
    public final Double toNumber() {
        return value;
    }

    @Override
    public final String toString() {
        return formatNumber();
    }

    // Plain notation for exponents in (-7, 21), exponential notation otherwise.
    @Override
    public final String formatNumber() {
        Double value = this.value;
        if (value.isNaN()) {
            return "NaN";
        }
        if (value.isInfinite()) {
            return value > (double) 0 ? "Infinity" : "-Infinity";
        }
        BigDecimal bigDecimal = BigDecimal.valueOf(value.doubleValue());
        // Zero is rebuilt with scale 0 so that its precision is 1 and it prints as "0".
        // BigDecimal.valueOf(0.0) keeps scale 1, and -0.0 also lands here.
        if (bigDecimal.signum() == 0) {
            bigDecimal = new BigDecimal(BigInteger.ZERO, 0);
        } else {
            bigDecimal = bigDecimal.stripTrailingZeros();
        }

        DecimalFormat decimalFormat = new DecimalFormat("0E0");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        // For 1234.5, precision 5 gives four fraction digits. "1.2345E3" has exponent
        // 3, so the plain "1234.5" is used.
        int precision = bigDecimal.precision();
        decimalFormat.setMinimumFractionDigits(precision - 1);
        String result = decimalFormat.format(bigDecimal);

        int exponentIndex = result.indexOf("E");
        if (exponentIndex > 0) {
            int exponent = Integer.parseInt(result.substring(exponentIndex + 1));
            // Examples: 1e21 formats as "1E21" and becomes "1e+21". 1.5e-7 becomes "1.5e-7". 1e-6
            // has exponent -6, so it prints plainly as "0.000001".
            if (exponent < 0 && exponent > -7 || exponent >= 0 && exponent < 21) {
                result = bigDecimal.toPlainString();
            } else {
                result = result.replace("E-", "e-");
                result = result.replace("E", "e+");
            }
        }

        return result;
    }

    @Override
    public final JsValue copy() {
        return new JsNumber(value);
    }

    @Override
    public final Boolean toBoolean() {
        // The unboxed comparison makes both 0.0 and -0.0 false, and NaN is false too.
        return !value.isNaN() && value != 0;
    }

    @Override
    public final Iterator iterator() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof JsNumber)) {
            return false;
        }

        JsNumber target = (JsNumber) obj;
        // Double.equals compares bit patterns, so NaN equals NaN but 0.0 and -0.0 differ. hashCode
        // follows the same rule.
        return value.equals(target.value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final JsValue callMethod(String name, ContextHolder contextHolder, ArrayList arguments) {
        // Any other name throws, with a message such as "2.5.foo is not a function."
        if ("toString".equals(name)) {
            return new JsString(formatNumber());
        }
        throw new IllegalArgumentException(
                formatNumber() + "." + name + " is not a function."
        );
    }
}
