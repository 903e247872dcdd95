/*
 * Mutable holder for response body bytes, MIME type, timestamps, TTL, entries and headers; headers
 * start as an empty map rather than null.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ResponseData {
    public byte[] data;
    public String mimeType;
    public long modifiedAt;
    public long receivedAt;
    public List entries;
    public long expiresAt;
    public long ttlMillis;
    public Map headers = Collections.emptyMap();
}
