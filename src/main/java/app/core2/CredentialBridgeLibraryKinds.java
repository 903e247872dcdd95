package app.core2;

import com.android.volley.Request;
import unnamed.InsetsCompat;
import app.viewcompat.ViewCompat;
import app.http.CallFactory;
import app.http.ClientBuilder;
import app.http.HeaderBuilder;
import app.http.HttpCall;
import app.http.HttpRequestSpec;
import app.http.MediaTypes;
import app.http.RequestBody;
import app.http.ResponseBody;
import app.httputil.HttpChecks;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import app.appset.AppSetApiClient;
import app.appset.AppSetBinder;
import app.appset.AppSetCallbackStub;
import app.appset.AppSetCodes;
import app.appset.AppSetOptions;
import app.callbacks.CartBinding;
import app.camera.KeyGenSpec;
import app.components.ComponentFactory;
import app.components.ComponentInfo;
import unnamed.ComponentRegistry;
import app.core.MultiCallbackHandler;
import app.credential.CredentialException;
import app.crypto.KeyStoreFailure;
import app.diagnostics.DebugLog;
import app.gms.ServiceClient;
import app.helpers.ParcelUtil;
import app.helpers.RequestBodies;
import unnamed.InsetsListener;
import app.insets.PaddingState;
import app.jws.JwsLogger;
import app.keystore.KeyStoreConfig;
import app.keystore.KeyStoreHolder;
import app.logging.LoggerApi;
import app.providers.ProviderMarker;
import app.providers.ProviderWrapper;
import app.remote.SdkCallbacks;
import app.request.HeaderPair;
import app.response.HttpResponseData;
import app.services.ServiceComponent;
import app.streams.ConnectionInputStream;
import app.tasks.ResultHolder;
import app.text.TextBuilder;
import app.tokens.TokenCodec;
import app.tokens.TokenParts;
import app.ucs.KeyStoreApi;
import com.google.firebase.components.ComponentRegistrar;
import com.huawei.wisesecurity.ucs.credential.entity.UcsKeyStoreProvider;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkRequest;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkResponse;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import okhttp3.OkHttpClient;

/** Library kinds moved out of CredentialBridge (library copy: Huawei UCS, app set, Firebase, OkHttp/Volley internals; excluded). */
public class CredentialBridgeLibraryKinds implements LoggerApi, InsetsListener, ServiceComponent, ComponentRegistry, com.google.gson.internal.l_2, ComponentFactory, NetworkCapability, KeyStoreApi, SdkCallbacks {
    public static KeyStoreHolder keyStore;

    @Override
    public Object newCollection() {
        return new ArrayList<>();
    }

    @Override
    public void initConfig(int first, int second) {

    }

