/*
 * Turns the completion of an API task into a telemetry report posted to the connection manager's
 * handler. onComplete first drops the report unless reporting is on, the shared telemetry options
 * are not disabled, a client context exists for the key and its client is an ApiClient2. Batch
 * settings come from the shared options, a per-method config found by findMethodConfig, or fixed
 * defaults. The task outcome is mapped to status and error codes, optional timing is measured from
 * the start timestamp given at construction, and the event goes out as message 18.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;

public final class ReportCompletionListener
implements Completable {
    public final ConnectionManager2 manager;
    public final int featureCode;
    public final CacheKey apiKey;
    public final long windowMillis;
    public final long startElapsedMillis;

    public ReportCompletionListener(ConnectionManager2 connectionManager2, int n, CacheKey cacheKey, long l, long l2) {
        this.manager = connectionManager2;
        this.featureCode = n;
        this.apiKey = cacheKey;
        this.windowMillis = l;
        this.startElapsedMillis = l2;
    }

    @Override
    public final void onComplete(Task2 task) {
        ConnectionManager2 manager = this.manager;
        if (!manager.isReportingEnabled()) {
            return;
        }
        TelemetryOptions telemetryOptions = (TelemetryOptions) ResultHandler.getInstance().target;
        if (telemetryOptions != null && !telemetryOptions.enabled) {
            return;
        }
        ClientContext clientContext = (ClientContext) manager.clients.get(this.apiKey);
        if (clientContext == null) {
            return;
        }
        ClientBase client = clientContext.client;
        if (!(client instanceof ApiClient2)) {
            return;
        }
        ApiClient2 apiClient2 = (ApiClient2) client;
        long windowMillis = this.windowMillis;
        int errorCode = 0;
        // Timing is only possible with a positive window; a window of 0 or less disables it
        // regardless of the options.
        boolean timingEnabled = windowMillis > 0L;
        int clientVersion = apiClient2.clientVersion;
        int maxCalls;
        int version;
        int batchPeriod;
        if (telemetryOptions != null) {
            timingEnabled &= telemetryOptions.timingEnabled;
            batchPeriod = telemetryOptions.batchPeriod;
            maxCalls = telemetryOptions.maxInBatch;
            version = telemetryOptions.version;
            // With a connected client config, the per-method settings replace the timing flag and
            // maxCalls from the options, and a null lookup drops the report entirely.
            if (apiClient2.configHolder != null && !apiClient2.isPending()) {
                MethodConfig methodConfig = findMethodConfig(clientContext, apiClient2, this.featureCode);
                if (methodConfig == null) {
                    return;
                }
                timingEnabled = methodConfig.timingEnabled && windowMillis > 0L;
                maxCalls = methodConfig.maxCalls;
            }
        } else {
            // Without shared options the defaults are a 5000 batch period, version 0 and 100 calls
            // per batch.
            batchPeriod = 5000;
            version = 0;
            maxCalls = 100;
        }
        int elapsed = -1;
        int statusCode;
        // Success gives status 0 and error 0, cancellation 100 and -1, an ApiException2 its status
        // code plus the outcome's error code or -1, and any other failure 101 and -1.
        if (task.isSuccessful()) {
            statusCode = 0;
        } else if (((Task) task).canceled) {
            errorCode = -1;
            statusCode = 100;
        } else {
            Exception exception = task.getException();
            if (exception instanceof ApiException2) {
                Status status = ((ApiException2) exception).status;
                statusCode = status.a;
                ConnectionOutcome connectionOutcome = status.d;
                if (connectionOutcome != null) {
                    errorCode = connectionOutcome.errorCode;
                } else {
                    errorCode = -1;
                }
            } else {
                statusCode = 101;
                errorCode = -1;
            }
        }
        long currentTimeMillis;
        // Elapsed time is measured on the elapsed-realtime clock, so a start of 1000 and a current
        // reading of 1250 give 250; without timing, the window and wall-clock fields are zeroed
        // and elapsed stays -1.
        if (timingEnabled) {
            long startElapsedMillis = this.startElapsedMillis;
            currentTimeMillis = System.currentTimeMillis();
            elapsed = (int) (SystemClock.elapsedRealtime() - startElapsedMillis);
        } else {
            windowMillis = 0L;
            currentTimeMillis = 0L;
        }
        TelemetryEvent telemetryEvent = new TelemetryEvent(this.featureCode, statusCode, errorCode, windowMillis, currentTimeMillis, null, null, clientVersion, elapsed);
        TelemetryMessage telemetryMessage = new TelemetryMessage(telemetryEvent, version, batchPeriod, maxCalls);
        Handler handler = manager.handler;
        handler.sendMessage(handler.obtainMessage(18, telemetryMessage));
    }

    /**
     * An include list, when present, takes precedence and n must appear in it; otherwise an
     * exclude list can only reject n. A config is returned only when it is enabled and the
     * context's callCount is below maxCalls, so with includedMethods {3, 7} a method 5 gets null,
     * and a callCount of 100 against maxCalls 100 also gets null.
     */
    public static MethodConfig findMethodConfig(ClientContext clientContext, ApiClient2 apiClient2, int n) {
        ConfigHolder7 configHolder = apiClient2.configHolder;
        MethodConfig methodConfig;
        if (configHolder == null) {
            methodConfig = null;
        } else {
            methodConfig = configHolder.methodConfig;
        }
        if (methodConfig != null && methodConfig.enabled) {
            int[] includedMethods = methodConfig.includedMethods;
            int index = 0;
            if (includedMethods != null) {
                // Only listed methods are reported
                while (true) {
                    if (index >= includedMethods.length) {
                        return null;
                    }
                    if (includedMethods[index] == n) {
                        break;
                    }
                    index++;
                }
            } else {
                int[] excludedMethods = methodConfig.excludedMethods;
                if (excludedMethods != null) {
                    for (; index < excludedMethods.length; index++) {
                        if (excludedMethods[index] == n) {
                            return null;
                        }
                    }
                }
            }
            if (clientContext.callCount < methodConfig.maxCalls) {
                return methodConfig;
            }
        }
        return null;
    }
}
