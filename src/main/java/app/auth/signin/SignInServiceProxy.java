/*
 * Passes the binder, interface descriptor and mode straight to x_2 with no added behaviour.
 */
package app.auth.signin;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.x_2;

public final class SignInServiceProxy extends x_2 {
    public SignInServiceProxy(IBinder binder, String descriptor, int mode) {
        super(binder, descriptor, mode);
    }
}
