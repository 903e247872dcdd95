/*
 * Client side of a binder interface. logEvent packs an event name, a value, a Bundle and a
 * callback into a Parcel, sends it as transaction 1 over remote and waits for the reply. Any
 * exception that the remote side reported is rethrown from the reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ru.vk.store.provider.analytics.AnalyticsProvider;

public final class AnalyticsProviderProxy
implements AnalyticsProvider {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void logEvent(String eventName, String eventValue, Bundle bundle, EventCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("ru.vk.store.provider.analytics.AnalyticsProvider");
            parcel.writeString(eventName);
            parcel.writeString(eventValue);
            // The 1 flag comes before the Bundle's contents, which is the AIDL layout for a
            // non-null parcelable. bundle must be non-null, because writeToParcel is called on it
            // directly.
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
            parcel.writeStrongInterface(callback);
            // Flags 0 makes the call synchronous, so the reply parcel is filled before
            // readException reads it.
            this.remote.transact(1, parcel, parcel2, 0);
            parcel2.readException();
        }
        finally {
            parcel2.recycle();
            parcel.recycle();
        }
    }
}
