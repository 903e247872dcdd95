package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The headers of the chat's send request (MultipartJsonRequest.getHeaders) for its url: the ones
 * that the request chose for its body. No request of this version adds other headers (no signing
 * key or scheme is in the code), so none is added here.
 */
public final class HeaderSigner {
    private HeaderSigner() {
    }

    public static HashMap buildHeaders(String url, Map headers) {
        return new HashMap(headers);
    }
}
