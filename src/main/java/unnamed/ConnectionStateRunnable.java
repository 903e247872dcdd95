/*
 * Runnable that moves an HttpCallConfig between numbered states kept in its retryCount field. The
 * kind given at construction picks the move: kind 0 cancels, and any other kind executes and then
 * dispatches a "close" event.
 */
package unnamed;

public final class ConnectionStateRunnable implements Runnable {
    public final int switching_field;
    public final HttpCallConfig session;

    public ConnectionStateRunnable(HttpCallConfig session, int switching_field) {
        this.switching_field = switching_field;
        this.session = session;
    }

    @Override
    public final void run() {
        int kind = this.switching_field;
        HttpCallConfig target = this.session;

        // kind 0 moves state 0 or 3 to 1; any other kind moves state 1 or 2 to 3
        switch (kind) {
            case 0 -> {
                if (target.retryCount == 3 || target.retryCount == 0) {
                    target.retryCount = 1;
                    target.cancel();
                }
            }
            default -> {
                int state = target.retryCount;
                if (state == 1 || state == 2) {
                    // execute() runs while the old state is still set. The state becomes 3 and
                    // "close" is dispatched only if execute() returns normally.
                    target.execute();
                    target.retryCount = 3;
                    target.dispatchEvent("close");
                }
            }
        }

    }
}
