/*
 * Performs the network step at the end of an interceptor chain: writes the request headers and
 * body through the exchange's codec, reads the response headers and attaches the response body.
 * The Exchange carries the shared state, so each write failure is reported to the event listener
 * and recorded on the exchange before it is rethrown. A recorded send failure does not stop the
 * method from trying to read a response. Only if that read also fails is the send failure thrown,
 * with the read failure attached as suppressed. Checked exceptions leave unchanged through
 * sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class CallServerInterceptor implements ChainInterceptor
{
    /**
     * When set, a 101 response gets the shared empty body instead of one opened from the exchange.
     */
    public final boolean forWebSocket;
    
    public CallServerInterceptor(final boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }
    
    @Override
    public HttpResponse intercept(final InterceptorChain chain) {
        try {
            final Exchange d = chain.exchange;
            final StreamCodec codec = (StreamCodec)d.codec;
            final Connection connection = (Connection)d.connection;
            final CallEventListener eventListener = (CallEventListener)d.eventListener;
            final ShutdownHandler call = (ShutdownHandler)d.call;
            final HttpRequest request = chain.request;
            final RequestBody body = request.body;
            // Taken before the headers are written and later stored as the response's sent time.
            final long currentTimeMillis = System.currentTimeMillis();
            // Keeps responseHeadersStart to at most one call per exchange across the 100-continue
            // and normal paths.
            boolean invokeStartEvent = true;
            // Non-null only once response headers were read early under 100-continue.
            ResponseBuilder e93 = null;
            IOException sendRequestException = null;
            try {
                try {
                    eventListener.requestHeadersStart(call);
                    codec.writeRequestHeaders(request);
                    eventListener.requestHeadersEnd(call, request);
                }
                catch (IOException e) {
                    eventListener.requestFailed(call, e);
                    d.trackFailure(e);
                    throw e;
                }
                // Methods that forbid a body, or a null body, end the request side at once.
                if (!HttpMethods.permitsRequestBody(request.method) || body == null) {
                    call.messageDone(d, true, false, null);
                }
                else {
                    // Headers are flushed and a response is read before any body is sent. A null
                    // builder means the body may go; a non-null one is the server's answer, so the
                    // body is skipped.
                    if ("100-continue".equalsIgnoreCase(request.headers.get("Expect"))) {
                        try {
                            codec.flushRequest();
                        }
                        catch (IOException e) {
                            eventListener.requestFailed(call, e);
                            d.trackFailure(e);
                            throw e;
                        }
                        e93 = d.readResponseHeaders(true);
                        eventListener.responseHeadersStart(call);
                        invokeStartEvent = false;
                    }
                    if (e93 == null) {
                        final long contentLength = body.contentLength();
                        eventListener.requestBodyStart(call);
                        final BufferSink sink = codec.createRequestBody(request, contentLength);
                        // The body goes through ExchangeSink with the declared length and is
                        // closed after writing.
                        final ExchangeSink argh = new ExchangeSink(d, sink, contentLength);
                        final BufferedOutput obj = new BufferedOutput(argh);
                        body.writeTo(obj);
                        obj.close();
                    }
                    else {
                        call.messageDone(d, true, false, null);
                        // only a multiplexed connection may carry further exchanges
                        if (connection.http2Connection == null) {
                            codec.getCarrier().noNewExchanges();
                        }
                    }
                }
                try {
                    // Runs on every path, with or without a body.
                    codec.finishRequest();
                }
                catch (IOException e) {
                    eventListener.requestFailed(call, e);
                    d.trackFailure(e);
                    throw e;
                }
            }
            catch (IOException e) {
                // A shutdown is never swallowed, and neither is a failure the exchange did not
                // record; only a recorded failure lets the code go on to read a response.
                if (e instanceof ShutdownException) {
                    throw e;
                }
                if (!d.hasFailure) {
                    throw e;
                }
                sendRequestException = e;
            }
            try {
                if (e93 == null) {
                    e93 = d.readResponseHeaders(false);
                    if (invokeStartEvent) {
                        eventListener.responseHeadersStart(call);
                        invokeStartEvent = false;
                    }
                }
                e93.request = request;
                e93.handshake = connection.handshake;
                e93.sentRequestAtMillis = currentTimeMillis;
                e93.receivedResponseAtMillis = System.currentTimeMillis();
                HttpResponse a3 = e93.build();
                int n2 = a3.code;
                // Informational codes 100 and 102 to 199 are replaced by the next headers, read
                // once; 101 is kept as a final answer. Example: an unprompted 100 followed by a
                // 200 makes the 200 the response.
                if (n2 == 100 || (102 <= n2 && n2 < 200)) {
                    final ResponseBuilder retry = d.readResponseHeaders(false);
                    if (invokeStartEvent) {
                        eventListener.responseHeadersStart(call);
                    }
                    retry.request = request;
                    retry.handshake = connection.handshake;
                    retry.sentRequestAtMillis = currentTimeMillis;
                    retry.receivedResponseAtMillis = System.currentTimeMillis();
                    a3 = retry.build();
                    n2 = a3.code;
                }
                eventListener.responseHeadersEnd(call, a3);
                final HttpResponse a4;
                // For a websocket 101 the body is the shared empty body, so nothing is read from
                // the stream as a body.
                if (this.forWebSocket && n2 == 101) {
                    final ResponseBuilder j = a3.newBuilder();
                    j.body = ConnectionUtil.emptyBody;
                    a4 = j.build();
                }
                else {
                    final ResponseBuilder j2 = a3.newBuilder();
                    j2.body = d.openResponseBody(a3);
                    a4 = j2.build();
                }
                // Connection: close on either the request or the response stops further exchanges
                // on this connection.
                if ("close".equalsIgnoreCase(a4.request.headers.get("Connection")) || "close".equalsIgnoreCase(HttpResponse.header(a4, "Connection"))) {
                    codec.getCarrier().noNewExchanges();
                }
                // 204 and 205 may not carry a body: a length of 12 throws "HTTP 204 had non-zero
                // Content-Length: 12", while 0 or unknown (-1) passes.
                if (n2 == 204 || n2 == 205) {
                    long h;
                    if (a4.body != null) {
                        h = a4.body.contentLength();
                    }
                    else {
                        h = -1L;
                    }
                    if (h > 0L) {
                        final StringBuilder append = new StringBuilder("HTTP ").append(n2).append(" had non-zero Content-Length: ");
                        Long value;
                        if (a4.body != null) {
                            value = a4.body.contentLength();
                        }
                        else {
                            value = null;
                        }
                        throw new ProtocolException(append.append(value).toString());
                    }
                }
                return a4;
            }
            catch (IOException e) {
                // The earlier send failure wins and carries the read failure as suppressed.
                if (sendRequestException != null) {
                    ExceptionUtil.addSuppressed(sendRequestException, e);
                    throw sendRequestException;
                }
                throw e;
            }
        }
        catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions that the interface method does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
