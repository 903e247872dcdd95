/*
 * Keeps one time-ordered linked queue of pending timeouts, shared by all instances and guarded by
 * a single static lock. scheduleTimeout works out when this timeout fires and inserts it behind a
 * sentinel head, ordered by time left. The first time the queue is used, it also creates that head
 * and starts a daemon thread. cancelScheduled unlinks the entry again. The queued flag requires
 * each scheduleTimeout to be matched by a cancelScheduled before the next one, or it throws.
 */
package unnamed;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class WatchdogTimeout extends Timeout {

    /**
     * Absolute System.nanoTime value at which the timeout fires. It is meaningful only while the
     * entry is queued.
     */
    public long timeoutAtNanos;
    public WatchdogTimeout nextInQueue;
    public boolean queued;

    public static final Condition watchdogCondition;
    public static final ReentrantLock watchdogLock;
    /**
     * Sentinel node that is never itself scheduled; the earliest timeout is its nextInQueue.
     */
    public static WatchdogTimeout watchdogHead;
    public static final long idleTimeoutMillis;
    /**
     * The same 60-second span as idleTimeoutMillis, expressed in nanoseconds.
     */
    public static final long idleTimeoutNanos;

    static {
        ReentrantLock lock = new ReentrantLock();
        watchdogLock = lock;
        Condition condition = lock.newCondition();
        watchdogCondition = condition;
        idleTimeoutMillis = 60000;
        idleTimeoutNanos = 60000000000L;
    }

    public final void scheduleTimeout() {
        long timeoutNanos = this.c;
        boolean hasDeadline = this.a;
        // With neither a timeout nor a deadline there is nothing to watch. The call returns
        // without queuing and without setting queued, so a later cancelScheduled returns false.
        if (timeoutNanos == 0L && !hasDeadline) {
            return;
        }
        ReentrantLock lock = watchdogLock;
        lock.lock();
        try {
            if (this.queued) {
                throw new IllegalStateException("Unbalanced enter/exit");
            }
            this.queued = true;
            if (watchdogHead == null) {
                watchdogHead = new WatchdogTimeout();
                Thread thread = new NamedThread("Okio Watchdog");
                thread.setDaemon(true);
                thread.start();
            }
            long now = System.nanoTime();
            if (timeoutNanos != 0L && hasDeadline) {
                long deadlineNanos = this.c();
                long untilDeadlineNanos = deadlineNanos - now;
                // When both are set, the earlier one wins. For example, a 5 s timeout with the
                // deadline 2 s away gives now + 2 s.
                long scheduledTimeout = now + Math.min(timeoutNanos, untilDeadlineNanos);
                this.timeoutAtNanos = scheduledTimeout;
            } else if (timeoutNanos != 0L) {
                this.timeoutAtNanos = timeoutNanos + now;
            } else if (hasDeadline) {
                this.timeoutAtNanos = this.c();
            } else {
                // Cannot be reached, because the early return already handled the case where both
                // are absent.
                throw new AssertionError();
            }

            // Entries are compared by time left from one shared now, never by raw nanoTime values,
            // so differences stay consistent even if nanoTime wraps.
            long remainingNanos = this.timeoutAtNanos - now;

            WatchdogTimeout node = watchdogHead;

            // Keep the queue sorted by the time left until each timeout fires
            while (true) {
                WatchdogTimeout next = node.nextInQueue;

                if (next == null) {
                    break;
                }

                long nextRemaining = next.timeoutAtNanos - now;
                // Strict less-than places a new entry after existing ones with equal time left, so
                // ties keep insertion order.
                if (remainingNanos < nextRemaining) {
                    break;
                }

                node = next;
            }

            this.nextInQueue = node.nextInQueue;
            node.nextInQueue = this;

            // Signals only when the entry became first in line, the one case where the earliest
            // wake-up time changes.
            if (node == watchdogHead) {
                watchdogCondition.signal();
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns false when not queued, or when the entry was found and unlinked. Returns true only
     * when queued was set but the entry is no longer linked behind the head.
     */
    public final boolean cancelScheduled() {
        ReentrantLock lock = watchdogLock;
        lock.lock();
        try {
            if (!this.queued) {
                return false;
            }
            // Cleared before the search, so a later scheduleTimeout is allowed whichever way the
            // search ends.
            this.queued = false;

            WatchdogTimeout node = watchdogHead;
            while (node != null) {
                WatchdogTimeout next = node.nextInQueue;

                if (next == this) {
                    node.nextInQueue = this.nextInQueue;
                    this.nextInQueue = null;
                    return false;
                }

                node = next;
            }

            return true;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Empty here. The class and method are not final, so subclasses can override it.
     */
    public void timedOut() {
    }
}
