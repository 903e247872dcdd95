/*
 * Dispatches looper messages for one of two owners, chosen by kind. With kind 0 the owner is an
 * ApiClientImpl: message 1 connects under its lock when shouldConnect allows, and message 2
 * disconnects. With any other kind the owner is a ClientStateManager: message 1 applies a queued
 * StateChangeMessage, and message 2 rethrows a RuntimeException on the looper thread. Unknown ids
 * are only logged.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.locks.ReentrantLock;

public final class ApiClientHandler extends MainThreadHandler {

    /**
     * Selects the branch in handleMessage and how owner is cast: 0 means ApiClientImpl, anything
     * else ClientStateManager, so an owner of the other type fails with ClassCastException on its
     * first message.
     */
    public final int kind;

    public final Object owner;

    @Override
    public final void handleMessage(Message msg) {
        if (this.kind == 0) {
            ApiClientImpl googleApiClient = (ApiClientImpl) this.owner;
            switch (msg.what) {
                case 1:
                    ReentrantLock lock = googleApiClient.lock;
                    lock.lock();
                    try {
                        if (googleApiClient.shouldConnect()) {
                            googleApiClient.connect();
                        }
                        break;
                    } finally {
                        lock.unlock();
                    }
                case 2:
                    googleApiClient.disconnect();
                    break;
                default:
                    int i = msg.what;
                    StringBuilder sb = new StringBuilder(String.valueOf(i).length() + 20);
                    sb.append("Unknown message id: ");
                    sb.append(i);
                    Log.w("GoogleApiClientImpl", sb.toString());
                    break;
            }
        } else {
            switch (msg.what) {
                case 1:
                    StateChangeMessage pendingResult = (StateChangeMessage) msg.obj;
                    ClientStateManager client = (ClientStateManager) this.owner;
                    client.lock.lock();
                    try {
                        // The change is applied only if the manager is still in the state the
                        // message was created for; comparing under the lock drops messages made
                        // stale by a state change that happened in between.
                        if (client.state == pendingResult.state) {
                            pendingResult.apply();
                        }
                        break;
                    } finally {
                        client.lock.unlock();
                    }
                case 2:
                    RuntimeException exception = (RuntimeException) msg.obj;
                    throw exception;
                default:
                    int i2 = msg.what;
                    StringBuilder sb2 = new StringBuilder(String.valueOf(i2).length() + 20);
                    sb2.append("Unknown message id: ");
                    sb2.append(i2);
                    Log.w("GACStateManager", sb2.toString());
                    break;
            }
        }
    }

    public ApiClientHandler(Object owner, Looper looper, int kind) {
        super(looper, 2);
        this.kind = kind;
        this.owner = owner;
    }
}
