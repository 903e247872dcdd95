/*
 * Logs a throwable at error level under tag CXCP when that level is loggable, skips null and
 * CancellationException, and always returns Unit.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CancellationException;

public final class ErrorLogger implements ValueFunction {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final Object invoke(Object p) {
        Throwable th = (Throwable) p;
        if (th != null && !(th instanceof CancellationException)) {
            if (Logger2.isLoggable(Log.ERROR, "CXCP")) {
                Log.e("CXCP", "Surface setup error!", th);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
