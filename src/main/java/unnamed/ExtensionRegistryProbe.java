/*
 * Looks up the protobuf ExtensionRegistry class once when the class loads and keeps it, or keeps
 * null when Class.forName cannot find it.
 */
package unnamed;

public abstract class ExtensionRegistryProbe {
    public static final Class<?> extensionRegistryClass;

    static {
        Class<?> clz = null;
        try {
            clz = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            // optional class; stays null when absent
        }
        extensionRegistryClass = clz;
    }
}
