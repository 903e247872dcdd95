/*
 * Immutable record of a start and end offset, a completeness flag and the ByteSource these offsets
 * belong to.
 */
package unnamed;

public final class ByteRange {
    public final boolean complete;
    public final long endOffset;
    public final ByteSource source;
    public final long startOffset;

    public ByteRange(long startOffset, long endOffset, boolean complete, ByteSource source) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.complete = complete;
        this.source = source;
    }
}
