/*
 * Immutable set of flag entries decoded from a binary stream, with equality and hashing delegated
 * to the sorted set it wraps. parseFrom reads a count, then for each entry a header varint, an
 * optional name and a payload whose shape depends on the entry type. Any malformed input is logged
 * and yields null rather than a partial set.
 */
package unnamed;

import java.io.IOException;

public final class FlagSet {
    public static final FlagSet EMPTY;
    public final ImmutableSortedSetBase flags;

    static {
        int i = ImmutableSortedSetBase.SPLITERATOR_FLAGS;
        EMPTY = new FlagSet(Defaults.EMPTY_SET);
    }

    public FlagSet(ImmutableSortedSetBase immutableSortedSetBase) {
        this.flags = immutableSortedSetBase;
    }

    public static FlagSet parseFrom(Reader reader) throws IOException {
        FlagEntry flagEntry;
        String readString;
        // A negative count is rejected; zero is valid and builds an empty set.
        int readInt32 = reader.readInt32();
        if (readInt32 < 0) {
            Log2.error("Negative number of flags");
            return null;
        }
        int i = ImmutableSortedSetBase.SPLITERATOR_FLAGS;
        Builder builder = new Builder(4);
        long j = 0;
        for (int i2 = 0; i2 < readInt32; i2++) {
            long readVarint64 = reader.readVarint64();
            // The header packs two fields: the low three bits are the type and the remaining bits
            // are a delta from the previous numeric name. For example, header 42 gives type 2 and
            // delta 5, so with a previous name of 10 the entry is numbered 15.
            int i3 = (int) readVarint64;
            readVarint64 >>>= 3;
            long j2 = 0;
            // a zero delta means the flag name is stored as a string
            if (readVarint64 == 0L) {
                readString = reader.readString();
            } else {
                j2 = readVarint64 + j;
                if (j2 > 2305843009213693951L) {
                    Log2.error("Flag name larger than max size");
                    return null;
                }
                readString = null;
            }
            // Types 0 and 1 carry no payload, 2 a varint, 3 a double kept as raw long bits, 4 a
            // string and 5 bytes; types 6 and 7 abort the parse.
            int i4 = i3 & 7;
            if (i4 == 0) {
                flagEntry = new FlagEntry(j2, readString, i4, 0L, null);
            } else if (i4 == 1) {
                flagEntry = new FlagEntry(j2, readString, i4, 0L, null);
            } else if (i4 == 2) {
                flagEntry = new FlagEntry(j2, readString, i4, reader.readVarint64(), null);
            } else if (i4 == 3) {
                flagEntry = new FlagEntry(j2, readString, i4, Double.doubleToRawLongBits(reader.readDouble()), null);
            } else if (i4 == 4) {
                String readString2 = reader.readString();
                flagEntry = new FlagEntry(j2, readString, i4, 0L, readString2);
            } else if (i4 == 5) {
                byte[] readBytes = reader.readBytes();
                flagEntry = new FlagEntry(j2, readString, i4, 0L, readBytes);
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("Unrecognized flag type ");
                sb.append(i4);
                Log2.error(sb.toString());
                return null;
            }
            // Only a nonzero offset moves the running base that the next delta is added to.
            if (flagEntry.offset != 0) {
                j = flagEntry.offset;
            }
            builder.add(flagEntry);
        }
        return new FlagSet(builder.build());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FlagSet) {
            return this.flags.equals(((FlagSet) obj).flags);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ImmutableSortedSetBase immutableSortedSetBase = this.flags;
        immutableSortedSetBase.getClass();
        return Hashing.hash(immutableSortedSetBase);
    }
}
