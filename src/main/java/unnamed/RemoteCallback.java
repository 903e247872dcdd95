/*
 * Binder interface with one call, dispatch, which may fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {
    void dispatch() throws RemoteException;
}
