/*
 * Listens for broadcasts and, only when the intent's action is the platform location-mode-changed
 * action, calls GnssManager.refresh; other actions are ignored.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

public final class GnssModeReceiver extends BaseReceiver {
    @Override
    public final String getName() {
        return "Loc-Receive-GNSS";
    }

    @Override
    public final void onReceive(final Intent intent) {
        final CharSequence action = new IntentWrapper(intent).getAction();
        if (TextUtils.equals(action, "android.location.MODE_CHANGED")) {
            GnssManager.refresh();
        }
    }
}