    // ComponentRegistry
    @Override
    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList result = new ArrayList<>();
        // Components without a name pass through unchanged. Named ones are rebuilt with the same
        // fields but a handler wrapping the original, and list order is kept.
        for (ComponentInfo ci : (List<ComponentInfo>) componentRegistrar.getComponents()) {
            String iid = ci.name;
            if (iid != null) {
                MultiCallbackHandler handler = new MultiCallbackHandler(iid, 12, ci);
                int type = ci.type;
                Set events = ci.events;
                Set interfaces = ci.interfaces;
                Set dependencies = ci.dependencies;
                int instantiation = ci.instantiation;
                ci = new ComponentInfo(iid, interfaces, dependencies, instantiation, type, handler, events);
            }
            result.add(ci);
        }
        return result;
    }

    @Override
    public InsetsCompat applyPaddingInsets(View v, InsetsCompat insets, PaddingState initialPaddings) {
        // The insets are added into initialPaddings itself, so each call builds on whatever that
        // state already holds.
        initialPaddings.bottom += insets.bottomInset();
        WeakHashMap viewMap = ViewCompat.weakMap;
        final boolean isRtl = v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        final int systemLeft = insets.leftInset();
        final int systemRight = insets.rightInset();
        // setPaddingRelative takes start and end. In RTL the start side is the right, so the right
        // system inset goes to start.
        initialPaddings.left += isRtl ? systemRight : systemLeft;
        initialPaddings.right += isRtl ? systemLeft : systemRight;
        v.setPaddingRelative(initialPaddings.left, initialPaddings.top, initialPaddings.right, initialPaddings.bottom);
        return insets;
    }

    @Override
    public Object s() {
        // Kind 11 yields a sorted TreeSet; every other kind yields an insertion-ordered
        // LinkedHashMap.
        switch (kind) {
            case 11:
                return new TreeSet<>();
            default:
                return new LinkedHashMap<>();
        }
    }

    public static NetworkResponse executeRequest(HttpRequestSpec spec) throws IOException {
        ClientBuilder builder = new ClientBuilder();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Both timeouts are 10 000 ms. Redirects are not followed, so a 3xx comes back as the
        // response itself.
        builder.connectTimeout = HttpChecks.checkDuration("timeout", 10000L, unit);
        builder.readTimeout = HttpChecks.checkDuration("timeout", 10000L, unit);
        builder.followRedirects = false;
        OkHttpClient client = new OkHttpClient(builder);
        try {
            HttpCall response = CallFactory.newCall(client, spec, false).execute();
            NetworkResponse networkResponse = new NetworkResponse();
            networkResponse.setCode(response.code);
            networkResponse.setHeaders(response.headers.toMap());
            ResponseBody body = response.body;
            // A response without a body leaves the body of the result unset instead of empty.
            if (body != null) {
                networkResponse.setBody(body.bytes());
            }
            return networkResponse;
        } catch (IOException e) {
            DebugLog.error("UCSSignHelper", "UCS http failed by exception");
            throw e;
        }
    }

    public static ArrayList mapToHeaders(Map map) {
        // The capacity is the number of header names and can be exceeded when one name has several
        // values.
        ArrayList list = new ArrayList(map.size());
        for (Map.Entry entry : ((Set<Map.Entry>)map.entrySet())) {
            // HttpURLConnection lists its status line under a null key, so null keys are skipped.
            // Each value of a repeated header becomes its own pair.
            if (entry.getKey() == null) continue;
            for (String str : (List<String>) entry.getValue()) {
                list.add(new HeaderPair((String) entry.getKey(), str));
            }
        }
        return list;
    }

    @Override
    public NetworkResponse post(NetworkRequest request) throws IOException {
        request.getUrl();
        DebugLog.init();
        // The request body is sent as UTF-8 JSON.
        RequestBody requestBody = RequestBodies.create(MediaTypes.parse("application/json; charset=utf-8"), request.getBody());
        CartBinding binding = new CartBinding(5);
        binding.setUrl(request.getUrl());
        binding.headers = HeaderBuilder.from(request.getHeaders()).build();
        binding.method("POST", requestBody);
        return executeRequest(binding.build());
    }

    @Override
    public void requestAppSetId(Object client, Object resultHolder) throws RemoteException {
        ServiceClient appSetApiClient = (AppSetApiClient) client;
        ResultHolder resultHolder2 = (ResultHolder) resultHolder;
        AppSetBinder appSetBinder = (AppSetBinder) appSetApiClient.getBinder();
        AppSetCallbackStub callbackStub = new AppSetCallbackStub(0, resultHolder2);

        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
        int code = AppSetCodes.code;
        parcel.writeInt(1);
        ParcelUtil.finishHeader(parcel, ParcelUtil.beginHeader(parcel, 20293));
        parcel.writeStrongBinder(callbackStub);
        Parcel response = Parcel.obtain();
        try {
            // Flags 0 make this a blocking two-way call. readException rethrows any exception the
            // remote side reported.
            appSetBinder.remote.transact(1, parcel, response, 0);
            response.readException();
        } finally {
            // Both parcels are recycled even when the transaction throws.
            parcel.recycle();
            response.recycle();
        }
    }

    @Override
    public Object createProvider(com.google.firebase.messaging.s_2 container) {
        return new ProviderWrapper(container.d(ProviderMarker.class));
    }

    public CredentialBridge(AppSetOptions options) {
        this.kind = 19;
    }

    /**
     * Type 1 stands for a provider named "AndroidKeyStore" and 2 for any other name. An existing
     * holder of the same type is kept; a different type replaces it.
     */
    public static void initKeyStore(UcsKeyStoreProvider provider) {
        KeyStoreConfig config = keyStore;
        if (config != null) {
            int currentType = TextUtils.equals(provider.getName(), "AndroidKeyStore") ? 1 : 2;
            if (config.type == currentType) {
                return;
            }
        }
        keyStore = new KeyStoreHolder(TextUtils.equals(provider.getName(), "AndroidKeyStore") ? 1 : 2);
    }

    /**
     * The root key is generated only when its alias is missing, so repeated calls never replace an
     * existing key. keyStore must already be set by initKeyStore.
     */
    public void ensureRootKey() throws CredentialException {
        boolean containsAlias;
        try {
            containsAlias = keyStore.containsAlias("ucs_ec_alias_rootKey");
        } catch (KeyStoreFailure exception) {
            // Keystore failures are logged and rethrown as CredentialException carrying the
            // original message.
            JwsLogger.error("KeyStoreManager", TextBuilder.begin("containsAlias failed, ").append(exception.getMessage()).toString());
            throw new CredentialException(TextBuilder.begin("containsAlias failed , exception ").append(exception.getMessage()).toString());
        }
        if (containsAlias) {
            JwsLogger.debug("KeyStoreManager", "the alias exists");
            return;
        }
        try {
            keyStore.generateKeyPair(new KeyGenSpec("ucs_ec_alias_rootKey", 256, 2));
        } catch (KeyStoreFailure exception) {
            JwsLogger.error("KeyStoreManager", TextBuilder.begin("generateKeyPair failed, ").append(exception.getMessage()).toString());
            throw new CredentialException(TextBuilder.begin("generateKeyPair failed , exception ").append(exception.getMessage()).toString());
        }
    }

    /**
     * Builds type, then suffix and "-" for types 5 and 6, then host and ",", then port, then data
     * with no separator. For type 5, suffix "a", host "h", port 80 and null data, the result is
     * "5a-h,80". An empty host or "/" and a negative port are left out.
     */
    public static String encodeToken(TokenParts parts) {
        StringBuilder token = new StringBuilder("" + parts.type);
        if (5 == parts.type || 6 == parts.type) {
            token.append(parts.suffix);
            token.append("-");
        }
        if (parts.host != null && 0 != parts.host.length() && !"/".equals(parts.host)) {
            token.append(parts.host);
            token.append(",");
        }
        if (0 <= parts.port) {
            token.append(parts.port);
        }
        if (null != parts.data) {
            token.append(parts.data);
        }
        Logger logger = TokenCodec.logger;
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("encoded " + parts + " as " + token);
        }
        return token.toString();
    }

    public Certificate[] getCertificateChain() throws CredentialException {
        try {
            // Reads the chain of the same alias that ensureRootKey creates.
            return keyStore.getCertificateChain("ucs_ec_alias_rootKey");
        } catch (KeyStoreFailure exception) {
            JwsLogger.error("KeyStoreManager", TextBuilder.begin("getCertificateChain failed, ").append(exception.getMessage()).toString());
            throw new CredentialException(TextBuilder.begin("getCertificateChain failed , exception ").append(exception.getMessage()).toString());
        }
    }

    @Override
    public NetworkResponse get(NetworkRequest request) throws IOException {
        request.getUrl();
        DebugLog.init();
        CartBinding binding = new CartBinding(5);
        binding.setUrl(request.getUrl());
        binding.headers = HeaderBuilder.from(request.getHeaders()).build();
        return executeRequest(binding.build());
    }

    @Override
    public String bytesToString(byte[] bytes) {
        // Bytes are decoded as UTF-8, and malformed sequences become replacement characters.
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public HttpResponseData openConnection(Request request, Map headers) throws IOException {
        HttpURLConnection connection;
        HashMap mergedHeaders = new HashMap<>();
        mergedHeaders.putAll(headers);
        // Request headers are added after the passed-in ones, so on a shared name the request's
        // value wins.
        mergedHeaders.putAll(request.getHeaders());
        URL url = new URL(request.url);
        connection = (HttpURLConnection) url.openConnection();
        connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        // One value serves as both the connect and the read timeout, in milliseconds.
        int n = request.timeouts.millis;
        connection.setConnectTimeout(n);
        connection.setReadTimeout(n);
        boolean keepConnectionOpen = false;
        connection.setUseCaches(false);
        connection.setDoInput(true);
        "https".equals(url.getProtocol());
        try {
            // Headers.
            for (String headerName : (Set<String>) mergedHeaders.keySet()) {
                connection.setRequestProperty(headerName, (String) mergedHeaders.get(headerName));
            }
            // Method.
            switch (request.method) {
                // Only codes 0 (GET) and 1 (POST) are handled; any other method code throws before
                // the request is sent.
                case 0:
                    connection.setRequestMethod("GET");
                    break;
                case 1:
                    connection.setRequestMethod("POST");
                    byte[] body = request.getBody();
                    if (null != body) {
                        connection.setDoOutput(true);
                        // A Content-Type set by the caller is kept; the request's own content type
                        // only fills the gap.
                        if (!connection.getRequestProperties().containsKey("Content-Type")) {
                            connection.setRequestProperty("Content-Type", request.getContentType());
                        }
                        OutputStream out = new DataOutputStream(connection.getOutputStream());
                        out.write(body);
                        out.close();
                    }
                    break;
                default:
                    throw new IllegalStateException("Unknown method type.");
            }
            // Check for valid response code.
            int responseCode = connection.getResponseCode();
            // A body stream is only handed back when the response can carry one, that is not 1xx,
            // 204 or 304. Bodiless responses get length -1 and no stream.
            if (-1 == responseCode) {
                // -1 is returned by getResponseCode() if the response code could not be retrieved.
                // Signal to the caller that something was wrong with the connection.
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            } else if (request.method != 4 && (100 > responseCode || responseCode >= 200) && responseCode != 204 && responseCode != 304) {
                // The connection stays open while the body stream is read.
                keepConnectionOpen = true;
                // The connection is left open here because the returned stream reads from it.
                // Responsibility for the open connection goes to whoever holds the result.
                return new HttpResponseData(responseCode, mapToHeaders(connection.getHeaderFields()), connection.getContentLength(), new ConnectionInputStream(connection));
            } else {
                return new HttpResponseData(responseCode, mapToHeaders(connection.getHeaderFields()), -1, null);
            }
        } finally {
            // The connection is disconnected on every other path, including when writing the body
            // or reading the status throws.
            if (!keepConnectionOpen) {
                connection.disconnect();
            }
        }
    }

    @Override
    public void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void logError(String tag, String message) {
        Log.e(tag, message);
    }

    @Override
    public void logWarning(String tag, String message) {
        Log.w(tag, message);
    }
}
