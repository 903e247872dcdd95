/*
 * Builds, once at class load, the client key and the SignIn.API holder from an x9 builder, and
 * exposes both as static fields.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class SignInApiHolder {

    public static final rn4 clientKey;
    public static final ConfigHolder3 api;

    static {
        x9 clientBuilder = new x9();
        clientKey = new rn4(0);
        new Scope(1, "profile");
        new Scope(1, "email");
        api = new ConfigHolder3("SignIn.API", clientKey, clientBuilder);
    }
}
