/*
 * Wraps a byte source so that closing it first closes the object held in holder.a and only then
 * runs the inherited close.
 */
package unnamed;

import java.io.IOException;

public final class ClosingStreamWrapper extends sc1 {

    public final sr holder;

    public ClosingStreamWrapper(ByteSource2 source, sr holder) {
        super(source);
        this.holder = holder;
    }

    @Override
    public final void close() throws IOException {
        holder.a.close();
        super.close();
    }
}
