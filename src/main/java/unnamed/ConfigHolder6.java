/*
 * An iw whose constructor wraps a new private Object in an rh lock and whose getConfig always
 * returns the shared ap2.c.
 */
package unnamed;

public final class ConfigHolder6 implements iw {
    public final rh lock;

    public ConfigHolder6() {
        Object identity = new Object();
        this.lock = new rh(identity);
    }

    @Override
    public final we0 getConfig() {
        return ap2.c;
    }
}
