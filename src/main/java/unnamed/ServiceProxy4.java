/*
 * Wraps a remote IBinder as a BarcodeScannerCreator; asBinder returns the wrapped binder, and no
 * transactions are defined here.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ServiceProxy4 implements BarcodeScannerCreator, IInterface {
    public final IBinder remote;

    public ServiceProxy4(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
