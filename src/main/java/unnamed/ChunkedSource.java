/*
 * Streams an HTTP body sent with chunked transfer encoding through the wrapped source. Each read
 * call that finds the current chunk used up first parses the next hex size line and its optional
 * ";" extensions. It then passes through at most that many bytes. A zero-size chunk ends the body:
 * trailer lines are collected into a HeadersBuilder and stored on the shared SourceState, then
 * handed to HttpHeaders.receiveHeaders with the URL, and the source is closed. close() tries to
 * drain any unread chunks and cancels the connection if that fails.
 */
package unnamed;
import com.bumptech.glide.load.model.Headers;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Источник потока данных по частям (chunked transfer).
 *
 * <p>Перед каждым чанком читает его размер в шестнадцатеричном виде; после чанка нулевого
 *  размера читает трейлеры и сохраняет их как заголовки.</p>
 */
public final class ChunkedSource extends ForwardingSourceWrapper {

    /**
     * Bytes left in the current chunk: -1 before the first size line has been read, 0 once a
     * chunk's data is used up.
     */
    public long bytesRemaining;

    public final HttpUrl url;

    public final SourceState state;

    /**
     * Cleared when the zero-size chunk is seen; from then on read returns -1.
     */
    public boolean hasMoreChunks;

    public ChunkedSource(SourceState owner, HttpUrl url) {
        super(owner);
        this.state = owner;
        this.url = url;
        this.bytesRemaining = -1L;
        this.hasMoreChunks = true;
    }

    @Override
    public final long read(long byteCount, Buffer2 sink) {
        try {
            SourceState state = this.state;
            LineSource source = (LineSource) state.source;
            if (!this.closed) {
                if (this.hasMoreChunks) {
                    long remaining = this.bytesRemaining;
                    // Both 0 and -1 mean the next thing on the wire is a size line, so one must be
                    // parsed before any data is read.
                    if (remaining == 0L || remaining == -1L) {
                        // Пропускаем конец строки после предыдущего чанка
                        if (remaining != -1L) {
                            // Consumes the line break that ends the previous chunk's data; for the
                            // first chunk (-1) there is none to skip.
                            source.readUtf8Line();
                        }

                        try {
                            this.bytesRemaining = source.readHexadecimalUnsignedLong();
                            String line = StringsKt.trim((CharSequence) (CharSequence) source.readUtf8Line()).toString();
                            // Example: "1a;name=x" gives 26 with the rest ";name=x", which is
                            // accepted; "1a x" leaves "x", which doesn't start with ";", so a
                            // ProtocolException is thrown.
                            if (this.bytesRemaining < 0L || (line.length() > 0 && !StringsKt.startsWith(line, ";", false))) {
                                String msg = new StringBuilder()
                                        .append("expected chunk size and optional extensions but was \"")
                                        .append(this.bytesRemaining)
                                        .append(line)
                                        .append("\"")
                                        .toString();

                                throw (Throwable) (new ProtocolException(msg));
                            }
                        } catch (NumberFormatException e) {
                            String message = e.getMessage();
                            throw (Throwable) (new ProtocolException(message));
                        }

                        if (this.bytesRemaining == 0L) {
                            this.hasMoreChunks = false;
                            SourceHandler reader = (SourceHandler) state.reader;
                            HeadersBuilder trailersBuilder = new HeadersBuilder();

                            while (true) {
                                // Each trailer line is read within the reader.peek budget, and the
                                // line's length is taken off that budget, so the limit covers the
                                // whole trailer section rather than each line.
                                String line = ((LineSource) reader.source).readUtf8LineStrict(reader.peek);
                                reader.peek -= (long) line.length();

                                // A blank line ends the trailers.
                                if (line.length() == 0) {
                                    state.headers = trailersBuilder.build();
                                    OkHttpClient client = (OkHttpClient) state.client;
                                    ConnectionHandler connectionHandler = client.j;
                                    Headers responseHeaders = (Headers) state.headers;

                                    HttpHeaders.receiveHeaders(connectionHandler, this.url, responseHeaders);
                                    this.closeSource();
                                    break;
                                }

                                trailersBuilder.add(line);
                            }
                        }

                        if (!this.hasMoreChunks) {
                            return -1L;
                        }
                    }

                    // Never asks for more than is left of the chunk, so the next chunk's size line
                    // is never handed out as body data.
                    long extraBytes = super.read(Math.min(byteCount, this.bytesRemaining), sink);
                    // Getting end of stream in the middle of a chunk means the body was cut short:
                    // the connection is cancelled and the source closed before the error is
                    // thrown.
                    if (extraBytes == -1L) {
                        ((Connection) state.connection).cancel();
                        ProtocolException exception = new ProtocolException("unexpected end of stream");
                        this.closeSource();
                        throw exception;
                    }
                    this.bytesRemaining -= extraBytes;
                    return extraBytes;
                }

                return -1L;
            }
            // Reading after close() fails here.
            Assert.fail("closed");
            return 0L;
        } catch (Throwable e) {
            // Lets the checked ProtocolException thrown above leave read, which declares no throws
            // clause.
            throw rethrow(e);
        }
    }

    @Override
    public final void close() {
        if (!this.closed) {
            // Only a body that wasn't read to the end needs draining; discard runs with a limit of
            // 100.
            if (this.hasMoreChunks) {
                byte[] empty = ConnectionUtil.EMPTY;
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                timeUnit.getClass();
                boolean shouldClose = false;

                try {
                    // discard может выбросить IOException без объявления
                    if (false) {
                        throw (IOException) null;
                    }
                    shouldClose = ConnectionUtil.discard(this, 100);
                } catch (IOException ignored) {
                }

                // If draining returned false or threw, the connection is cancelled and the source
                // closed instead of leaving unread chunk bytes behind.
                if (!shouldClose) {
                    ((Connection) this.state.connection).cancel();
                    this.closeSource();
                }
            }

            this.closed = true;
        }
    }

    // Пробрасывает проверяемые исключения без объявления в сигнатуре
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable is thrown unchanged; the RuntimeException
        // return type only lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }
}
