/*
 * Stops sign-in connections. stopClients clears the SharedHandler for the context, then
 * disconnects every ApiClient3 while holding the clients set's monitor. Then, under
 * ConnectionManager2.LOCK and only if a manager instance exists, it bumps the manager's generation
 * and puts message 10 at the front of its handler queue. LOG is a ComponentRegistry tagged
 * GoogleSignInCommon.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.Set;

public abstract class GoogleSignOutHelper {
    public static final ComponentRegistry LOG;

    public static void stopClients(Context context) {
        SharedHandler.getInstance(context).clear();
        Set clients = ApiClient3.clients;
        synchronized (clients) {
            for (ApiClient3 apiClient3 : (Set<ApiClient3>) clients) {
                apiClient3.disconnect();
            }
        }
        synchronized (ConnectionManager2.LOCK) {
            ConnectionManager2 instance2 = ConnectionManager2.instance;
            if (instance2 != null) {
                instance2.generation.incrementAndGet();
                Handler handler = instance2.handler;
                handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
            }
        }
    }

    static {
        LOG = new ComponentRegistry("GoogleSignInCommon", new String[0]);
    }
}
