/*
 * Completion callback for one pending composition load, keyed by cacheKey. Code 0 handles a loaded
 * u72 result and any other code handles a Throwable. In both cases it removes the key from
 * LottieCompositionFactory.a, sets resultDelivered to true, and calls LottieCompositionFactory.j
 * once that map is empty.
 */
package unnamed;
import com.airbnb.lottie.LottieCompositionFactory;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PendingResultCallback implements m82 {
    public final int type;
    public final String cacheKey;
    public final AtomicBoolean resultDelivered;

    /**
     * Either outcome sets resultDelivered to true, and no branch resets it.
     */
    public PendingResultCallback(String str, AtomicBoolean atomicBoolean, int i) {
        this.type = i;
        this.cacheKey = str;
        this.resultDelivered = atomicBoolean;
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.type;
        AtomicBoolean atomicBoolean = this.resultDelivered;
        String str = this.cacheKey;
        // Both outcomes drop the finished task and report when none is left.
        switch (i) {
            case 0:
                u72 composition = (u72) obj;
                // A static map shared by every callback, so the emptiness check sees all loads
                // still pending.
                HashMap hashMap = LottieCompositionFactory.a;
                hashMap.remove(str);
                atomicBoolean.set(true);
                if (hashMap.size() == 0) {
                    LottieCompositionFactory.j();
                    return;
                }
                return;
            default:
                Throwable th = (Throwable) obj;
                HashMap hashMap2 = LottieCompositionFactory.a;
                hashMap2.remove(str);
                atomicBoolean.set(true);
                if (hashMap2.size() == 0) {
                    LottieCompositionFactory.j();
                    return;
                }
                return;
        }
    }
}
