/*
 * Lets one class play many unrelated callback and adapter roles over a single untyped target
 * object, with the integer kind fixed at construction deciding which role an instance plays and
 * what target must be. Constructors either take the target as given or build it (a rate limiter,
 * sets, a Bundle, clip data, a provider client, a context binder). Each method casts target to the
 * type its role needs, so calling a method meant for another role throws a ClassCastException.
 * Roles include Bundle access that swallows exceptions, content-provider query and release,
 * pooled-buffer stream copying, permission-result forwarding, measurement session start and
 * expiry, connection state updates under a lock, and a JSON header built in toString.
 * createLoader, onFailure, onSuccess and toString switch on kind, and kinds they do not list take
 * their default branch.
 */
package app.app.wrapper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import binder.ContextBinder;

import measurement.FeatureFlags;
import measurement.EventSender;
import measurement.LoggerInstance;
import measurement.SessionState;
import measurement.MeasurementService;
import measurement.AppMeasurementImpl;
import unnamed.ExecutorTask;
import measurement.ServiceState;
import measurement.ServiceHelper;

import app.account.OrderFragment;
import loader.CompositeLoader;
import loader.LoaderFactory;
import loader.DataLoader;
import app.catalog.CartPostRequest;
import loader.LoadRequest;
import app.data.LoadCallback;
import unnamed.AssetLoader;
import loader.RateLimiter;

import app.catalog.ApiRequest;

import unnamed.ServiceHolder;
import unnamed.SuccessCallback;

import state.StateListener;
import state.FragmentRef;

import camera.RunnableTask;
import camera.Releaser;

import unnamed.Listener;
import monitor.Monitor;

import connection.DrugstoreClickListener;
import connection.ConnectionManager;

import app.notification.PermissionRequest;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.j_2;
import com.bumptech.glide.load.data.m_2;
import com.google.android.gms.internal.measurement.Q2_2;
import com.google.android.gms.internal.measurement.R2_2;
import com.google.android.gms.internal.measurement.u3_2;
import com.huawei.hms.location.entity.activity.ActivityRecognitionResult;
import com.huawei.hms.location.entity.activity.DetectedActivity;
import com.huawei.location.base.activity.callback.ARCallback;
import com.yandex.metrica.impl.interact.CellularNetworkInfo;
import com.yandex.metrica.impl.ob.Zj;
import com.yandex.metrica.impl.ob.ak;
import com.yandex.metrica.impl.ob.uj;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import encoder.EncodeOptions;
import encoder.EncodeListener;

import status.ConnectionState;
import logging.SafeLogger;
import debug.DebugLog;
import codec.Base64Util;
import jws.JwsLogger;
import crypto.JwsException;
import video.EncoderLogger;
import activity.ActivityState;
import clip.ClipDataCompat;
import content.UriClipData;
import pool.ByteArrayPool;
import unnamed.ResultHandler;
import unnamed.ResultCallback;
import compat.ClusterListener2;

public class TaggedWrapper implements ResultCallback, ServiceHelper, ARCallback, CartPostRequest, LoadCallback, EncodeListener, OrderFragment, ResultHandler, ApiRequest, SuccessCallback, StateListener, ak, DrugstoreClickListener, ClusterListener2 {
    /**
     * Volatile, so a reference written by one thread is seen by reads on other threads without
     * locking.
     */
    public static volatile TaggedWrapper instance;
    // Selects which of the wrapped behaviours this instance provides.
    public final int kind;
    /**
     * Its real type depends on kind, and each method casts it on every call; it is public and not
     * final, so code outside the constructors can replace it.
     */
    public Object target;

    /**
     * Stores both values unchanged; nothing checks that obj has the type the methods for kind i
     * will cast it to.
     */
    public TaggedWrapper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Builds a default target per kind: 9 gets a RateLimiter built with 500, 14 leaves target
     * null, 22 gets an insertion-ordered LinkedHashSet, 24 gets a set backed by a WeakHashMap so
     * members can be collected once nothing else holds them, and every other kind gets a plain
     * HashSet.
     */
    public TaggedWrapper(int i) {
        switch (i) {
            case 9:
                this.kind = 9;
                this.target = new RateLimiter(500L);
                return;
            case 14:
                this.kind = 14;
                return;
            case 22:
                this.kind = 22;
                this.target = new LinkedHashSet();
                return;
            case 24:
                this.kind = 24;
                this.target = Collections.newSetFromMap(new WeakHashMap());
                return;
            default:
                this.kind = i;
                this.target = new HashSet();
                return;
        }
    }

