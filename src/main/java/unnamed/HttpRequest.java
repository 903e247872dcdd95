package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class HttpRequest {
    public final HttpUrl url;

    public final String method;

    public final Headers headers;

    public final RequestBody body;

    public final Map tags;
    public Call cache;

    public HttpRequest(HttpUrl url, String method, Headers headers, RequestBody body,
                 Map tags) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.tags = tags;
        url.getClass();
        method.getClass();
    }

    public final CartPaymentStatusBinding toBuilder() {
        CartPaymentStatusBinding iVar = new CartPaymentStatusBinding(0);
        iVar.e = new LinkedHashMap();
        iVar.a = this.url;
        iVar.b = this.method;
        iVar.d = this.body;
        Map map = this.tags;
        iVar.e = map.isEmpty() ? new LinkedHashMap() : new LinkedHashMap(map);
        iVar.c = this.headers.d();
        return iVar;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Request{method=");
        sb.append(this.method);
        sb.append(", url=");
        sb.append(this.url);
        Headers headers = this.headers;
        if (headers.size() != 0) {
            sb.append(", headers=[");
            int i = 0;
            Iterator iterator = headers.iterator();
            while (true) {
                HeaderIterator headerIterator = (HeaderIterator) iterator;
                if (!headerIterator.hasNext()) {
                    break;
                }
                Object obj = headerIterator.next();
                int i2 = i + 1;
                if (i < 0) {
                    BarcodeUtils.i();
                }
                HeaderEntry cVar = (HeaderEntry) obj;
                String str = (String) cVar.a;
                String str2 = (String) cVar.b;
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(str);
                sb.append(':');
                sb.append(str2);
                i = i2;
            }
            sb.append(']');
        }
        if (!this.tags.isEmpty()) {
            sb.append(", tags=");
            sb.append(this.tags);
        }
        sb.append('}');
        return sb.toString();
    }
}
