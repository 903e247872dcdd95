/*
 * Logs socket connection events under one tag, with actionId choosing the message: 0 for connect,
 * 1 for disconnect, and any other value for a connection error that includes the event arguments.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

import io.socket.emitter.Emitter;

/**
 * Logs the socket's connect, disconnect and connection error events.
 */
final class SocketLogListener implements Emitter.Listener {

    private final int actionId;

    SocketLogListener(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void call(Object... objArr) {
        switch (actionId) {
            case 0:
                Log.i("Obnerix", "Connected to the server");
                break;
            case 1:
                Log.i("Obnerix", "Disconnected from the server");
                break;
            default:
                Intrinsics.checkNotNull(objArr);
                // Join the event arguments with ", "
                StringBuilder builder = new StringBuilder();
                int count = 0;
                for (Object o : objArr) {
                    // The counter is bumped before the check, so the separator goes before every
                    // element except the first: ["a", "b"] gives "a, b", and no arguments give an
                    // empty string. Elements must be non-null, since toString is called on each.
                    if (++count > 1) {
                        builder.append(", ");
                    }
                    builder.append(o.toString());
                }
                String joined = builder.toString();
                Log.i("Obnerix", "Connection error ".concat(joined));
                break;
        }
    }
}
