/*
 * Binder interface that receives the names of invalidated tables; DESCRIPTOR turns each $ into a
 * dot, giving androidx.room.IMultiInstanceInvalidationCallback, the name both sides of the binder
 * must share.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface InvalidationCallback extends IInterface {
    String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void onInvalidated(String[] tables) throws RemoteException;
}
