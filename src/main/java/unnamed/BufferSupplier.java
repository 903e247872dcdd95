/*
 * Supplies a fresh 8192-element buffer on each call: a byte array for kind 0, a char array for any
 * other kind.
 */
package unnamed;

import java.util.function.Supplier;

public final class BufferSupplier implements Supplier {

    public final int kind;

    public BufferSupplier(int n) {
        kind = n;
    }

    @Override
    public final Object get() {
        switch (kind) {
            default:
                return new char[8192];
            case 0:
                return new byte[8192];
        }
    }
}
