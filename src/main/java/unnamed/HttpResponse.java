/*
 * Holds one HTTP response: the request that produced it, the protocol, the status code and
 * message, handshake info, headers, an optional body, links to the related network, cache and
 * prior responses, and the send and receive timestamps. Every field is final except cacheControl,
 * which getCacheControl fills in from the headers on its first call and returns on every later
 * call. newBuilder copies each field into a ResponseBuilder so that an edited copy can be built.
 * close passes through to the body.
 */
package unnamed;
import com.bumptech.glide.load.model.Headers;

import java.io.Closeable;

public final class HttpResponse implements Closeable {
    public final HttpRequest request;
    public final Protocol protocol;
    public final String message;
    public final int code;
    public final HandshakeInfo handshake;
    public final Headers headers;
    public final ResponseContent body;
    public final HttpResponse networkResponse;
    public final HttpResponse cacheResponse;
    public final HttpResponse priorResponse;
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;
    public final Exchange exchange;
    /**
     * Null until getCacheControl first runs, and afterwards holds the value parsed from the
     * headers.
     */
    public Call cacheControl;

    public HttpResponse(HttpRequest httpRequest, Protocol protocol, String str, int i, HandshakeInfo handshake, Headers headers, ResponseContent body, HttpResponse httpResponse, HttpResponse httpResponse2, HttpResponse httpResponse3, long sentRequestAtMillis, long receivedResponseAtMillis, Exchange exchange) {
        this.request = httpRequest;
        this.protocol = protocol;
        this.message = str;
        this.code = i;
        this.handshake = handshake;
        this.headers = headers;
        this.body = body;
        this.networkResponse = httpResponse;
        this.cacheResponse = httpResponse2;
        this.priorResponse = httpResponse3;
        this.sentRequestAtMillis = sentRequestAtMillis;
        this.receivedResponseAtMillis = receivedResponseAtMillis;
        this.exchange = exchange;
    }

    /**
     * Static helper that returns whatever the headers give for the name, null included.
     */
    public static String header(HttpResponse httpResponse, String str) {
        String value = httpResponse.headers.get(str);
        return value == null ? null : value;
    }

    public final Call getCacheControl() {
        Call call = this.cacheControl;
        // Once the value has been parsed, it is returned without reading the headers again.
        if (call != null) {
            return call;
        }
        int i = Call.companionMarker;
        // The parsed value is stored before it is returned, so each later call takes the fast path
        // above.
        Call a = CallParser.parse(this.headers);
        this.cacheControl = a;
        return a;
    }

    @Override
    public final void close() {
        ResponseContent content = this.body;
        // Closing is passed on to the body. A response created without a body is reported through
        // Assert.illegalState instead of being closed.
        if (content != null) {
            content.close();
        } else {
            Assert.illegalState("response is not eligible for a body and must not be closed");
        }
    }

    public final ResponseBuilder newBuilder() {
        // The builder gets the same references as this response: the body and the linked responses
        // are shared, not rebuilt.
        ResponseBuilder builder = new ResponseBuilder(0);
        builder.request = this.request;
        builder.protocol = this.protocol;
        builder.code = this.code;
        builder.message = this.message;
        builder.handshake = this.handshake;
        // Headers go in as a builder rather than as the immutable Headers, so the copy can change
        // them before it is built.
        builder.headers = this.headers.newBuilder();
        builder.body = this.body;
        builder.networkResponse = this.networkResponse;
        builder.cacheResponse = this.cacheResponse;
        builder.priorResponse = this.priorResponse;
        builder.sentRequestAtMillis = this.sentRequestAtMillis;
        builder.receivedResponseAtMillis = this.receivedResponseAtMillis;
        builder.exchange = this.exchange;
        return builder;
    }

    @Override
    public final String toString() {
        // Headers and body are left out. request must be non-null here, because its url is read.
        return "Response{protocol=" + this.protocol + ", code=" + this.code + ", message=" + this.message + ", url=" + this.request.url + '}';
    }
}
