/*
 * Receives a Bundle through a binder transaction and hands it to a thread that waits for it, with
 * a time limit. onTransact reads the Bundle for code 1 and passes it to onBundleReceived.
 * onBundleReceived stores it in result, sets ready and notifies, all while holding the result
 * lock. awaitResult waits on that same lock until it is notified or times out, then returns
 * whatever is stored. getBundleValue pulls the "r" entry out of a Bundle as a given type.
 */
package unnamed;
import app.core.UrlBuilder;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleResultReceiver
extends BinderStub
implements BundleReceiver {
    /**
     * This flag is written only under the result lock, in onBundleReceived. It lets awaitResult
     * return at once when the Bundle arrived before the call, because that earlier notify reached
     * no waiter.
     */
    public boolean ready;
    public final AtomicReference result = new AtomicReference<>();

    public BundleResultReceiver() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    /**
     * Returns null when the bundle or its "r" entry is missing. A value of the wrong type is
     * logged with both type names and the ClassCastException is rethrown.
     */
    public static final Object getBundleValue(Bundle bundle, Class type) {
        if (bundle != null) {
            Object value = bundle.get("r");
            if (value != null) {
                try {
                    return type.cast(value);
                }
                catch (ClassCastException classCastException) {
                    Log.w("AM",
                            UrlBuilder.concat("Unexpected object type. Expected, Received: ", type.getCanonicalName(), ", ", value.getClass().getCanonicalName()), classCastException);
                    throw classCastException;
                }
            }
        }
        return null;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Only code 1 is handled. Any other code returns false, meaning the transaction was not
        // handled.
        if (code == 1) {
            Bundle bundle = (Bundle) ParcelReader.readTypedObject(data, Bundle.CREATOR);
            // The parcel is checked for full consumption before the Bundle is delivered.
            ParcelReader.checkFullyRead(data);
            this.onBundleReceived(bundle);
            reply.writeNoException();
            return true;
        }
        return false;
    }

    public final Bundle awaitResult(long timeoutMillis) {
        synchronized (this.result) {
            if (!this.ready) {
                try {
                    // wait also returns on timeout or a spurious wakeup and is not retried, so the
                    // value read below may still be null.
                    this.result.wait(timeoutMillis);
                }
                catch (InterruptedException interruptedException) {
                    // Interruption returns null; the interrupt flag cleared by wait is set again
                    // so callers can see it.
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
            return (Bundle) this.result.get();
        }
    }

    @Override
    public final void onBundleReceived(Bundle bundle) {
        synchronized (this.result) {
            try {
                this.result.set(bundle);
                this.ready = true;
            }
            finally {
                // notify runs in finally so a waiter is woken even if storing throws. It wakes one
                // waiting thread only.
                this.result.notify();
            }
        }
    }
}