    /**
     * Takes and at once releases the monitor of target, so the call blocks until any thread now
     * inside a block synchronized on that object has left it.
     */
    public void waitForHandleLock() {
        synchronized (((Monitor) this.target)) {
        }
    }

    @Override
    public DataFetcher createAssetLoader(AssetManager assetManager, String str) {
        // Builds a new fetcher on every call; nothing is cached here.
        return new j_2(assetManager, str, 1);
    }

    @Override
    public int getFlags2() {
        // Needs target to be a platform ContentInfo, as the ContentInfo constructor sets with kind
        // 15.
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    @Override
    public Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
        // target is null when acquiring a client for the uri found no provider, and then the query
        // is skipped and null returned.
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // The selection is fixed to "query = ?", so selectionArgs must carry exactly the one
            // value bound to that placeholder.
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            // A RemoteException is logged and turned into null, so callers must handle null for
            // both a missing provider and a failed call.
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public void onRequestPermissionsResult(Object grantResults) {
        // Turns a map of permission to granted flag into the parallel arrays the fragment callback
        // takes; keySet and values of the same unchanged map iterate in the same order, so index i
        // of both arrays refers to one entry.
        Map map = (Map) grantResults;
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList arrayList = new ArrayList(map.values());
        int[] results = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            // True becomes 0 and false becomes -1, the platform's granted and denied codes; e.g.
            // {CAMERA=true, RECORD_AUDIO=false} gives results [0, -1].
            results[i] = ((Boolean) arrayList.get(i)).booleanValue() ? 0 : -1;
        }
        FragmentManager fragmentManager = (FragmentManager) this.target;
        // Takes the oldest pending request off the front of the queue, so results are matched to
        // requests in the order they were launched; the entry is removed even if its fragment is
        // then not found.
        PermissionRequest permissionRequest = (PermissionRequest) fragmentManager.launchedFragments.pollFirst();
        if (permissionRequest == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String str = permissionRequest.who;
        Fragment fragment = fragmentManager.fragmentStore.o(str);
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + str);
            return;
        }
        fragment.onRequestPermissionsResult(permissionRequest.requestCode, permissions, results);
    }

    /**
     * A null bundle is replaced by an empty one, so the Bundle methods below never cast a null
     * target.
     */
    public TaggedWrapper(Bundle bundle) {
        this.kind = 29;
        this.target = bundle == null ? new Bundle() : bundle;
    }

    @Override
    public boolean writeStream(Object data, File file, EncodeOptions encodeOptions) {
        InputStream inputStream = (InputStream) data;
        ByteArrayPool byteArrayPool = (ByteArrayPool) this.target;
        byte[] buffer = (byte[]) byteArrayPool.get(65536, byte[].class);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                // read returns -1 only at end of stream; a read of 0 bytes just writes nothing and
                // loops again.
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try means a failing close is caught as an IOException and the
            // method returns false rather than reporting success.
            outputStream.close();
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for the tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException unused) {
                }
            }
            byteArrayPool.put(buffer);
            return false;
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException unused2) {
                }
            }
            byteArrayPool.put(buffer);
            throw th;
        }
        // A second close on the already closed stream; its IOException is ignored so the result
        // stays true.
        try {
            outputStream.close();
        } catch (IOException unused3) {
        }
        byteArrayPool.put(buffer);
        return true;
    }

    /**
     * Returns "" when the Bundle call throws, but a missing key still yields whatever
     * Bundle.getString gives, which is null.
     */
    public String getString2(String str) {
        try {
            return ((Bundle) this.target).getString(str);
        } catch (Throwable th) {
            com.huawei.hms.adapter.a_2.u(th, new StringBuilder("getString exception: "), "SafeBundle");
            return "";
        }
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.target).getClip();
    }

    /**
     * Falls back to the caller's default i both for a missing key and when the Bundle call throws.
     */
    public int getInt2(String str, int i) {
        try {
            return ((Bundle) this.target).getInt(str, i);
        } catch (Throwable th) {
            com.huawei.hms.adapter.a_2.u(th, new StringBuilder("getInt exception: "), "SafeBundle");
            return i;
        }
    }

    /**
     * Any exception counts as the key being absent.
     */
    public boolean containsKey2(String str) {
        try {
            return ((Bundle) this.target).containsKey(str);
        } catch (Throwable th) {
            SafeLogger.log("SafeBundle", "containsKey exception. key:");
            return false;
        }
    }

    /**
     * Returns an unmodifiable view, not a copy: the lock covers only creating the view, and later
     * reads see the live set unsynchronized.
     */
    public Set getSnapshot() {
        Set unmodifiableSet;
        synchronized (((HashSet) this.target)) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) this.target);
        }
        return unmodifiableSet;
    }

    @Override
    public void onActivityRecognition(ActivityRecognitionResult activityRecognitionResult) {
        DebugLog.log("SDMSupportManager", "onActivityRecognition");
        // A null result, null list or empty list returns early and keeps the previously stored
        // activityType.
        if (activityRecognitionResult == null || activityRecognitionResult.getProbableActivities() == null || activityRecognitionResult.getProbableActivities().size() <= 0) {
            return;
        }
        DetectedActivity detectedActivity = (DetectedActivity) activityRecognitionResult.getProbableActivities().get(0);
        ActivityState activityState = (ActivityState) this.target;
        // A null first entry keeps the previous activityType, and the check below then tests that
        // older value.
        if (detectedActivity != null) {
            activityState.activityType = detectedActivity.getType();
        }
        if (activityState.activityType == 2 && activityRecognitionResult.getProbableActivities().size() > 1) {
            DetectedActivity detectedActivity2 = (DetectedActivity) activityRecognitionResult.getProbableActivities().get(1);
            if (detectedActivity2 != null) {
                activityState.activityType = detectedActivity2.getType();
            }
        }
    }

    /**
     * Failures are logged and dropped, so the caller cannot tell whether the value was stored.
     */
    public void setLocationSource(int i) {
        try {
            ((Bundle) this.target).putInt("LocationSource", i);
        } catch (Throwable th) {
            com.huawei.hms.adapter.a_2.u(th, new StringBuilder("putInt exception: "), "SafeBundle");
        }
    }

    @Override
    public void logEvent(String str, Bundle bundle) {
        if (!TextUtils.isEmpty(str)) {
            ((ServiceState) this.target).getScheduler().post(new ExecutorTask(this, str, bundle, 10));
            return;
        }
        // With an empty or null name nothing is posted; an error is logged only if a measurement
        // instance exists.
        AppMeasurementImpl appMeasurementImpl = ((ServiceState) this.target).measurement;
        if (appMeasurementImpl != null) {
            LoggerInstance loggerInstance = appMeasurementImpl.logger;
            AppMeasurementImpl.checkLogger(loggerInstance);
            loggerInstance.error.logValue("_err", "AppId not known when logging event");
        }
    }

    /**
     * Synchronizes on this wrapper, not on the set, and needs target to be a LinkedHashSet as kind
     * 22 creates.
     */
    public synchronized void removeListener(Listener listener) {
        ((LinkedHashSet) this.target).remove(listener);
    }

    /**
     * API 25 and up uses UriClipData, older versions ClipDataCompat.
     */
    public TaggedWrapper(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 18;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new UriClipData(uri, clipDescription, uri2);
        } else {
            this.target = new ClipDataCompat(uri, clipDescription, uri2, 14);
        }
    }

    public TaggedWrapper(Context context) {
        this.kind = 2;
        this.target = new ContextBinder(0, context);
    }

    /**
     * Can store null when no provider matches the uri; the client is held until close() releases
     * it.
     */
    public TaggedWrapper(Context context, Uri uri) {
        this.kind = 12;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public TaggedWrapper(ContentInfo contentInfo) {
        this.kind = 15;
        // Fails at construction with a NullPointerException instead of later in the ContentInfo
        // accessors.
        Objects.requireNonNull(contentInfo);
        this.target = (ContentInfo) contentInfo;
    }

    private final void ignoreError(Throwable th) {
    }

    /**
     * Releases the client taken in the Context-and-Uri constructor; a null client is skipped.
     */
    @Override
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public DataLoader createLoader(LoadRequest loadRequest) {
        switch (this.kind) {
            case 8:
                return new AssetLoader((AssetManager) this.target, 0, this);
            case 9:
            default:
                return new LoaderFactory(2, (Context) this.target);
            case 11:
                return new CompositeLoader(this);
        }
    }

    @Override
    public DataFetcher openContentLoader(Uri uri) {
        return new m_2(1, uri, (ContentResolver) this.target);
    }

    @Override
    public void onFailure(Throwable th) {
        switch (this.kind) {
            case 1:
                return;
            default:
                EncoderLogger.error("VideoEncoderSession", "VideoEncoder configuration failed.", th);
                ((Releaser) this.target).release();
                return;
        }
    }

    /**
     * True only when no app id is set and the logger's tag is enabled at debug level (3); with an
     * app id it is always false.
     */
    public boolean isLoggable() {
        AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) this.target;
        if (TextUtils.isEmpty(appMeasurementImpl.appId)) {
            LoggerInstance loggerInstance = appMeasurementImpl.logger;
            AppMeasurementImpl.checkLogger(loggerInstance);
            if (Log.isLoggable(loggerInstance.getLogTag(), 3)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Must run on the worker thread; if measurement is disabled nothing is recorded. It stores the
     * activity time, sets the session id property from whole seconds, clears the expired flag and
     * logs the session-start event.
     */
    public void startSession(long timeMillis, boolean withAib) {
        ((MeasurementService) this.target).checkOnWorkerThread();
        AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) ((MeasurementService) this.target).owner;
        if (appMeasurementImpl.isEnabled()) {
            SessionState sessionState = appMeasurementImpl.sessionState;
            AppMeasurementImpl.checkSessionState(sessionState);
            sessionState.lastActivityTime.set(timeMillis);
            appMeasurementImpl.clock.getClass();
            // The debug line reports elapsed realtime, while timeMillis is what is stored and
            // sent.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            LoggerInstance loggerInstance = appMeasurementImpl.logger;
            AppMeasurementImpl.checkLogger(loggerInstance);
            loggerInstance.debug.logValue(Long.valueOf(elapsedRealtime), "Session started, time");
            // Integer division truncates, e.g. 5250 ms gives a session id of 5.
            long seconds = timeMillis / 1000;
            Long valueOf = Long.valueOf(seconds);
            EventSender eventSender = appMeasurementImpl.eventSender;
            AppMeasurementImpl.checkEventSender(eventSender);
            eventSender.setUserProperty(timeMillis, valueOf, "auto", "_sid");
            SessionState sessionState2 = appMeasurementImpl.sessionState;
            AppMeasurementImpl.checkSessionState(sessionState2);
            sessionState2.sessionExpired.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", seconds);
            // _aib is added only when both the feature flag and the caller's withAib are true.
            if (appMeasurementImpl.config.getBoolean(null, FeatureFlags.SESSION_AIB) && withAib) {
                bundle.putLong("_aib", 1L);
            }
            EventSender eventSender2 = appMeasurementImpl.eventSender;
            AppMeasurementImpl.checkEventSender(eventSender2);
            eventSender2.logEvent(timeMillis, bundle, "auto", "_s");
            ((R2_2) Q2_2.b.a.a()).getClass();
            // With the start-reason flag on, a second event carrying the stored first-fire reason
            // follows, but only when that reason is non-empty.
            if (appMeasurementImpl.config.getBoolean(null, FeatureFlags.SESSION_START_REASON)) {
                SessionState sessionState3 = appMeasurementImpl.sessionState;
                AppMeasurementImpl.checkSessionState(sessionState3);
                String firstFireReason = sessionState3.firstFireReason.get();
                if (!TextUtils.isEmpty(firstFireReason)) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("_ffr", firstFireReason);
                    EventSender eventSender3 = appMeasurementImpl.eventSender;
                    AppMeasurementImpl.checkEventSender(eventSender3);
                    eventSender3.logEvent(timeMillis, bundle2, "auto", "_ssr");
                    return;
                }
                return;
            }
            return;
        }
    }

    /**
     * Needs the worker thread and an initialized service; expiry is tested at timeMillis before
     * lastActivityTime is overwritten with it.
     */
    public void handleSessionUpdate(long timeMillis, boolean withAib) {
        ((MeasurementService) this.target).checkOnWorkerThread();
        ((MeasurementService) this.target).checkInitialized();
        AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) ((MeasurementService) this.target).owner;
        SessionState sessionState = appMeasurementImpl.sessionState;
        AppMeasurementImpl.checkSessionState(sessionState);
        if (sessionState.isSessionExpired(timeMillis)) {
            SessionState sessionState2 = appMeasurementImpl.sessionState;
            AppMeasurementImpl.checkSessionState(sessionState2);
            sessionState2.sessionExpired.set(true);
            u3_2.b();
            if (appMeasurementImpl.config.getBoolean(null, FeatureFlags.NEW_SESSION_RESET)) {
                appMeasurementImpl.getSessionTracker().onNewSession();
            }
        }
        // The activity time is updated whether or not the session expired.
        SessionState sessionState3 = appMeasurementImpl.sessionState;
        AppMeasurementImpl.checkSessionState(sessionState3);
        sessionState3.lastActivityTime.set(timeMillis);
        SessionState sessionState4 = appMeasurementImpl.sessionState;
        AppMeasurementImpl.checkSessionState(sessionState4);
        // The expired flag may also have been set earlier by checkForegroundSession, in which case
        // this call starts the session even if the test above found no expiry now.
        if (sessionState4.sessionExpired.get()) {
            startSession(timeMillis, withAib);
        }
    }

    /**
     * Checks expiry against wall-clock time rather than a passed-in time, and marks the session
     * expired when it is.
     */
    public void checkForegroundSession() {
        ((MeasurementService) this.target).checkOnWorkerThread();
        AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) ((MeasurementService) this.target).owner;
        SessionState sessionState = appMeasurementImpl.sessionState;
        AppMeasurementImpl.checkSessionState(sessionState);
        appMeasurementImpl.clock.getClass();
        if (sessionState.isSessionExpired(System.currentTimeMillis())) {
            SessionState sessionState2 = appMeasurementImpl.sessionState;
            AppMeasurementImpl.checkSessionState(sessionState2);
            sessionState2.sessionExpired.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is the platform's IMPORTANCE_FOREGROUND; only a foreground process starts a
            // session here, always without _aib, and otherwise the flag stays set for the next
            // handleSessionUpdate.
            if (runningAppProcessInfo.importance == 100) {
                LoggerInstance loggerInstance = appMeasurementImpl.logger;
                AppMeasurementImpl.checkLogger(loggerInstance);
                loggerInstance.debug.log("Detected application was in foreground");
                appMeasurementImpl.clock.getClass();
                startSession(System.currentTimeMillis(), false);
            }
        }
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public void onConnected(Bundle bundle) {
        ConnectionManager connectionManager = (ConnectionManager) this.target;
        connectionManager.lock.lock();
        try {
            connectionManager.connectionState = ConnectionState.SUCCESS;
            ConnectionManager.notifyStateChanged(connectionManager);
        } finally {
            connectionManager.lock.unlock();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        ConnectionManager connectionManager = (ConnectionManager) this.target;
        connectionManager.lock.lock();
        try {
            if (connectionManager.suspendPending) {
                connectionManager.suspendPending = false;
                ConnectionManager.notifySuspended(connectionManager, i);
            } else {
                connectionManager.suspendPending = true;
                connectionManager.callbacks.onConnectionSuspended(i);
            }
        } finally {
            connectionManager.lock.unlock();
        }
    }

    @Override
    public void setState(ConnectionState connectionState) {
        ConnectionManager connectionManager = (ConnectionManager) this.target;
        connectionManager.lock.lock();
        try {
            connectionManager.connectionState = connectionState;
            ConnectionManager.notifyStateChanged(connectionManager);
        } finally {
            connectionManager.lock.unlock();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 1:
                ((RunnableTask) this.target).run();
                return;
            case 17:
                ((ServiceHolder) this.target).service.owner.complete();
                return;
            default:
                return;
        }
    }

    @Override
    public void a(Zj zj) {
        // When cell info is null nothing is written and the previous text is kept.
        uj cellInfo = zj.b();
        if (cellInfo != null) {
            String networkType = cellInfo.m();
            String operatorName = cellInfo.n();
            Integer operatorId = cellInfo.l();
            Integer countryCode = cellInfo.k();
            Integer cellId = cellInfo.b();
            Integer lac = cellInfo.e();
            Integer signalStrength = cellInfo.p();
            // Numbers become strings and null fields stay null so the loop can skip them.
            HashMap hashMap = new HashMap();
            hashMap.put("network_type", networkType);
            hashMap.put("operator_name", operatorName);
            hashMap.put("country_code", countryCode != null ? String.valueOf(countryCode) : null);
            hashMap.put("operator_id", operatorId != null ? String.valueOf(operatorId) : null);
            hashMap.put("cell_id", cellId != null ? String.valueOf(cellId) : null);
            hashMap.put("lac", lac != null ? String.valueOf(lac) : null);
            hashMap.put("signal_strength", signalStrength != null ? String.valueOf(signalStrength) : null);
            StringBuilder sb = new StringBuilder();
            // Builds key=value pairs joined by &, skipping null or empty values; HashMap order is
            // not fixed, so e.g. network_type LTE and cell_id 42 give those two pairs in either
            // order.
            Iterator it = hashMap.entrySet().iterator();
            boolean appended = false;
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String str = (String) entry.getValue();
                // The appended flag puts & only between pairs, never before the first.
                if (!TextUtils.isEmpty(str)) {
                    if (appended) {
                        sb.append("&");
                    }
                    appended = true;
                    sb.append((String) entry.getKey());
                    sb.append("=");
                    sb.append(str);
                }
            }
            ((CellularNetworkInfo) this.target).a = sb.toString();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 14:
                Certificate[] certificateArr = (Certificate[]) this.target;
                try {
                    JSONObject jSONObject = new JSONObject();
                    JSONArray jSONArray = new JSONArray();
                    jSONObject.put("alg", "PS256");
                    jSONObject.put("cty", "AndroidKS");
                    // Only the first three certificates go into x5c; e.g. five certificates add
                    // three entries, one certificate adds one.
                    for (int i = 0; i < (certificateArr.length <= 3 ? certificateArr.length : 3); i++) {
                        jSONArray.put(Base64Util.encode(2, certificateArr[i].getEncoded()));
                    }
                    jSONObject.put("x5c", jSONArray);
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("len", 32);
                    // kid is the encoded form of the JSON object {"len":32}, not a value taken
                    // from the certificates.
                    jSONObject.put("kid", Base64Util.encode(10, jSONObject2.toString().getBytes(StandardCharsets.UTF_8)));
                    return Base64Util.encode(10, jSONObject.toString().getBytes(StandardCharsets.UTF_8));
                } catch (JSONException | JwsException | CertificateEncodingException e) {
                    JwsLogger.error("CredentialJws", "generate TAHeader exception: {0}", e.getMessage());
                    return "";
                }
            case 15:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            case 19:
                return super.toString() + "{fragment=" + ((FragmentRef) this.target) + "}";
            case 29:
                try {
                    // Returns null instead of throwing if the Bundle cannot be printed.
                    return ((Bundle) this.target).toString();
                } catch (Throwable unused) {
                    SafeLogger.log("SafeBundle", "toString exception.");
                    return null;
                }
            default:
                return super.toString();
        }
    }
}
