/*
 * Holder with final fields grouping a name, a parameter map, a gl5 config and a qx5 callback,
 * stored exactly as given.
 */
package unnamed;

import java.util.Map;

public final class SessionBundle {
    public final String name;
    public final Map params;
    public final gl5 config;
    public final qx5 callback;

    public SessionBundle(String str, Map map, gl5 config, qx5 callback) {
        this.name = str;
        this.params = map;
        this.config = config;
        this.callback = callback;
    }
}
