package app.helpers;

import unnamed.LoadingIndicator;

/** The app-wide screen state that screens reach statically: the loading indicator. */
public final class SessionManager {

    private SessionManager() {
    }

    /** The current activity's loading indicator; screens show it when a request starts and hide it when it ends. */
    public static LoadingIndicator getLoader() {
        return LoadingIndicator.getInstance();
    }
}
