/*
 * Holds a vf0 config, passed to yb6.h before storing, and an int count.
 */
package unnamed;

public final class ConfigHolder4 {
    public final vf0 config;
    public final int count;

    public ConfigHolder4(vf0 config, int conStatusCode) {
        yb6.h(config);
        this.config = config;
        this.count = conStatusCode;
    }
}
