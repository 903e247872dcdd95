/*
 * Runs a block as a coroutine on the calling thread and parks that thread until the coroutine
 * reports completion through U(), then returns its result or throws its failure. The context gets
 * an event loop either from jy3.a() when the caller gave no entry under di2.b, or from the
 * thread-local jy3.a otherwise, and eu0.a is added when no such entry remains. While waiting, the
 * event loop is asked for the park timeout and is opened with p0 before the wait and closed with
 * m0 afterwards.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public abstract class BlockingRunnerKt {

    public static final Object runBlocking(ui0 context, vg1 block) {
        // The entry under di2.b decides the branch below: without one a new loop from jy3.a() is
        // added to the context; with one the context is kept and the loop is read from jy3.a.
        wi0 interceptor = (wi0) context.H(di2.b);
        kz0 emptyContext = kz0.a;
        k21 loop;
        ui0 newContext;
        if (interceptor == null) {
            loop = jy3.a();
            newContext = vn5.a(emptyContext, context.E(loop), true);
            go0 defaultDispatcher = eu0.a;
            // eu0.a is appended only when the built context is not already it and still has no
            // entry under di2.b, so a caller-supplied one is never replaced.
            if (newContext != defaultDispatcher && newContext.H(di2.b) == null) {
                newContext = newContext.E(defaultDispatcher);
            }
        } else {
            loop = (k21) jy3.a.get();
            newContext = vn5.a(emptyContext, context, true);
            go0 defaultDispatcher = eu0.a;
            if (newContext != defaultDispatcher && newContext.H(di2.b) == null) {
                newContext = newContext.E(defaultDispatcher);
            }
        }
        // The coroutine keeps the current thread so that it can be unparked from elsewhere when it
        // completes.
        ao coroutine = new ao(newContext, Thread.currentThread(), loop);
        coroutine.l0(fj0.DEFAULT, coroutine, block);
        k21 eventLoop = coroutine.f;
        if (eventLoop != null) {
            int flags = k21.f;
            eventLoop.p0(false);
        }
        try {
            while (true) {
                long parkNanos;
                if (eventLoop != null) {
                    parkNanos = eventLoop.q0();
                } else parkNanos = Long.MAX_VALUE;
                if (coroutine.U()) {
                    break;
                }
                LockSupport.parkNanos(coroutine, parkNanos);
                // Thread.interrupted clears the flag, so the interrupt is handed to the coroutine
                // once as an InterruptedException instead of making every later park return at
                // once.
                if (Thread.interrupted()) {
                    coroutine.s(new InterruptedException());
                }
            }
        } finally {
            // Runs in finally so m0 balances the earlier p0 even when the wait loop throws.
            if (eventLoop != null) {
                int flags = k21.f;
                eventLoop.m0(false);
            }
        }
        Object result = yw1.a(coroutine.O());
        nd0 failure;
        if (result instanceof nd0) {
            failure = (nd0) result;
        } else {
            failure = null;
        }
        if (failure != null) {
            // rethrow lets a checked throwable escape without being wrapped or declared.
            throw rethrow(failure.a);
        }
        return result;
    }

    // Throws the given throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
