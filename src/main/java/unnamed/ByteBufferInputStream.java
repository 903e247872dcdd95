package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * An InputStream implementation that reads data from a ByteBuffer.
 */
public final class ByteBufferInputStream extends InputStream
{
	/**
	 * The underlying ByteBuffer to read data from.
	 */
	public final ByteBuffer buffer;

	/**
	 * Stores the position of the mark.
	 */
	public int markPosition = -1;

	/**
	 * Constructs a new ByteBufferInputStream with the given ByteBuffer.
	 *
	 * @param buffer The ByteBuffer to read data from.
	 */
	public ByteBufferInputStream(ByteBuffer buffer)
	{
		// Keeps the given buffer itself, so every read or skip moves that buffer's position for
		// other holders too.
		this.buffer = buffer;
	}

	@Override
	public int available()
	{
		return this.buffer.remaining();
	}

	@Override
	public synchronized void mark(int readlimit)
	{
		// readlimit is ignored, and the mark stays valid however far reading goes.
		this.markPosition = this.buffer.position();
	}

	@Override
	public boolean markSupported()
	{
		return true;
	}

	@Override
	public int read(byte[] b, int off, int len)
	{
		if (!this.buffer.hasRemaining())
		{
			return -1;
		}

		// Reads at most what remains. Asking for 10 bytes with 4 left returns 4.
		int readCount = Math.min(len, this.buffer.remaining());
		this.buffer.get(b, off, readCount);
		return readCount;
	}

	@Override
	public synchronized void reset() throws IOException
	{
		// Calling reset before any mark throws.
		if (markPosition == -1)
		{
			throw new IOException("Cannot reset to unset mark position");
		}
		((Buffer) this.buffer).position(markPosition);
	}

	@Override
	public long skip(long n)
	{
		if (!this.buffer.hasRemaining())
		{
			return -1;
		}

		// Bounded by remaining(), so the int cast below cannot overflow.
		long skipCount = Math.min(n, this.buffer.remaining());
		((Buffer) this.buffer).position((int) (this.buffer.position() + skipCount));
		return skipCount;
	}

	@Override
	public int read()
	{
		if (!this.buffer.hasRemaining())
		{
			return -1;
		}

		// Masking gives 0 to 255, keeping the byte 0xFF distinct from the -1 end marker.
		return (this.buffer.get() & 0xff);
	}
}
