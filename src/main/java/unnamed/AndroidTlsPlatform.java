/*
 * Sets up TLS on newer Android by routing socket configuration, protocol lookup, certificate chain
 * cleaning and cleartext checks through platform APIs and a list of socket adapters. The
 * constructor builds that list once, in a fixed order with the platform adapter first. It drops
 * null entries and any adapter whose isSupported returns false. configureTls and
 * getSelectedProtocol each scan the list and use the first adapter whose matchesSocket accepts the
 * socket, so list order decides which adapter wins when several match. Chain cleaning prefers a
 * cleaner backed by X509TrustManagerExtensions and falls back to the superclass when the trust
 * manager is rejected.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class AndroidTlsPlatform extends TlsPlatform {
    /**
     * Adapters in priority order, filled once in the constructor and only read afterwards; it may
     * be empty, in which case socket configuration does nothing and no protocol is reported.
     */
    public final ArrayList socketAdapters;
    /**
     * The same Android and API-level test the constructor uses when deciding whether to include
     * the platform adapter.
     */
    public static final boolean isSupported = CapacityPool.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    @Override
    public final ChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        trustManager.getClass();
        X509TrustManagerExtensions extensions = null;

        try {
            // The Android constructor throws IllegalArgumentException for trust managers it cannot
            // wrap, which leaves extensions null and sends the call to the superclass.
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException ignored) {
            // Unsupported trust manager: fall back to the default cleaner
        }

        ExtensionsChainCleaner cleaner;
        if (extensions != null) {
            cleaner = new ExtensionsChainCleaner(trustManager, extensions);
        } else {
            cleaner = null;
        }

        return cleaner != null ? cleaner : super.buildCertificateChainCleaner(trustManager);
    }

    @Override
    public final void configureTls(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException {
        ArrayList socketAdapters = this.socketAdapters;
        int size = socketAdapters.size();

        // First adapter that handles this socket
        TlsSocketAdapter adapter = null;
        // First match wins: the platform adapter sits at index 0, so it handles any socket it
        // matches even if a later adapter would also match.
        for (int i = 0; i < size; i++) {
            TlsSocketAdapter candidate = (TlsSocketAdapter) socketAdapters.get(i);
            if (candidate.matchesSocket(sslSocket)) {
                adapter = candidate;
                break;
            }
        }

        // With no matching adapter the socket is left unconfigured and no error is raised.
        if (adapter != null) {
            adapter.configureTlsExtensions(sslSocket, hostname, protocols);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
        ArrayList socketAdapters = this.socketAdapters;
        int size = socketAdapters.size();

        TlsSocketAdapter adapter = null;
        for (int i = 0; i < size; i++) {
            TlsSocketAdapter candidate = (TlsSocketAdapter) socketAdapters.get(i);
            if (candidate.matchesSocket(sslSocket)) {
                adapter = candidate;
                break;
            }
        }

        // Returns null when no adapter matches; otherwise it returns whatever the matched adapter
        // reports, which may itself be null.
        return adapter != null ? adapter.getSelectedProtocol(sslSocket) : null;
    }

    @Override
    public final boolean isCleartextTrafficPermitted2(String hostname) {
        hostname.getClass();
        // The system network security policy is asked per host, so a host-specific cleartext rule
        // applies rather than only the global setting.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    public AndroidTlsPlatform() {
        PlatformSocketAdapter platformAdapter;
        if (CapacityPool.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            platformAdapter = new PlatformSocketAdapter();
        } else {
            platformAdapter = null;
        }

        DelegatingSocketProvider adapter1 = new DelegatingSocketProvider(BuiltInSocketAdapter.factory);
        DelegatingSocketProvider adapter2 = new DelegatingSocketProvider(ProviderSocketAdapter.factory);
        DelegatingSocketProvider adapter3 = new DelegatingSocketProvider(FallbackSocketAdapter.factory);
        // listOfNotNull drops the platform adapter when it was left null below Android Q, so the
        // list holds three or four entries before the isSupported filter.
        ArrayList input = CollectionUtil.listOfNotNull(new TlsSocketAdapter[]{platformAdapter, adapter1, adapter2, adapter3});
        ArrayList output = new ArrayList<>();

        // Keep only the adapters supported on this device
        int size = input.size();
        for (int i = 0; i < size; i++) {
            Object element = input.get(i);
            if (((TlsSocketAdapter) element).isSupported()) {
                output.add(element);
            }
        }

        this.socketAdapters = output;
    }
}
