/*
 * Callback contract for a connection that can succeed with a Bundle, be suspended with an int
 * code, or fail with a ConnectionResult.
 */
package unnamed;
import com.google.android.gms.common.ConnectionResult;

import android.os.Bundle;

public interface ConnectionCallbacks2 {

    void onConnected(Bundle bundle);

    void onConnectionSuspended(int i);

    void onConnectionFailed(ConnectionResult connectionResult);
}
