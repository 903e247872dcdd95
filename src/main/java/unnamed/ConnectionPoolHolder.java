/*
 * Holds an OkHttpClient reference and one shared ue5 built from ClientProvider.poolSize and a
 * 30000 millisecond value.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class ConnectionPoolHolder extends ClientProvider {
    public OkHttpClient client;
    public static final ue5 connectionPool = new ue5(ClientProvider.poolSize, 30000L, TimeUnit.MILLISECONDS);
}
