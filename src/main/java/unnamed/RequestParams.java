/*
 * Immutable bundle of a request target, a filter and a page number, passed together as one value.
 */
package unnamed;

public final class RequestParams {
    public final RequestTarget request;
    public final RequestFilter filter;
    public final int page;

    public RequestParams(RequestTarget request, RequestFilter filter, int page) {
        this.request = request;
        this.filter = filter;
        this.page = page;
    }
}
