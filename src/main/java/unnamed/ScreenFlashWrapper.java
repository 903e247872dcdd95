/*
 * Routes clearing of a wrapped screen flash through a lock and a pending flag.
 * completePendingScreenFlashClear forwards clear only while clearPending is set and logs
 * otherwise, and clear() calls just that method.
 */
package unnamed;

public final class ScreenFlashWrapper implements js1 {
    public boolean clearPending;
    public final Object lock;
    public final js1 screenFlash;

    public ScreenFlashWrapper(js1 screenFlash) {
        this.screenFlash = screenFlash;
        this.lock = new Object();
    }

    public final void completePendingScreenFlashClear() {
        synchronized (this.lock) {
            if (this.clearPending) {
                js1 flash = this.screenFlash;
                if (flash != null) {
                    flash.clear();
                } else {
                    a86.c("ScreenFlashWrapper", "completePendingScreenFlashClear: screenFlash is null!");
                }
            } else {
                a86.g("ScreenFlashWrapper", "completePendingScreenFlashClear: none pending!");
            }
            // The flag is reset in every case, including when the flash is null, so a repeat call
            // logs none pending.
            this.clearPending = false;
        }
    }

    // Only acquires and releases the lock, so it returns once no other thread holds it.
    public final void awaitLock() {
        synchronized (this.lock) {
        }
    }

    @Override
    public final void clear() {
        completePendingScreenFlashClear();
    }
}
