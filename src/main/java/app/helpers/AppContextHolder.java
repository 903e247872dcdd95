package app.helpers;

import android.content.Context;

public abstract class AppContextHolder {
    public static Context context;

    /**
     * Throws until context has been assigned, so it must be set first.
     */
    public static Context getContext() {
        Context ctx = context;
        if (ctx == null) {
            throw new NullPointerException("Context is null , must init first!");
        }
        return ctx;
    }
}
