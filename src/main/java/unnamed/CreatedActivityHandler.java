/*
 * Registers every activity with ActivityRegistrar as soon as the lifecycle reports it created.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class CreatedActivityHandler extends ActivityLifecycleAdapter {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        int flags = RegistrationFlags.value;
        ActivityRegistrar.register(activity);
    }
}
