/*
 * Scheduled keep-alive check: getTimeNanos sends a ping and returns the delay before the next run.
 * Kind 0 works on an Http2Connection by comparing its pong and ping counters. Any other kind works
 * on a StreamSink by tracking whether the previous ping is still unacknowledged. An unanswered
 * ping closes or fails the target instead of sending another.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;

public final class PingTask extends TimedEntry {
    public final int kind;
    public final Object target;
    public final long delay;

    public PingTask(String name, Object target, long delay, int kind) {
        super(name, true);
        this.kind = kind;
        this.target = target;
        this.delay = delay;
    }

    @Override
    public final long getTimeNanos() {
        switch (this.kind) {
            case 0: {
                Http2Connection connection;
                boolean missedPong;
                // Checking the counters and counting the new ping happen in one step under the
                // connection's monitor; the write itself happens outside it.
                synchronized ((Http2Connection) this.target) {
                    connection = (Http2Connection) this.target;
                    long received = connection.pongsReceived;
                    long sent = connection.pingsSent;
                    if (received < sent) {
                        missedPong = true;
                    } else {
                        connection.pingsSent = sent + 1L;
                        missedPong = false;
                    }
                }

                long next;
                // Fewer pongs than pings means the last ping went unanswered, so the connection is
                // closed and -1 is returned rather than the delay.
                if (missedPong) {
                    connection.closeWith(2, 2, null);
                    next = -1L;
                } else {
                    try {
                        connection.writer.ping(1, 0, false);
                    } catch (IOException e) {
                        connection.closeWith(2, 2, e);
                    }
                    next = this.delay;
                }
                return next;
            }
            default: {
                StreamSink stream = (StreamSink) this.target;
                // A closed sink, or one without a writer, skips this tick but still returns the
                // delay.
                done: {
                    FrameWriter writer;
                    int failedPing;
                    synchronized (stream) {
                        if (stream.closed) {
                            break done;
                        }

                        writer = stream.writer;
                        if (writer == null) {
                            break done;
                        }

                        // -1 means the previous ping was answered.
                        if (stream.pingInFlight) {
                            failedPing = stream.unackedPings;
                        } else {
                            failedPing = -1;
                        }

                        // Every tick counts a ping, even one that reports a failure. For example,
                        // if the counter is 3 when a ping is still in flight, the message reports
                        // 2 successful ping/pongs.
                        stream.unackedPings++;
                        stream.pingInFlight = true;
                    }

                    if (failedPing != -1) {
                        stream.fail(new SocketTimeoutException(
                                "sent ping but didn't receive pong within " + stream.timeoutMs + "ms (after " + (failedPing - 1)
                                        + " successful ping/pongs)"));
                    } else {
                        try {
                            writer.write(9, ByteString.EMPTY);
                        } catch (IOException e) {
                            stream.fail(e);
                        }
                    }
                }
                return this.delay;
            }
        }
    }
}
