/*
 * Clears cached sign-in state in three steps. It wipes the ObjectWrapper instance's stored state
 * and clears sign-in on every ApiConnection. Then, if an ApiManager exists, it increments that
 * manager's counter and posts message 10 to the front of its handler queue.
 */
package signin;
import com.google.android.gms.dynamic.ObjectWrapper;

import android.content.Context;
import android.os.Handler;

import api.ApiManager;

import apiclient.ApiConnection;

import java.util.Set;

import util.TagLogger;

public abstract class SignInCache {

    public static final TagLogger logger;

    static {
        logger = new TagLogger("GoogleSignInCommon", new String[0]);
    }

    public static void clearCaches(Context context) {
        ObjectWrapper wrapper = ObjectWrapper.getInstance(context);

        wrapper.clearStoredState();

        for (ApiConnection connection : (Set<ApiConnection>) ApiConnection.getAll()) {
            connection.clearSignIn();
        }

        // Holding ApiManager.LOCK keeps the instance read and the counter update together. When no
        // manager exists, nothing is posted.
        synchronized (ApiManager.LOCK) {
            ApiManager manager = ApiManager.instance;

            if (manager != null) {
                manager.counter.incrementAndGet();

                Handler handler = manager.handler;

                handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
            }
        }
    }
}
