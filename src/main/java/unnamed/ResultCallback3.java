/*
 * Binder interface receiving a ListParcelable result; calls can throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback3 extends IInterface {
    void onResult(ListParcelable providedConfig) throws RemoteException;
}
