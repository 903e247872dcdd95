/*
 * Broadcasts adapter change events to each DataObserver held in the list inherited from
 * android.database.Observable: a full change, a single-item change with a string payload, a range
 * insert and a range remove; hasObservers reports whether that list is non-empty.
 */
package unnamed;

import android.database.Observable;

// Observers are notified in reverse order of registration.
public final class DataObservable extends Observable<DataObserver> {
    public final boolean hasObservers() {
        return !mObservers.isEmpty();
    }

    public final void notifyChanged() {
        // Walking down from the last index keeps the loop valid if an observer removes itself
        // during its callback, since only later entries shift.
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onChanged();
        }
    }

    public final void notifyItemChangedWithPayload(int positionStart, String payload) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemChangedWithPayload(positionStart, payload);
        }
    }

    public final void notifyItemRangeInserted(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
        }
    }

    public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
        }
    }
}
