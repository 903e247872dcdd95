/*
 * Immutable pair holding a RequestConfig and the ResponseHandler4 for it, both set only in the
 * constructor.
 */
package unnamed;

public final class RequestPair {
    public final RequestConfig first;
    public final ResponseHandler4 second;

    public RequestPair(RequestConfig requestSpec, ResponseHandler4 handler) {
        this.first = requestSpec;
        this.second = handler;
    }
}
