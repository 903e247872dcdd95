/*
 * Base for writers that emit byte arrays into a ByteSink, each one optionally linked to a parent
 * writer.
 */
package unnamed;

abstract public class ByteWriter {

    public static final Segment DEFAULT = new Segment(null, 0, 0);

    public final ByteWriter parent;

    public ByteWriter(final ByteWriter parent) {
        this.parent = parent;
    }

    abstract public void writeBytes(ByteSink stream, byte[] bytes);

}
