/*
 * Binder interface whose one call sends a package name, a Bundle and a callback to a remote
 * service.
 */
package appupdate;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import callback.ItemClickAction;

public interface AppUpdateService extends IInterface {
  void requestUpdateInfo(String packageName, Bundle bundle, ItemClickAction callback) throws RemoteException;
}
