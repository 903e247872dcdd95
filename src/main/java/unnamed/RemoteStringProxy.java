/*
 * Client-side binder proxy for InvalidationCallback. remote must be set before any call.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteStringProxy implements InvalidationCallback {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void onInvalidated(String[] databaseNames) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(InvalidationCallback.DESCRIPTOR);
            obtain.writeStringArray(databaseNames);
            // Transaction code 1 with flag 1 (IBinder.FLAG_ONEWAY) sends the names without waiting
            // for a reply. The parcel is recycled even if the transaction throws.
            this.remote.transact(1, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }
}
