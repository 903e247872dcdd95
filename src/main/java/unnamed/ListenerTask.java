/*
 * Runnable that attaches or detaches the owner's TaskListener on the owner's BaseTask source,
 * chosen by type: 0 removes the current listener and any other value adds it.
 */
package unnamed;

public final class ListenerTask implements Runnable {
    public final int type;

    public final CartWarningInfoBinding owner;

    public ListenerTask(CartWarningInfoBinding owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int type = this.type;
        CartWarningInfoBinding owner = this.owner;
        switch (type) {
            case 0: {
                // Removing before any listener exists does nothing.
                TaskListener listener = (TaskListener) owner.listener;
                if (listener != null) {
                    ((BaseTask) owner.source).removeListener(listener);
                    return;
                }
                return;
            }
            default: {
                TaskListener listener = (TaskListener) owner.listener;
                // The listener is created once and stored on the owner, so later add and remove
                // runs use the same instance.
                if (listener == null) {
                    listener = new TaskListener(1, owner);
                    owner.listener = listener;
                }
                ((BaseTask) owner.source).addListener(listener);
                return;
            }
        }
    }
}
