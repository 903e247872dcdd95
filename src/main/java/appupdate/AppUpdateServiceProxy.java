/*
 * Client-side proxy that packs each call into a parcel under the service's interface token and
 * sends it to the wrapped binder.
 */
package appupdate;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import callback.ItemClickAction;

public final class AppUpdateServiceProxy implements AppUpdateService, IInterface {
  public final IBinder binder;

  public AppUpdateServiceProxy(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }

  @Override
  public final void requestUpdateInfo(String packageName, Bundle bundle, ItemClickAction callback) throws RemoteException {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
    parcel.writeString(packageName);
    // Read only so that the codec class is initialised.
    int marker = UpdateParcelCodecs.marker;
    // The 1 marks a non-null Bundle ahead of its contents, the usual AIDL layout.
    parcel.writeInt(1);
    bundle.writeToParcel(parcel, 0);
    parcel.writeStrongBinder(callback);
    try {
      // Transaction code 2 with flag 1 (FLAG_ONEWAY) passes no reply parcel and does not wait, so
      // answers can only come back through callback.
      binder.transact(2, parcel, (Parcel) null, 1);
    } finally {
      parcel.recycle();
    }
  }

}
