/*
 * newRequestQueue builds a new ConfigSource on each call from the context, a null second argument,
 * ConfigSource.s, Defaults4.DEFAULT_VALUES and ApiSettings.c.
 */
package unnamed;

import android.content.Context;

public abstract class RequestQueueFactory {
    public static final ConfigHolder3 defaultConfig = ConfigSource.s;

    public static final ConfigSource newRequestQueue(Context context) {
        ConfigHolder3 config = ConfigSource.s;
        ApiSettings cache = ApiSettings.c;
        return new ConfigSource(context, null, config, Defaults4.DEFAULT_VALUES, cache);
    }
}
