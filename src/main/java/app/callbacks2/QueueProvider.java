package app.callbacks2;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.SingletonHolder;

/**
 * The app's one Volley request queue. When the system property {@value #SERVER_PROPERTY} names a
 * server (e.g. http://127.0.0.1:8080), every placeholder API host in a request URL goes to it.
 */
public class QueueProvider {

    public static final String SERVER_PROPERTY = "obnerix.server";

    /** Scheme and host of the API hosts that the code names. */
    private static final Pattern API_HOST =
            Pattern.compile("^https?://(api(\\.[a-z0-9-]+)*\\.example|check(\\.[a-z0-9-]+)*\\.example|api\\.obnerix\\.ru)(?=[/?#:]|$)");

    public static final Holder Companion = new Holder();
    public static final Holder sExecutor = Companion;

    private final RequestQueue requestQueue;

    public QueueProvider(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(QueueProvider::rewriteUrl));
    }

    public static QueueProvider getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public RequestQueue getQueue() {
        return requestQueue;
    }

    public RequestQueue requestQueue() {
        return requestQueue;
    }

    public RequestQueue generateRequestQueue() {
        return requestQueue;
    }

    public RequestQueue get() {
        return requestQueue;
    }

    /** Cancels every request still in the queue. */
    public void clear() {
        requestQueue.cancelAll(request -> true);
    }

    /** The URL that is really called: a placeholder API host goes to the configured server. */
    public static String rewriteUrl(String url) {
        String server = trimSlash(System.getProperty(SERVER_PROPERTY));
        if (server == null || url == null) {
            return url;
        }
        Matcher matcher = API_HOST.matcher(url);
        return matcher.find() ? server + url.substring(matcher.end()) : url;
    }

    private static String trimSlash(String server) {
        if (server == null || server.isEmpty()) {
            return null;
        }
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    public static final class Holder extends SingletonHolder<QueueProvider, Context> {

        Holder() {
            super(QueueProvider::new);
        }

        public QueueProvider getKeyManager(Context context) {
            return getInstance(context);
        }
    }
}
