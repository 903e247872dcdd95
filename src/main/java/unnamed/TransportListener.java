/*
 * A transport event callback whose kind picks one of three reactions. Kind 0 handles a successful
 * open for a ConnectionManager, and kind 1 handles a connection error for it. Kinds 0 and 1 are
 * built with the first constructor, which stores a ResumeTask whose listener, when present, is
 * completed with null on open or with a CodedException on error. Kind 2 comes only from the second
 * constructor: it calls an abort callback when the config it receives uses a different method from
 * the one held in slot 0 of the given array.
 */
package unnamed;

import java.util.LinkedList;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TransportListener implements Callback2 {
    public final int kind;
    /**
     * Typed Object because the held type depends on kind: a ResumeTask for kinds 0 and 1, an
     * AbortCallback for kind 2.
     */
    public final Object callback;
    /**
     * A ConnectionManager for kinds 0 and 1, and a one-slot HttpCallConfig array for kind 2.
     */
    public final Object engine;

    public TransportListener(ResumeTask resumeTask, ConnectionManager connectionManager, int i) {
        this.kind = i;
        this.callback = resumeTask;
        this.engine = connectionManager;
    }

    @Override
    public final void call(Object... args) {
        Exception exc = null;
        switch (this.kind) {
            case 0:
                ConnectionManager manager = (ConnectionManager) this.engine;
                ConnectionManager.logger.fine("open");
                // cleanup runs before the state is set and before the new data, error and close
                // subscriptions are added.
                manager.cleanup();
                // On open this class sets readyState to 3, while kind 1 sets it to 1.
                manager.readyState = 3;
                manager.emit("open");
                EventEmitter eventEmitter = manager.engine;
                LinkedList subscriptions = manager.subscriptions;
                ManagerListener dataListener = new ManagerListener(manager, 1);
                // Each listener is both registered on the emitter and recorded as a Subscription
                // in the same list, one entry per event name.
                eventEmitter.on("data", dataListener);
                subscriptions.add(new Subscription(eventEmitter, "data", dataListener));
                ManagerListener errorListener = new ManagerListener(manager, 2);
                eventEmitter.on("error", errorListener);
                subscriptions.add(new Subscription(eventEmitter, "error", errorListener));
                ManagerListener closeListener = new ManagerListener(manager, 3);
                eventEmitter.on("close", closeListener);
                subscriptions.add(new Subscription(eventEmitter, "close", closeListener));
                manager.decoder.onDecoded = new ResultHandler(23, manager);
                ResumeTask resumeTask = (ResumeTask) this.callback;
                ClickListener clickListener = (ClickListener) resumeTask.listener;
                // With no waiting listener, the open handling stops here.
                if (clickListener != null) {
                    clickListener.complete(null);
                    return;
                }
                return;
            case 1:
                ClickListener clickListener2 = (ClickListener) ((ResumeTask) this.callback).listener;
                ConnectionManager failedManager = (ConnectionManager) this.engine;
                // The first argument, if there is one, is the error payload that gets emitted.
                // With no arguments the payload is null.
                Object obj = args.length > 0 ? args[0] : null;
                ConnectionManager.logger.fine("connect_error");
                failedManager.cleanup();
                failedManager.readyState = 1;
                failedManager.emit("error", obj);
                if (clickListener2 != null) {
                    // A payload that is not an Exception is not attached, so the CodedException's
                    // cause is null.
                    if (obj instanceof Exception) {
                        exc = (Exception) obj;
                    }
                    clickListener2.complete(new CodedException(5, "Connection error", exc));
                } else if (!failedManager.reconnecting && failedManager.backoff.attempts == 0) {
                    failedManager.reconnect();
                }
                return;
            default:
                // args must hold at least one HttpCallConfig, or this line throws.
                HttpCallConfig httpCallConfig = (HttpCallConfig) args[0];
                // Slot 0 is read on every call, so a config written into the array after
                // construction is seen here.
                HttpCallConfig httpCallConfig2 = ((HttpCallConfig[]) this.engine)[0];
                // Nothing happens when the slot is still null or the methods match.
                if (httpCallConfig2 != null && !httpCallConfig.method.equals(httpCallConfig2.method)) {
                    Logger logger = EngineSocket.logger;
                    // The log message is only built when FINE logging is enabled.
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine(UrlBuilder.concat("'", httpCallConfig.method, "' works - aborting '", ((HttpCallConfig[]) this.engine)[0].method, "'"));
                    }
                    ((AbortCallback) this.callback).call();
                    return;
                }
                return;
        }
    }

    /**
     * This constructor always yields kind 2, the abort case.
     */
    public TransportListener(HttpCallConfig[] httpCallConfigArr, AbortCallback abortCallback) {
        this.kind = 2;
        this.engine = httpCallConfigArr;
        this.callback = abortCallback;
    }
}
