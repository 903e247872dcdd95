/*
 * Holds one shared IndexedFactory, created with argument 22 when the class is initialized.
 */
package unnamed;

public abstract class ConfigDefaults {
    public static final IndexedFactory DEFAULT_CONFIG;

    static {
        DEFAULT_CONFIG = new IndexedFactory(22);
    }
}
