/*
 * Wraps an IBinder as a client-side proxy: a caller fills a Parcel and sends it with a transaction
 * code to get a checked reply.
 */
package app.remote;
import app.cart.ClickListener2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteProxy implements ClickListener2, IInterface {

    public final IBinder binder;

    public RemoteProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * This method recycles data whether or not the call succeeds. The returned reply belongs to
     * the caller, and it is recycled here before any exception is rethrown.
     */
    public final Parcel transactAndCheck(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
