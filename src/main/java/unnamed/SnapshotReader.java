/*
 * Reads a snapshot made of a version number, a length-limited header and a compressed flag set,
 * and keeps the two parsed parts. Versions above 1 are rejected. The compressed block is streamed
 * through an InflaterInputStream when it is longer than 12288 bytes and inflated from an in-memory
 * copy otherwise. EMPTY pairs an empty flag set with the default header.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public final class SnapshotReader {
    public static final SnapshotReader EMPTY = new SnapshotReader(FlagSet.EMPTY, SnapshotHeader.defaultInstance());
    public final FlagSet data;
    public final SnapshotHeader header;

    public SnapshotReader(FlagSet flagSet, SnapshotHeader snapshotHeader) {
        flagSet.getClass();
        this.data = flagSet;
        this.header = snapshotHeader;
    }

    public static SnapshotReader read(CodedReader reader) throws IOException {
        int version = reader.readUInt32();
        // Versions 0 and 1 are accepted. A version of 2, for example, throws a VersionException
        // that names 2 and the current version 1.
        if (version > 1) {
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(version).length() + 44);
            stringBuilder.append("Unsupported version: ");
            stringBuilder.append(version);
            stringBuilder.append(". Current version is: 1");
            throw new VersionException(stringBuilder.toString());
        }
        // This value is read only to move past it.
        reader.readUInt32();
        SnapshotHeader header;
        // The header is parsed inside a limit set by its length prefix, and the previous limit is
        // restored afterwards.
        int oldLimit = reader.pushLimit(reader.readInt32());
        // reads force class initialization
        SingletonHolder singletonHolder = SingletonHolder.instance;
        int limit = ParserConstants.defaultLimit;
        header = SnapshotHeader.parse(reader, SingletonHolder.emptyInstance);
        reader.popLimit(oldLimit);
        InflaterHolder inflaterHolder = new InflaterHolder();
        Inflater inflater = (Inflater) inflaterHolder.inflater;
        FlagSet flagSet;
        try {
            int length = reader.readInt32();
            // Example: a 20000-byte block is streamed through a 4096-byte buffer, while a 500-byte
            // block is copied in full first.
            if (length > 12288) {
                int previousLimit = reader.pushLimit(length);
                try {
                    flagSet = FlagSet.parseFrom(CodedReader.newInstance(new InflaterInputStream(new InflaterInput(inflaterHolder, reader), inflater, 4096)));
                } finally {
                    inflater.reset();
                }
                // Inflation may stop before the end of the block, so leftover bytes are skipped.
                // This leaves the reader just past the block before the outer limit is restored.
                int remaining = reader.getBytesUntilLimit();
                if (remaining > 0) {
                    reader.skipRawBytes(remaining);
                }
                reader.popLimit(previousLimit);
            } else {
                inflater.setInput(reader.readRawBytes(length));
                try {
                    flagSet = FlagSet.parseFrom(CodedReader.newInstance(new InflaterInput(inflaterHolder, 2)));
                } finally {
                    inflater.reset();
                }
            }
        } catch (Throwable th) {
            // The holder is closed on failure as well; an error from closing is attached to the
            // original error as suppressed instead of replacing it.
            try {
                inflaterHolder.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        inflaterHolder.close();
        return new SnapshotReader(flagSet, header);
    }
}
