/*
 * Android logging helpers that prefix every tag with a fixed string, plus a wrapper that keeps a
 * stream from being wrapped twice.
 */
package unnamed;

import android.util.Log;

public abstract class LogUtils {
    public static void logError(String tag, String msg) {
        Log.e("SecurityComp10300301: ".concat(tag), msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i("SecurityComp10300301: " + tag, msg);
    }

    public static final ValueStream wrap(ValueStream producer) {
        // ValueSource and WrappedValueStream instances come back unchanged. Anything else,
        // including null, gets a new WrappedValueStream.
        return producer instanceof ValueSource ? producer : producer instanceof WrappedValueStream ? producer : new WrappedValueStream(producer);
    }
}
