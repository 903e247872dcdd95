package unnamed;

/** An observer of an adapter's data that DataObservable notifies; each change does nothing unless overridden. */
public abstract class DataObserver {
    public void onChanged() {
    }

    public void onItemChangedWithPayload(int positionStart, Object payload) {
    }

    public void onItemRangeInserted(int positionStart, int itemCount) {
    }

    public void onItemRangeRemoved(int positionStart, int itemCount) {
    }
}
