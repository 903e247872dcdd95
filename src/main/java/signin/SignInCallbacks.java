/*
 * Callback interface for delivering a sign-in status or a sign-out status.
 */
package signin;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface SignInCallbacks extends IInterface {

    void reportStatus(Status status);

    void reportSignOutStatus(Status status);
}
