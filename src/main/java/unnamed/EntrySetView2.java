/*
 * Presents the entries of an ImmutableEntrySetView as an indexed sequence whose size is
 * entryCount. Entry i pairs slot 2i (key) with slot 2i+1 (value) of alternatingEntries.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntrySetView2 extends st1 {
    public final ImmutableEntrySetView map;

    public EntrySetView2(ImmutableEntrySetView immutableEntrySetView) {
        this.map = immutableEntrySetView;
    }

    @Override
    public final boolean g() {
        return true;
    }

    @Override
    public final Object get(int i) {
        Checks.checkIndex(i, this.map.entryCount);
        // For i = 3 the key is slot 6 and the value is slot 7. Each call builds a new entry, and a
        // null slot fails requireNonNull.
        int i2 = i * 2;
        ImmutableEntrySetView immutableEntrySetView = this.map;
        Object obj = immutableEntrySetView.alternatingEntries[i2];
        Objects.requireNonNull(obj);
        Object obj2 = immutableEntrySetView.alternatingEntries[i2 + 1];
        Objects.requireNonNull(obj2);
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    @Override
    public final int size() {
        return this.map.entryCount;
    }
}
