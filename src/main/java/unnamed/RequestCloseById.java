/*
 * Event carrying the id of a request to close, with a new CompletionHolder per instance; toString
 * shows the id quoted.
 */
package unnamed;
import app.core.UrlBuilder;

public final class RequestCloseById extends Event3 {
    public final String requestId;
    public final CompletionHolder completion;

    public RequestCloseById(String requestId) {
        this.requestId = requestId;
        this.completion = new CompletionHolder();
    }

    @Override
    public final String toString() {
        return UrlBuilder.concat("RequestCloseById(", StringQuoter.quote(this.requestId), ")");
    }
}
