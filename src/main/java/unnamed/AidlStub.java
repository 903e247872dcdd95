/*
 * Abstract Binder base that also implements RemoteService and IInterface, and exposes a version
 * constant.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class AidlStub extends Binder implements RemoteService, IInterface {
    public static final int INTERFACE_VERSION;

    static {
        // INTERFACE_VERSION is assigned zero here, in a static initializer, rather than at its
        // declaration.
        INTERFACE_VERSION = 0;
    }
}
