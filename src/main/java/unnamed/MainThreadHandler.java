package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on a given looper (the main one for the executors and presenters); kind says which
 * owner made it.
 */
public class MainThreadHandler extends Handler {
    public final int kind;

    public MainThreadHandler(Looper looper, int kind) {
        this(kind, looper, false);
    }

    public MainThreadHandler(int kind, Looper looper, boolean async) {
        super(looper);
        this.kind = kind;
    }
}
