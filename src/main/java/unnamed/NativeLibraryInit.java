/*
 * Calls EmptyRegistryHolder.getInstance once, when this LibraryLoader class is first initialized.
 */
package unnamed;

public final class NativeLibraryInit implements LibraryLoader {
    static {
        EmptyRegistryHolder.getInstance();
    }
}
