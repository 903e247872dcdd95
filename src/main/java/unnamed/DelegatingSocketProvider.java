/*
 * Implements km3 by forwarding c and d to a second km3 that the factory builds from the first
 * socket it accepts. a only asks the factory whether it accepts the socket, and b always reports
 * true. resolveDelegate is synchronized, so concurrent callers create the delegate at most once.
 * While no delegate exists, c returns null and d does nothing.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DelegatingSocketProvider implements km3 {
    public final SocketAdapterFactory factory;
    public km3 delegate;

    @Override
    public final boolean a(SSLSocket sSLSocket) {
        return this.factory.a(sSLSocket);
    }

    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public final String c(SSLSocket sSLSocket) throws NoSuchMethodException {
        km3 resolveDelegate = resolveDelegate(sSLSocket);
        if (resolveDelegate != null) {
            return resolveDelegate.c(sSLSocket);
        }
        return null;
    }

    @Override
    public final void d(SSLSocket sSLSocket, String str, List list) throws IOException, NoSuchMethodException {
        km3 resolveDelegate = resolveDelegate(sSLSocket);
        if (resolveDelegate != null) {
            resolveDelegate.d(sSLSocket, str, list);
        }
    }

    // Creates the delegate lazily, the first time a matching socket is seen.
    public final synchronized km3 resolveDelegate(SSLSocket sslSocket) throws NoSuchMethodException {
        if (this.delegate == null && this.factory.a(sslSocket)) {
            this.delegate = this.factory.l(sslSocket);
        }
        // Once set, the delegate is returned for every later socket, including sockets the factory
        // rejects; until then a rejected socket yields null.
        return this.delegate;
    }

    public DelegatingSocketProvider(SocketAdapterFactory factory) {
        this.factory = factory;
    }
}
