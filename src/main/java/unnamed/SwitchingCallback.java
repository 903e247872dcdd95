/*
 * Observer callback that sends every event to a single target, and kind picks the target's type.
 * Kind 0 calls refresh(true) on a RefreshTarget, and any other kind calls notifyChanged on a
 * ChangeNotifiable. Insert, move and range-remove events ignore their positions and do the same
 * thing as runAction.
 */
package unnamed;

public final class SwitchingCallback extends ObserverCallback {
    // 0: target is a RefreshTarget, otherwise a ChangeNotifiable
    public final int kind;
    /**
     * Stored as Object and cast on every event, so it must really be the type that kind implies.
     */
    public final Object target;

    /**
     * A kind that does not match the target's type causes a ClassCastException on the first event,
     * not here.
     */
    public SwitchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void runAction() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((RefreshTarget) target).refresh(true);
                break;
            default:
                ((ChangeNotifiable) target).notifyChanged();
                break;
        }
    }

    @Override
    public final void onItemInserted(int i, Object obj) {
        // Position and item are ignored, so an insert at 0 and one at 5 have the same effect.
        switch (kind) {
            case 0:
                runAction();
                break;
            default:
                ((ChangeNotifiable) target).notifyChanged();
                break;
        }
    }

    @Override
    public final void onItemMoved(int i, int i2) {
        switch (kind) {
            case 0:
                runAction();
                break;
            default:
                ((ChangeNotifiable) target).notifyChanged();
                break;
        }
    }

    @Override
    public final void onItemRangeRemoved(int i, int i2) {
        // Neither the start nor the count is used, so removing zero items still triggers a refresh
        // or change notification.
        switch (kind) {
            case 0:
                runAction();
                break;
            default:
                ((ChangeNotifiable) target).notifyChanged();
                break;
        }
    }
}
