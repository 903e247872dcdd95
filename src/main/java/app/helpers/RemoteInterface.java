/*
 * Marker extending Android's IInterface with no methods of its own.
 */
package app.helpers;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
}
