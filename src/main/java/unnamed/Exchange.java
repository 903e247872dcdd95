/*
 * Ties one HTTP exchange to its call, event listener, route finder and codec, and sends every I/O
 * failure through one place. Header and body reads go through the codec. An IOException from them
 * is reported to the listener as a response failure, passed to trackFailure and rethrown.
 * trackFailure updates the shared Connection's health counters while holding the connection's
 * lock. The methods cast the fields to the types taken by the second constructor.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;

// The fields are untyped because the first constructor stores unrelated values in them.
public final class Exchange {
    public boolean hasFailure;
    public final Object call;
    public final Object eventListener;
    public final Object streamAllocation;
    public final Object codec;
    public final Object connection;

    public Exchange(RequestSpec spec, RequestScope scope, RequestHandler handler, RequestContext context, RequestTarget target) {
        this.call = spec;
        this.eventListener = scope;
        this.streamAllocation = handler;
        this.codec = context;
        this.connection = target;
    }

    /**
     * The failure is recorded before the listener hears of it, so the connection counters are
     * already updated. For example, requestDone=true, responseDone=false and e=null reports only
     * requestBodyEnd with bytesRead. With both flags set, both sides are reported with the same
     * byte count and exception.
     */
    public IOException finish(long bytesRead, boolean responseDone, boolean requestDone, IOException e) {
        CallEventListener listener = (CallEventListener) this.eventListener;
        ShutdownHandler call = (ShutdownHandler) this.call;
        if (e != null) {
            this.trackFailure(e);
        }

        if (requestDone) {
            if (e != null) {
                listener.requestFailed(call, e);
            } else {
                listener.requestBodyEnd(call, bytesRead);
            }
        }

        if (responseDone) {
            if (e != null) {
                listener.responseFailed(call, e);
            } else {
                listener.responseBodyEnd(call, bytesRead);
            }
        }

        // Completing the exchange is left to the call, which gets both flags; the exception it
        // returns is passed back as is.
        return call.messageDone(this, requestDone, responseDone, e);
    }

    /**
     * Gives the caller the connection's raw source and sink, at most once per call. The
     * exitedEarly flag is set first, so a second call takes the "Check failed." path.
     */
    public ExchangeStreams newConnection() throws SocketException {
        ShutdownHandler call = (ShutdownHandler) this.call;
        if (!call.exitedEarly) {
            call.exitedEarly = true;
            call.timeout.exit();
            Connection current = ((HttpCodec) this.codec).getConnection();
            Socket socket = current.socket;
            BufferedInput source = current.source;
            BufferedOutput sink = current.sink;
            // A socket read timeout of 0 means reads never time out. The connection is then marked
            // so that no further exchanges use it.
            socket.setSoTimeout(0);
            current.markNoNewExchanges();
            return new ExchangeStreams(source, sink, this);
        }

        Errors.illegalState("Check failed.");
        return null;
    }

    /**
     * The content type comes from the response header and the length from the codec. The raw
     * source is wrapped in a ResponseBodySource that holds this exchange and the expected length.
     */
    public HttpResponseBody openResponseBody(HttpResponse response) throws IOException {
        HttpCodec codec = (HttpCodec) this.codec;
        try {
            // the codec calls may throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            String contentType = HttpResponse.header(response, "Content-Type");
            long contentLength = codec.contentLength(response);
            ByteSource2 rawSource = codec.openBodySource(response);
            ResponseBodySource source = new ResponseBodySource(this, rawSource, contentLength);
            return new HttpResponseBody(contentType, contentLength, new BufferedInput(source));
        } catch (IOException ex) {
            ((CallEventListener) this.eventListener).responseFailed((ShutdownHandler) this.call, ex);
            this.trackFailure(ex);
            throw ex;
        }
    }

    public ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException {
        try {
            // the codec call may throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            // A null builder from the codec is returned as is, with no exchange attached.
            ResponseBuilder builder = ((HttpCodec) this.codec).readResponseHeaders(expectContinue);
            if (builder != null) {
                builder.exchange = this;
                return builder;
            }
            return builder;
        } catch (IOException e) {
            ((CallEventListener) this.eventListener).responseFailed((ShutdownHandler) this.call, e);
            this.trackFailure(e);
            throw e;
        }
    }

    /**
     * Marks this exchange as failed and lets the route finder learn from the error. It then
     * updates the connection under its monitor, so exchanges sharing that connection see
     * consistent counters.
     */
    public void trackFailure(IOException e) {
        this.hasFailure = true;
        ((RouteFinder) this.streamAllocation).trackFailure(e);
        Connection current = ((HttpCodec) this.codec).getConnection();
        ShutdownHandler call = (ShutdownHandler) this.call;
        synchronized (current) {
            if (e instanceof StreamErrorException) {
                // Error code 8 is tolerated once per connection. The first one raises
                // refusedStreamCount to 1 and does nothing else. The second (count 2) stops new
                // exchanges and counts a failure.
                if (((StreamErrorException) e).errorCode == 8) {
                    if (++current.refusedStreamCount > 1) {
                        current.noNewExchanges = true;
                        current.failureCount++;
                    }
                } else if (((StreamErrorException) e).errorCode != 9 || !call.canceled) {
                    current.noNewExchanges = true;
                    current.failureCount++;
                }
            } else if (current.multiplexedConnection == null || e instanceof ConnectionShutdownException) {
                current.noNewExchanges = true;
                if (current.successCount == 0) {
                    Connection.connectFailed(call.client, current.route, e);
                    current.failureCount++;
                }
            }
        }
    }

    /**
     * Here the connection field is read once from the codec, not passed in.
     */
    public Exchange(ShutdownHandler call, CallEventListener eventListener, RouteFinder finder, HttpCodec codec) {
        this.call = call;
        this.eventListener = eventListener;
        this.streamAllocation = finder;
        this.codec = codec;
        this.connection = codec.getConnection();
    }
}
