/*
 * Supplies TLS socket adapters for sockets that are backed by Conscrypt.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptAdapterFactory implements SocketAdapterFactory {
    @Override // unnamed.SocketAdapterFactory
    public final boolean matches(SSLSocket sslSocket) {
        // Because the support flag is checked first, Conscrypt.isConscrypt is never called when
        // support is off.
        if (!ConscryptSupport.isSupported) {
            return false;
        }
        return Conscrypt.isConscrypt(sslSocket);
    }

    @Override // unnamed.SocketAdapterFactory
    public final TlsSocketAdapter createAdapter(SSLSocket sslSocket) {
        // The socket is not inspected, and each call returns a new adapter.
        return new ConscryptTlsAdapter();
    }
}
