/*
 * Same shape as SignInServiceProxy: binder, descriptor and mode go unchanged to x_2.
 */
package app.auth.signin;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.x_2;

public final class SignInServiceStub extends x_2 {
    public SignInServiceStub(IBinder binder, String descriptor, int mode) {
        super(binder, descriptor, mode);
    }
}
