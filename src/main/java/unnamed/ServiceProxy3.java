/*
 * Wraps an IBinder as a client-side proxy that sends a request parcel under a given code and
 * returns the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy3 implements RemoteService, IInterface {
    public final IBinder binder;

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    public ServiceProxy3(IBinder iBinder) {
        this.binder = iBinder;
    }

    /**
     * The request parcel is always recycled. On success, the caller owns the returned reply and
     * must recycle it. On failure, the reply is recycled and the exception rethrown.
     */
    public final Parcel transact(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            // Flag 0 makes this a two-way call that blocks until the reply arrives.
            this.binder.transact(i, parcel, obtain, 0);
            // Rethrows any exception the remote side wrote into the reply.
            obtain.readException();
            return obtain;
        } catch (RemoteException e) {
            obtain.recycle();
            throw e;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
