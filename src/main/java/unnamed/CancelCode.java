/*
 * Cancellation exception that carries an integer code chosen by whoever throws it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelCode extends CancellationException {
    public final int code;

    public CancelCode(int code) {
        this.code = code;
    }
}
