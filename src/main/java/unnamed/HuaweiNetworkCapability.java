/*
 * Sets up the platform network kit and a REST client for credential requests from initConfig's
 * connect timeout and retry count. The HTTP client uses a TLS socket factory built from the
 * context and SecureRandomHolder's random source, plus a context-based hostname verifier. Creating
 * an IRestApi service checks that the client works. Any failure is wrapped by
 * CredentialErrors.logAndCreate under code 2001 and rethrown unchecked.
 */
package unnamed;
import app.auth.signin.SecureRandomHolder;

import android.content.Context;

import com.huawei.hms.network.NetworkKit;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.restclient.RestClient;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkRequest;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkResponse;

public final class HuaweiNetworkCapability implements NetworkCapability {

    /**
     * Must be assigned before initConfig, because NetworkKit.init, SslFactoryProvider.create and
     * HostnameVerifierAdapter all receive it.
     */
    public Context context;

    @Override
    public final void initConfig(int connectTimeout, int retryTime) {
        Context context = this.context;
        try {
            NetworkKit.init(
                    context,
                    new HuaweiInitCallback()
            );
            RestClient.Builder restClientBuilder = new RestClient.Builder();
            // The connect and call timeouts both take connectTimeout, so one value limits both
            // connecting and the whole call.
            HttpClient.Builder httpClientBuilder = new HttpClient.Builder()
                    .connectTimeout(connectTimeout)
                    .callTimeout(connectTimeout);
            // SecureRandomHolder.init() runs before SecureRandomHolder.get() is read for the
            // socket factory below.
            SecureRandomHolder.init();
            RestClient retrofitParamServer = restClientBuilder
                    .httpClient(
                            httpClientBuilder
                                .sslSocketFactory(
                                    SslFactoryProvider.create(context, SecureRandomHolder.get()),
                                    new HostnameVerifierAdapter(context)
                                )
                                .retryTimeOnConnectionFailure(retryTime)
                                .build()

                    )
                    .build();
            // A service that could not be created is rejected with a cast failure
            if (retrofitParamServer.create(IRestApi.class) == null) {
                throw new ClassCastException();
            }
        } catch (Exception e) {
            String message = "RemoteRestClient init failed, " + e.getMessage();
            // The same text serves as both log message and error message. sneakyThrow lets the
            // created error leave initConfig without a throws clause.
            throw sneakyThrow(CredentialErrors.logAndCreate("RemoteRestClient", message, new Object[0], 2001L, message));
        }
    }

    @Override
    public final NetworkResponse get(NetworkRequest request) {
        final NetworkResponse response = new NetworkResponse();
        request.getUrl();
        request.getHeaders();
        throw new NullPointerException();
    }

    @Override
    public final NetworkResponse post(NetworkRequest request) {
        final NetworkResponse response = new NetworkResponse();
        request.getUrl();
        request.getHeaders();
        request.getBody();
        throw new NullPointerException();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
