/*
 * Helpers for futures. wrapFuture returns a TaskOwner that is already done unchanged, and
 * otherwise wraps it in an nh1 that is registered as its listener. getUninterruptibly reads the
 * result of a finished future and defers any interrupts until it is done.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class FutureUtils2 {
    public static TaskOwner wrapFuture(TaskOwner future) {
        if(future.isDone()) {
            return future;
        }
        else {
            nh1 ret = new nh1();
            ret.h = future;
            future.addListener(ret, gs0.INSTANCE);
            return ret;
        }
    }

    public static <T> T getUninterruptibly(Future<T> future) throws ExecutionException {
        if(!future.isDone()) {
            // A future that is not done is reported as an assertion failure and yields null
            // instead of blocking.
            Assert.report(LenientFormatter.lenientFormat("Future was expected to be done: %s", future));
            return null;
        }

        boolean interrupt = false;
        while(true) {
            T result;
            try {
                result = future.get();
            }
            catch(InterruptedException ignored) {
                // An interrupt is remembered and get() is retried; the flag is set again before
                // the method returns or rethrows, so callers still see it.
                interrupt = true;
                continue;
            }
            catch(Throwable e) {
                if(interrupt) {
                    Thread.currentThread().interrupt();
                }
                throw e;
            }
            if(interrupt) {
                Thread.currentThread().interrupt();
            }
            return result;
        }
    }
}
