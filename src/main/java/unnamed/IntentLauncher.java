/*
 * Implements q1 by passing each received Intent straight to j1.e.
 */
package unnamed;

import android.content.Intent;

import io.appmetrica.analytics.impl.j1;
import io.appmetrica.analytics.impl.q1;

public final class IntentLauncher implements q1 {
    @Override
    public final void a(Intent intent) {
        j1.e(intent);
    }
}
