package unnamed;

import android.os.IInterface;

/**
 * Marker for Binder interfaces; it adds no methods to IInterface.
 */
public interface RemoteService extends IInterface {
}
