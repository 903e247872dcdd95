/*
 * Merges the keys of two LogFormatter lists, primary first and then secondary, into one combined
 * index space, and collapses equal keys into one slot each. The constructor fills order with one
 * packed int per distinct key. The low five bits of that int hold an index, and for a repeatable
 * key each later duplicate at index i adds bit i+4. bind walks those packed slots and hands the
 * ValueVisitor either the key's value or, for repeated keys, a supplier.
 */
package unnamed;

import java.util.Set;

public final class ArrayMetadata extends AbstractMetadata {
    public final LogFormatter primary;
    public final LogFormatter secondary;
    /**
     * One packed slot per distinct key; only the first size entries are filled.
     */
    public final int[] order;
    public final int size;

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final Set keySet() {
        return new ArrayKeySet(2, this);
    }

    /**
     * Maps a combined index to a key: with 3 primary keys, index 1 reads primary.keyAt(1) and
     * index 4 reads secondary.keyAt(1).
     */
    public final FieldDescriptor getEntry(int i) {
        LogFormatter primary = this.primary;
        int primaryCount = primary.size();
        if (i >= primaryCount) {
            return this.secondary.keyAt(i - primaryCount);
        }
        return primary.keyAt(i);
    }

    @Override
    public final void bind(ValueVisitor handler, ContextFormatter ctx) {
        for (int i = 0; i < size; i++) {
            int packed = order[i];
            FieldDescriptor entry = getEntry(packed & 0x1F);
            if (!entry.repeatable) {
                LogFormatter logFormatter = this.primary;
                int primaryCount = logFormatter.size();
                int index = packed;
                if (index >= primaryCount) {
                    logFormatter = this.secondary;
                    index -= primaryCount;
                }
                handler.handle(entry, entry.valueClass.cast(logFormatter.valueAt(index)), ctx);
            } else {
                handler.handleRepeated(entry, new ArrayValueSupplier(this, entry, packed), ctx);
            }
        }
    }

    public ArrayMetadata(LogFormatter primary, LogFormatter secondary) {
        this.primary = primary;
        this.secondary = secondary;
        int count = primary.size() + secondary.size();
        // The cap of 28 keeps bit i+4 inside an int, since the last index, 27, uses bit 31.
        if (!(count <= 28)) {
            Assert.failArgument("metadata size too large");
            throw null;
        }
        order = new int[count];
        long keyMask = 0;
        int i = 0;
        int distinct = 0;
        while (i < count) {
            FieldDescriptor entry = getEntry(i);
            long newMask = entry.mask | keyMask;
            merged:
            {
                // Only a key whose mask bits were all seen before can already be in the list.
                if (newMask == keyMask) {
                    int match = 0;
                    while (true) {
                        if (match < distinct) {
                            if (entry.equals(getEntry(order[match] & 0x1F))) {
                                break;
                            } else {
                                match++;
                            }
                        } else {
                            match = -1;
                            break;
                        }
                    }
                    // Trace for keys A, B, A with A repeatable: order becomes [0, 1], then slot 0
                    // becomes 0 | 1 << 6 = 64 and size is 2. If A is not repeatable, slot 0
                    // becomes 2 instead, so the later index wins.
                    if (match != -1) {
                        // Repeated keys collect their indices as bits above the low five bits.
                        order[match] = entry.repeatable ? order[match] | (1 << (i + 4)) : i;
                        break merged;
                    }
                }
                order[distinct] = i;
                distinct++;
            }
            i++;
            keyMask = newMask;
        }
        size = distinct;
    }
}
