/*
 * A view model that tears down its ObserverWrapper entries in b(). The entries are stored in
 * observers, where slots 0 to c-1 of array b hold them. For each one, the override releases the
 * linked ListenerHolder, detaches any current value, unregisters the wrapper from the holder and
 * resets the holder's flags. It then empties the storage.
 */
package app.livedata;

import unnamed.ValueHolder;

import signin.ListenerHolder;

import androidx.lifecycle.N_2;

import unnamed.ClickListener;

import i0.j_2;

public class LoaderViewModel extends N_2 {
    public static final ClickListener pool = new ClickListener(10);
    public final j_2 observers = new j_2();
    public boolean dispatching = false;

    //<editor-fold desc="Lifecycle" defaultstate="collapsed">
    @Override
    public final void b() {
        // The count is read once before the loop. If a holder has no wrapper or a different one,
        // an exception stops the loop: the remaining entries are left untouched and the storage is
        // not cleared.
        for (int i = 0, count = observers.c; i < count; i++) {
            final ObserverWrapper wrapper = (ObserverWrapper) observers.b[i];
            final ListenerHolder holder = wrapper.listener;

            holder.release();
            // removing stays true only while this entry is being torn down; it is set back to
            // false at the end of the iteration.
            holder.removing = true;

            final ValueHolder observer = wrapper.value;

            if (observer != null) {
                wrapper.i(observer);
            }

            // This reverses the registration done in the ObserverWrapper constructor, and it must
            // find exactly this wrapper on the holder.
            if (holder.wrapper == null) {
                throw new IllegalStateException("No listener register");
            } else if (holder.wrapper != wrapper) {
                throw new IllegalArgumentException("Attempting to unregister the wrong listener");
            } else {
                holder.wrapper = null;
            }

            if (observer != null) {
                final boolean done = observer.done;
            }

            holder.detached = true;
            holder.active = false;
            holder.removing = false;
            holder.flag = false;
        }

        // drop the stored wrappers and reset the size
        for (int i = 0, count = observers.c; i < count; i++) {
            observers.b[i] = null;
        }
        observers.c = 0;
    }
    //</editor-fold>
}
