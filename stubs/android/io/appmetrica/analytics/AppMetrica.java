// Stand-in for AppMetrica's analytics entry point (the SDK is not served by the registry).
// It sends nothing: it keeps the configuration it is activated with and the events it is given,
// so that the app runs and tests can read what was reported.
package io.appmetrica.analytics;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class AppMetrica {
    /** Events in the order reported: name, then the JSON value (or null). */
    public static final List<String[]> events = new ArrayList<>();
    public static AppMetricaConfig config;
    public static boolean autoTracking;

    private AppMetrica() {
    }

    public static void activate(Context context, AppMetricaConfig config) {
        AppMetrica.config = config;
    }

    public static void enableActivityAutoTracking(Application application) {
        autoTracking = true;
    }

    public static void reportEvent(String name, String json) {
        events.add(new String[]{name, json});
    }
}
