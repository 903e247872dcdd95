/*
 * Configures and reads TLS ALPN on an SSLSocket through the standard SSLParameters API.
 * configureTlsExtensions turns the caller's Protocol list into the name strings offered in the
 * handshake. getSelectedProtocol reads back the one the peer chose. ALPN_SUPPORTED is fixed at
 * class load from the Java specification version, or by probing for getApplicationProtocol when
 * that version is not a plain integer.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AlpnProvider extends Platform {
    public static final boolean ALPN_SUPPORTED;

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {

        SSLParameters sslParameters = sslSocket.getSSLParameters();

        Iterable protocolList = (Iterable) protocols;

        ArrayList filtered = new ArrayList();

        for (Object element : protocolList) {
            Protocol protocol = (Protocol) element;
            // HTTP_1_0 is dropped; the other entries keep their order, which is the preference
            // order sent to the peer.
            if (protocol != Protocol.HTTP_1_0) {
                filtered.add(element);
            }
        }

        ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault((filtered), 10));
        for (Object item : (Iterable) filtered) {

            ((Protocol) item).getClass();

            Protocol protocol = (Protocol) item;

            names.add(protocol.protocol);
        }


        sslParameters.setApplicationProtocols((String[]) names.toArray(new String[0]));

        // getSSLParameters returns a copy, so changes take effect only once written back here.
        sslSocket.setSSLParameters(sslParameters);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        try {
            String selectedProtocol = sslSocket.getApplicationProtocol();
            // An empty string means nothing was negotiated; both that and null become null.
            return selectedProtocol == null || selectedProtocol.equals("") ? null : selectedProtocol;
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }

    static {
        String _javaSpecificationVersion = System.getProperty("java.specification.version");
        Integer _result;
        if (_javaSpecificationVersion != null) {
            _result = StringsKt.toIntOrNull(_javaSpecificationVersion);
        } else {
            _result = null;
        }

        boolean supported;
        // Example: "17" parses to 17 and counts as supported; "1.8" is not an integer, so the
        // reflection probe decides.
        if (_result != null) {
            int _javaVersion = _result.intValue();
            supported = _javaVersion >= 9 ? true : false;
        } else {
            supported = false;
            try {
                SSLSocket.class.getMethod("getApplicationProtocol");
                supported = true;
            } catch (NoSuchMethodException noSuchMethodException) {
            }
        }

        ALPN_SUPPORTED = supported;
    }
}
