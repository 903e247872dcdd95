/*
 * Abstract base for an HTTP call that copies its URL, tag, timeout, redirect, header, body, cache
 * and client settings from a builder at construction. Running, cancelling and item handling are
 * left to subclasses, while method, cancelled and retryCount stay mutable for them.
 */
package unnamed;
import com.bumptech.glide.RequestBuilder;

import java.util.HashMap;

import okhttp3.OkHttpClient;

public abstract class HttpCallConfig extends EventEmitter {
    public final String url;
    public final String tag;
    /**
     * The constructor never sets this, so it stays null until a subclass assigns it.
     */
    public String method;
    public final int timeoutMillis;
    public final boolean followRedirects;
    public final HashMap headers;
    public final String body;
    public final boolean cacheEnabled;
    public final OkHttpClient client;
    public final OkHttpClient streamingClient;
    public boolean cancelled;
    public int retryCount;

    public HttpCallConfig(RequestBuilder builder) {
        super(0);
        this.url = builder.url;
        this.tag = builder.tag;
        this.timeoutMillis = builder.timeoutMillis;
        this.followRedirects = builder.followRedirects;
        // Only the reference is stored, so the same map is shared with the builder.
        this.headers = builder.headers;
        this.body = builder.body;
        this.cacheEnabled = builder.cacheEnabled;
        this.client = builder.client;
        this.streamingClient = builder.streamingClient;
    }

    public abstract void execute();

    public abstract void cancel();

    public abstract void processItems(RequestItem[] items);
}
