/*
 * Holds one HTTP response's body, headers, status code, message, send and receive times and URL in
 * public mutable fields. toString calls toString on body and headers, so both must be set first or
 * it throws NullPointerException.
 */
package unnamed;

public final class ResponseAdapter {
    public ResponseBodyData body;
    public ResponseHeaders headers;
    public int code;
    public String message;
    public long sentRequestAtMillis;
    public long receivedResponseAtMillis;
    public String url;

    @Override
    public final String toString() {
        return "ResponseAdapter{body=" + this.body.toString() + ", headers=" + this.headers.toString() + ", code=" + this.code + ", message='" + this.message + "', sentRequestAtMillis=" + this.sentRequestAtMillis + ", receivedResponseAtMillis=" + this.receivedResponseAtMillis + ", url='" + this.url + "'}";
    }
}
