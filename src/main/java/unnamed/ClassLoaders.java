/*
 * Static helpers: an empty noOp, and a factory for a DelegateLastClassLoader that searches path
 * before parent.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaders {
    public static void noOp() {
    }

    public static DelegateLastClassLoader createClassLoader(ClassLoader parent, String path) {
        return new DelegateLastClassLoader(path, parent);
    }
}
