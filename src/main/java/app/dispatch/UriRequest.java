/*
 * A SocketClient created for a given URI and protocol draft, adding no behaviour of its own.
 */
package app.dispatch;

import java.net.URI;

import websocket.ProtocolDraft;
import websocket.SocketClient;

public final class UriRequest extends SocketClient {
    public UriRequest(URI uri, ProtocolDraft draft) {
        super(uri, draft);
    }
}
