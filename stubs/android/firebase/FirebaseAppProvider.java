// Stand-in for the app's Firebase start-up (FirebaseApp.initializeApp): Firebase core is not served
// by the registry and the project has no google-services configuration, so this only records that
// the app asked for it.
package firebase;

import android.content.Context;

public final class FirebaseAppProvider {
    public static boolean initialized;

    private FirebaseAppProvider() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}
