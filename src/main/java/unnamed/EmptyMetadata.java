/*
 * Metadata with no entries, shared through INSTANCE: size is 0, a lookup by key returns null, and
 * every indexed read throws IndexOutOfBoundsException whatever the index.
 */
package unnamed;

public final class EmptyMetadata extends LogFormatter {
    public static final EmptyMetadata INSTANCE = new EmptyMetadata();

    @Override
    public final MetaKey getEntry(int index) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    @Override
    public final Object getValue(int index) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    @Override
    public final Object getValueOrNull(MetaKey key) {
        return null;
    }

    @Override
    public final int size() {
        return 0;
    }
}
