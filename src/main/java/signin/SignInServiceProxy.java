/*
 * Wraps the sign-in service binder with its descriptor and version. SignInOperation sends its
 * request parcels through it.
 */
package signin;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.x_2;

public final class SignInServiceProxy extends x_2 {

    public SignInServiceProxy(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }
}
