/*
 * Two network helpers. One merges a request's cached response headers into a new header list. The
 * other drains an InputStream into a byte array using pooled buffers and then closes the stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public abstract class NetworkUtils {
    /**
     * Without a cache entry the list is returned as given, with null data. Otherwise names already
     * in the list win: a cached header is added only when no list header has the same name,
     * compared without regard to case. For list ["ETag"] and cached ["etag", "Date"], only Date is
     * added.
     */
    public static MergedHeaders mergeHeaders(NetworkRequest request, List list) {
        ResponseData responseData = request.cacheEntry;
        if (responseData == null) {
            return new MergedHeaders(null, true, list);
        }
        TreeSet<String> headerNames = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        if (!list.isEmpty()) {
            for (HttpHeader httpHeader : (List<HttpHeader>) list) {
                headerNames.add(httpHeader.name);
            }
        }
        ArrayList arrayList = new ArrayList<>(list);
        // The entries list is used when present; the headers map is read only when entries is
        // null.
        List entries = responseData.entries;
        if (entries != null) {
            if (!entries.isEmpty()) {
                for (HttpHeader httpHeader2 : (List<HttpHeader>) responseData.entries) {
                    if (!headerNames.contains(httpHeader2.name)) {
                        arrayList.add(httpHeader2);
                    }
                }
            }
        } else if (!responseData.headers.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) responseData.headers.entrySet()) {
                if (!headerNames.contains(entry.getKey())) {
                    arrayList.add(new HttpHeader((String) entry.getKey(), (String) entry.getValue()));
                }
            }
        }
        return new MergedHeaders(responseData.data, true, arrayList);
    }

    /**
     * Copies the stream in chunks through a 1024-byte pool buffer into a pooled output stream
     * sized by size, until read returns -1.
     */
    public static byte[] readStream(InputStream inputStream, int size, LifecycleRegistry2 lifecycleRegistry2) throws IOException {
        PooledOutputStream pooledOutputStream = new PooledOutputStream(lifecycleRegistry2, size);
        byte[] buffer = null;
        try {
            buffer = lifecycleRegistry2.getBuffer(1024);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    return pooledOutputStream.toByteArray();
                }
                pooledOutputStream.write(buffer, 0, read);
            }
        } finally {
            // The return value is already built when this runs. The input is always closed, a
            // close failure is only logged, and the buffer goes back to the pool.
            try {
                inputStream.close();
            } catch (IOException e) {
                LogUtils.error("Error occurred when closing InputStream");
            }
            lifecycleRegistry2.returnBuffer(buffer);
            pooledOutputStream.close();
        }
    }
}
