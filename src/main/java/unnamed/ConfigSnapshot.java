/*
 * Exposes a config source, an enabled state, a timestamp and properties.
 */
package unnamed;

import java.util.Map;

public interface ConfigSnapshot extends BufferHolder, AsyncDataSource {
    ConfigSource2 getConfig();
    boolean isEnabled();
    long getTimestamp();
    Map getProperties();
}
