/*
 * Wraps one ListenerHolder, registering itself in the listener's wrapper field and copying its g
 * and h callbacks into the listener's active, detached and removing flags. It keeps an observer
 * and value pair so that reobserve can detach and reattach that pair later.
 */
package app.livedata;

import unnamed.ValueHolder;

import signin.ListenerHolder;

import androidx.lifecycle.A_2;
import androidx.lifecycle.B_2;
import androidx.lifecycle.q_2;

public final class ObserverWrapper extends A_2 {
    public final ListenerHolder listener;
    public q_2 observer;
    public ValueHolder value;

    //<editor-fold desc="Constructors" defaultstate="collapsed">
    public ObserverWrapper(final ListenerHolder listener) {
        this.listener = listener;

        // Each listener takes only one wrapper: a second wrapper for the same listener throws
        // here, before it can replace the wrapper field.
        if (listener.wrapper != null) {
            throw new IllegalStateException("There is already a listener registered");
        }

        this.listener.wrapper = this;
    }
    //</editor-fold>
    //<editor-fold desc="Lifecycle" defaultstate="collapsed">

    @Override
    public final void g() {
        listener.active = true;
        listener.detached = false;
        listener.removing = false;

        // Leftover permits are drained before notifyReady, so each activation starts with none.
        listener.permits.drainPermits();

        listener.notifyReady();
    }

    @Override
    public final void h() {
        listener.active = false;
    }
    //</editor-fold>
    //<editor-fold desc="LiveData" defaultstate="collapsed">

    @Override
    public final void i(final B_2 observerToDetach) {
        super.i(observerToDetach);

        // Clearing both fields makes reobserve do nothing until they are set again.
        this.observer = null;
        this.value = null;
    }

    public final void reobserve() {
        final q_2 observer = this.observer;
        final ValueHolder value = this.value;

        if (observer != null && value != null) {
            // This calls the parent's i directly and bypasses the override above, so observer and
            // value survive for the e call that reattaches them.
            super.i(value);
            e(observer, value);
        }
    }
    //</editor-fold>
    //<editor-fold desc="Object" defaultstate="collapsed">

    @Override
    final public String toString() {
        // Produces text such as LoaderInfo{1a2b3c #0 : ClassName{4d5e6f}}, with the identity
        // hashes of the wrapper and the listener in hex.
        final StringBuilder builder = new StringBuilder(64);
        builder.append("LoaderInfo{");
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append(" #0");
        builder.append(" : ");
        final Class<? extends ListenerHolder> clazz = listener.getClass();
        builder.append(clazz.getSimpleName());
        builder.append("{");
        builder.append(Integer.toHexString(System.identityHashCode(listener)));
        builder.append("}}");

        return builder.toString();
    }
    //</editor-fold>
}
