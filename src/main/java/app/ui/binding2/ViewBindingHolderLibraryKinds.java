package app.ui.binding2;

import app.helpers.AppUtilsKt;
import androidx.viewbinding.ViewBindings;
import app.core.UrlBuilder;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;
import account.AccountResponseListener;
import app.account.VirtualCardFragment;
import analytics.MeasurementService;
import availability.GooglePlayCode;
import app.cart.Callback;
import camera.ActionWrapper;
import camera.CallbackTask;
import app.core.DispatchTask;
import app.core.ReleaseEvent;
import camera.RequestCancelledException;
import camerautil.Assertions;
import camerautil.TaskExecutor;
import checks.ApiClientBase;
import unnamed.CacheKey;
import clock.Clock;
import collection.ChunkedList;
import collection.Marker;
import collection.SparseMap;
import decode.BufferedStream;
import decode.CartViewHolder;
import app.cart.dialog.AddToCartDialog;
import app.cart.dialog.DismissCallback;
import unnamed.Dispatcher;
import encoder.BufferProvider;
import app.ui.InputBufferOwner;
import app.ui.Result;
import encoder.StartTask;
import exchange.ConnectionHolder;
import factory.RequestOwner;
import app.account.PersonalFragment;
import fonts.FailureRunnable;
import unnamed.Outcome;
import unnamed.BaseDialogFragment;
import future.ListenableFuture;
import futures.FutureList;
import futures.Futures;
import unnamed.ListenerTask;
import futures.TaskSource;
import glidelifecycle.LifecycleBridge;
import glidelifecycle.LifecycleRemovalListener;
import glideutil.ErrorHolder;
import glideutil.Threads;
import gmscalls.ResultAdapter;
import gmscalls.SdkCallbacks;
import app.dispatch.DispatchHandler;
import http.CacheControl;
import unnamed.CartBookingFragment;
import http.HttpCall;
import http.HttpRequestSpec;
import http.Platform;
import httputil.TimeoutUtil;
import unnamed.InsetsListener;
import insets.PaddingState;
import app.catalog.CartFragment3;
import unnamed.ParcelUtils;
import locationapi.ServiceStub;
import locationrequest.ClientSettings;
import logger.EncoderLogger;
import logging.DebugLog;
import mapping.MapDispatch;
import app.catalog.ChooseMapFragment;
import app.model.PharmacyItem;
import app.model.ProductOffer;
import nested.PagingScrollListener;
import observable.ListenerEntry;
import observable.ListenerRegistry;
import observable.OnCompleteListener;
import app.cart.OnMapResultListener;
import app.cart.PharmacyAdapter;
import phenotype.FlagKey;
import pool.BitmapTarget;
import processing.ProcessorNode;
import processing.Releaser;
import processing.SurfaceOutput;
import processor.SurfaceEdge;
import app.product.ProductFragment;
import realws.RealWebSocket;
import recorder.EncoderHolder;
import recorder.Recorder;
import recorder.State;
import recorder.StopCallable;
import recycler.InfoEntry;
import unnamed.AppConstants;
import app.callbacks2.JsonPostRequest;
import signin.ObjectWrapper;
import scroll.ScrollHelper;
import sdmfiles.SdmPaths;
import sdmstate.SdmHolder;
import unnamed.DirectExecutor;
import sequential.SequentialExecutor;
import support.FutureFactory;
import app.helpers.SessionManager;
import support.TargetNames;
import taskapi.ResultHolder;
import taskapi.TaskHolder;
import tasks.ListenerRunnable;
import tasks.SessionHolder;
import treenode.RequestTreeNode;
import unnamed.InsetsCompat;
import views.OnApplyWindowInsetsListener;
import views.ViewCallbacks;
import views.ViewCompat;
import websocket.ConnectionState;
import websocket.StreamPair;
import websocket.WebSocketReader;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.A_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.json_objects.DeliveryStock;
import com.obnerix.android.json_objects.DeliveryStockMain;
import com.google.android.gms.internal.clearcut.g_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.v_2;
import com.google.android.gms.internal.measurement.x_2;
import com.huawei.location.sdm.Sdm;
import com.huawei.location.sdm.d_2;
import com.huawei.riemann.common.api.location.CityTileCallback;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;

/** Library kinds moved out of ViewBindingHolder (library copy: OkHttp cache/web socket, CameraX recorder, Glide, play-services, Huawei SDM, RecyclerView info store; excluded). */
public final class ViewBindingHolderLibraryKinds implements TaskSource, ListenerRegistry, CartViewHolder, CityTileCallback, CartBookingFragment, OnApplyWindowInsetsListener, g_2, v_2, PagingScrollListener, SdkCallbacks {
    public final int kind;
    public Object first;
    public Object second;

    public static boolean isSdmFileExist() {
        File file = new File(SdmPaths.path);
        DebugLog.info("SdmFileManager", "the file isFileExist is " + file.exists());
        return file.exists();
    }

    public static boolean isResponseCacheable(HttpCall httpCall, HttpRequestSpec httpRequestSpec) {
        int code = httpCall.code;
        boolean cacheable = false;
        checkCode: {
            // Codes in these two lists go straight to the no-store checks below. 302 and 307 fall
            // through to the header test. Any other code returns false.
            if (code != 200 && code != 410 && code != 414 && code != 501 && code != 203 && code != 204) {
                if (code != 307) {
                    if (code == 308 || code == 404 || code == 405) {
                        break checkCode;
                    }
                    switch (code) {
                        case 300:
                        case 301:
                            break checkCode;
                        case 302:
                            break;
                        default:
                            return false;
                    }
                }
                // temporary redirects are cacheable only with explicit caching headers
                if (httpCall.header("Expires") == null && httpCall.cacheControl().maxAgeSeconds == -1 && !httpCall.cacheControl().isPublic && !httpCall.cacheControl().isPrivate) {
                    return false;
                }
            }
        }
        // A no-store directive on either the response or the request vetoes caching, even for a
        // code that is cacheable by default.
        if (!httpCall.cacheControl().noStore) {
            CacheControl cacheControl = httpRequestSpec.cacheControl;
            // The request's cache control is parsed from its headers once and stored on the spec,
            // so later calls reuse the parsed value.
            if (cacheControl == null) {
                cacheControl = CacheControl.parse(httpRequestSpec.headers);
                httpRequestSpec.cacheControl = cacheControl;
            }
            if (!cacheControl.noStore) {
                cacheable = true;
            }
        }
        return cacheable;
    }

    public void stopSdm() {
        SdmHolder sdmHolder = (SdmHolder) this.first;
        if (sdmHolder == null) {
            DebugLog.info("SdmWrapper", "no need stop");
            return;
        }
        // Below API 24, or with no second object, an error is logged and first is left set, so a
        // later call tries again.
        if (Build.VERSION.SDK_INT < 24 || ((Sdm) this.second) == null) {
            DebugLog.error("SdmWrapper", "no sdm to stop");
            return;
        }
        Sdm sdm = (Sdm) this.second;
        // The stop message is sent only while the handler exists and the thread is alive. The
        // cleanup after this runs either way.
        if (sdm.c != null && sdm.g_3 != null && sdm.g_3.isAlive()) {
            int stopMessageId = d_2.b;
            sdm.c.obtainMessage(2, sdmHolder).sendToTarget();
        }
        ((Sdm) this.second).f.quitSafely();
        ((Sdm) this.second).f = null;
        this.first = null;
        DebugLog.info("SdmWrapper", "sdm stop success");
    }

    public int resolveCacheId(Context context, CacheKey cacheKey) {
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNull(cacheKey);
        int id = cacheKey.getId();
        SparseIntArray sparseIntArray = (SparseIntArray) this.first;
        // -1 marks an id with no cached result. A computed result of -1 is stored, but it looks
        // the same as absent, so that id is recomputed on every call.
        int cached = sparseIntArray.get(id, -1);
        if (cached == -1) {
            int index = 0;
            int result = -1;
            while (true) {
                if (index >= sparseIntArray.size()) {
                    break;
                }
                int keyAt = sparseIntArray.keyAt(index);
                // a higher version already known to be available means this one is too
                if (keyAt > id && sparseIntArray.get(keyAt) == 0) {
                    result = 0;
                    break;
                }
                index++;
            }
            if (result == -1) {
                result = ((GooglePlayCode) this.second).computeId(id, context);
            }
            // Both the shortcut result and the computed result are cached.
            sparseIntArray.put(id, result);
            return result;
        }
        return cached;
    }

    @Override
    public void addListener(Executor executor, OnCompleteListener onCompleteListener) {
        // Listeners are keyed by identity of the listener object. Re-adding one deactivates its
        // previous entry before the new entry replaces it, and both entries go to the runnable.
        synchronized (((HashMap) this.second)) {
            ListenerEntry previousEntry = (ListenerEntry) ((HashMap) this.second).get(onCompleteListener);
            if (previousEntry != null) {
                previousEntry.active.set(false);
            }
            ListenerEntry newEntry = new ListenerEntry(executor, onCompleteListener);
            ((HashMap) this.second).put(onCompleteListener, newEntry);
            TaskExecutor.getExecutor().execute(new ListenerRunnable(this, previousEntry, newEntry, 1));
        }
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insetsCompat) {
        switch (this.kind) {
            case 15:
                // The listener works on a fresh copy, so the stored initial padding stays as it
                // was across repeated inset passes.
                PaddingState paddingState = new PaddingState();
                PaddingState initialPadding = (PaddingState) this.second;
                paddingState.left = initialPadding.left;
                paddingState.top = initialPadding.top;
                paddingState.right = initialPadding.right;
                paddingState.bottom = initialPadding.bottom;
                return ((InsetsListener) this.first).onApplyInsets(view, insetsCompat, paddingState);
            default:
                InsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insetsCompat);
                // Consumed insets are returned as they are. Otherwise each pager child receives
                // the same insets, and the pager reports the smallest value per side. Example: top
                // 24, where one child returns 0 and another 24, gives the pager a top inset of 0.
                if (!applied.impl.isConsumed()) {
                    int left = applied.getLeft();
                    // The Rect is created once in the constructor and reused on every pass. It is
                    // seeded from the incoming insets, so the minimum can only lower each side.
                    Rect rect = (Rect) this.first;
                    rect.left = left;
                    rect.top = applied.getTop();
                    rect.right = applied.getRight();
                    rect.bottom = applied.getBottom();
                    ViewPager viewPager = (ViewPager) this.second;
                    int childCount = viewPager.getChildCount();
                    for (int index = 0; index < childCount; index++) {
                        InsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(index), applied);
                        rect.left = Math.min(childInsets.getLeft(), rect.left);
                        rect.top = Math.min(childInsets.getTop(), rect.top);
                        rect.right = Math.min(childInsets.getRight(), rect.right);
                        rect.bottom = Math.min(childInsets.getBottom(), rect.bottom);
                    }
                    applied = applied.replace(rect.left, rect.top, rect.right, rect.bottom);
                }
                return applied;
        }
    }

    @Override
    public Object c() {
        com.google.android.gms.internal.clearcut.d_2 flag = (com.google.android.gms.internal.clearcut.d_2) this.first;
        com.google.android.gms.internal.clearcut.b_2 source = (com.google.android.gms.internal.clearcut.b_2) this.second;
        source.getClass();
        Map values;
        // When the debug flag disables caching, values are reloaded on every call and the cached
        // map is not updated on this path.
        if (com.google.android.gms.internal.clearcut.d_2.d()
                ? ((Boolean) com.google.android.gms.internal.clearcut.d_2.b(new FlagKey("gms:phenotype:phenotype_flag:debug_disable_caching"))).booleanValue()
                : false) {
            values = source.b();
        } else {
            values = source.e;
        }
        if (values == null) {
            // When caching is enabled, the cached map is re-checked under the source's lock, so
            // concurrent callers load it at most once.
            synchronized (source.d) {
                values = source.e;
                if (values == null) {
                    HashMap loaded = source.b();
                    source.e = loaded;
                    values = loaded;
                }
            }
        }
        if (values == null) {
            // A missing map becomes an empty map, so an unknown flag yields null instead of
            // throwing.
            values = Collections.emptyMap();
        }
        return (String) values.get(flag.b);
    }

    @Override
    public void onWebSocketResponse(HttpCall httpCall) {
        RealWebSocket realWebSocket = (RealWebSocket) this.second;
        Platform.instance.getClass();
        com.google.firebase.messaging.s_2 exchange = httpCall.streams;
        // onConnected runs first. An IOException from it, or from the handshake steps below,
        // closes the exchange, fails the socket and closes the call.
        try {
            realWebSocket.onConnected(httpCall, exchange);
            ConnectionState connectionState = (ConnectionState) exchange.b;
            // The connection state must still be open here. Otherwise an IllegalStateException is
            // thrown, which the IOException handler does not catch.
            if (!connectionState.closed) {
                connectionState.closed = true;
                connectionState.sink.flush();
                StreamPair connection = ((ConnectionHolder) exchange.e_2).getConnection();
                // A timeout of 0 makes socket reads block without limit, as the connection is now
                // long-lived.
                connection.socket.setSoTimeout(0);
                connection.start();
                WebSocketReader webSocketReader = new WebSocketReader(connection.source, connection.sink, exchange);
                try {
                    realWebSocket.startLoop("OkHttp WebSocket " + ((HttpRequestSpec) this.first).url.redact(), webSocketReader);
                    DispatchHandler dispatchHandler = realWebSocket.handler;
                    dispatchHandler.getClass();
                    Dispatcher.post(new MapDispatch(dispatchHandler, 11, httpCall.headers.toTreeMap()));
                    realWebSocket.loop();
                    return;
                } catch (Exception exception) {
                    realWebSocket.fail(exception);
                    return;
                }
            }
            throw new IllegalStateException();
        } catch (IOException exception) {
            if (exchange != null) {
                exchange.g(true, true, null);
            }
            realWebSocket.fail(exception);
            TimeoutUtil.closeQuietly(httpCall);
        }
    }

    @Override
    public ListenableFuture createFuture() {
        return FutureFactory.create(new DispatchTask(8, this));
    }

    @Override
    public void onFailure(IOException exception) {
        ((RealWebSocket) this.second).fail(exception);
    }

    @Override
    public void onBitmapReady(Bitmap bitmap, BitmapTarget bitmapTarget) {
        try {
            IOException error = ((ErrorHolder) this.second).error;
            if (error != null) {
                // When an error is recorded, any decoded bitmap is still handed to the target
                // before the error is rethrown. With no error, nothing happens.
                if (bitmap != null) {
                    bitmapTarget.setBitmap(bitmap);
                }
                throw error;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public byte[] get(long tileId) {
        Handler handler = (Handler) this.second;
        if (handler != null) {
            Log.d("SdmLocationManager", "through hd");
            Bundle bundle = new Bundle();
            bundle.putLong("tileId", tileId);
            Message message = Message.obtain();
            message.what = 18;
            message.setData(bundle);
            // On the handler path the tile is requested asynchronously, jumping the queue, and the
            // empty array returned now is not the tile. The method never returns null.
            handler.sendMessageAtFrontOfQueue(message);
            return new byte[0];
        }
        CityTileCallback cityTileCallback = (CityTileCallback) this.first;
        if (cityTileCallback != null) {
            Log.d("SdmLocationManager", "direct");
            return cityTileCallback.get(tileId);
        }
        Log.e("SdmLocationManager", "hd and remote cb null");
        return new byte[0];
    }

    @Override
    public void removeListener(OnCompleteListener onCompleteListener) {
        synchronized (((HashMap) this.second)) {
            // Removing a listener that was never added does nothing and schedules no task.
            ListenerEntry listenerEntry = (ListenerEntry) ((HashMap) this.second).remove(onCompleteListener);
            if (listenerEntry != null) {
                listenerEntry.active.set(false);
                TaskExecutor.getExecutor().execute(new CallbackTask(this, 7, listenerEntry));
            }
        }
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollY, int oldScrollY) {
        ScrollHelper.update(nestedScrollView, (View) this.first, (View) this.second);
    }

    @Override
    public com.google.firebase.messaging.s_2 j(o_2 message) {
        String key = (String) this.second;
        com.google.firebase.messaging.s_2 store = (com.google.firebase.messaging.s_2) this.first;
        // The same store is returned after the message is put under the key, so calls can be
        // chained.
        store.O(key, message);
        return store;
    }

    public void setCallbacks(RecyclerView.ViewHolder baseViewHolder, ViewCallbacks viewCallbacks) {
        SparseMap sparseMap = (SparseMap) this.first;
        InfoEntry infoEntry = (InfoEntry) sparseMap.get(baseViewHolder);
        if (infoEntry == null) {
            infoEntry = InfoEntry.obtain();
            sparseMap.put(baseViewHolder, infoEntry);
        }
        // Bit 8 marks POST callbacks as present for consumeCallback. Entries come from the pool
        // and are created only on first use.
        infoEntry.post = viewCallbacks;
        infoEntry.flags |= 8;
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 1:
                Void ignored = (Void) obj;
                // Event code 0 reports a normal release. The error path uses code 1.
                ReleaseEvent releaseEvent = new ReleaseEvent(0, (Surface) this.second);
                ((Callback) this.first).onEvent(releaseEvent);
                return;
            case 8:
                SurfaceOutput surfaceOutput = (SurfaceOutput) obj;
                surfaceOutput.getClass();
                SurfaceEdge surfaceEdge = (SurfaceEdge) ((SessionHolder) this.second).session;
                // An output that arrives after the edge is released is closed at once instead of
                // being posted.
                if (surfaceEdge.released.get()) {
                    surfaceOutput.close();
                    return;
                } else {
                    surfaceEdge.post(new CallbackTask(surfaceEdge, 18, surfaceOutput), new ActionWrapper(10, surfaceOutput));
                    return;
                }
            default:
                Result result = (Result) obj;
                EncoderLogger.info("Recorder", "VideoEncoder is created. " + result);
                if (result != null) {
                    Releaser activeReleaser = ((EncoderHolder) this.second).recorder.activeReleaser;
                    Releaser expectedReleaser = (Releaser) this.first;
                    boolean startEncoder = false;
                    Surface surface = null;
                    // The created encoder must belong to the releaser the recorder currently
                    // tracks, and no encoder may be installed yet.
                    Assertions.check(null, activeReleaser == expectedReleaser);
                    Assertions.check(null, ((EncoderHolder) this.second).recorder.inputBufferOwner == null);
                    Recorder recorder = ((EncoderHolder) this.second).recorder;
                    Releaser releaser = (Releaser) this.first;
                    recorder.getClass();
                    recorder.inputBufferOwner = (InputBufferOwner) releaser.owner;
                    ((BufferProvider) recorder.inputBufferOwner.provider).start();
                    MediaFormat mediaFormat = recorder.inputBufferOwner.format;
                    if (mediaFormat.containsKey("bitrate")) {
                        mediaFormat.getInteger("bitrate");
                    }
                    // The releaser's surface is passed on only in mode 4. In every other mode the
                    // recorder is given a null surface.
                    if (releaser.mode == 4) {
                        surface = releaser.surface;
                    }
                    recorder.surface = surface;
                    recorder.setSurface(surface);
                    SequentialExecutor sequentialExecutor = recorder.executor;
                    StopCallable stopCallable = new StopCallable(recorder);
                    releaser.executor = sequentialExecutor;
                    releaser.stopper = stopCallable;
                    ListenableFuture closeFuture = Futures.nonCancellationPropagating((ListenableFuture) releaser.closeFuture);
                    f1_2 closeCallback = new f1_2(recorder, releaser, 12, false);
                    closeFuture.addListener(new ListenerTask(closeFuture, 0, closeCallback), sequentialExecutor);
                    Recorder configuredRecorder = ((EncoderHolder) this.second).recorder;
                    boolean paused;
                    synchronized (configuredRecorder.lock) {
                        configure: {
                            checkState: {
                                // Ordinal 0 only moves to IDLING and leaves the encoder unstarted.
                                // Ordinals 4 and 5 start it unpaused and paused respectively.
                                // Ordinal 6 is accepted only while a new surface is awaited.
                                switch (configuredRecorder.state.ordinal()) {
                                    case 0:
                                        configuredRecorder.setState(State.IDLING);
                                        break checkState;
                                    case 1:
                                        paused = false;
                                        break;
                                    case 2:
                                        paused = true;
                                        break;
                                    case 3:
                                    case 7:
                                        throw new AssertionError("Incorrectly invoke onConfigured() in state "
                                                + configuredRecorder.state);
                                    case 4:
                                        paused = false;
                                        Assertions.check("Unexpectedly invoke onConfigured() when there's a non-persistent in-progress recording",
                                                false);
                                        startEncoder = true;
                                        break configure;
                                    case 5:
                                        paused = true;
                                        Assertions.check("Unexpectedly invoke onConfigured() when there's a non-persistent in-progress recording",
                                                false);
                                        startEncoder = true;
                                        break configure;
                                    case 6:
                                        if (!configuredRecorder.waitingForSurface) {
                                            throw new AssertionError("Unexpectedly invoke onConfigured() in a STOPPING state when it's not waiting for a new surface.");
                                        }
                                        break checkState;
                                    case 8:
                                        EncoderLogger.warn("Recorder",
                                                "onConfigured() was invoked when the Recorder had encountered error");
                                        break checkState;
                                    default:
                                        break checkState;
                                }
                                // Only ordinals 1 and 2 reach this point. Unless restoreMode is 3,
                                // both paths below end in an AssertionError. With restoreMode 3
                                // the state must be one of PENDING_STATES, and it is replaced by
                                // restoreState without starting the encoder.
                                if (configuredRecorder.restoreMode == 3) {
                                    if (!Recorder.PENDING_STATES.contains(configuredRecorder.state)) {
                                        throw new AssertionError("Cannot restore non-pending state when in state "
                                                + configuredRecorder.state);
                                    }
                                    configuredRecorder.setState(configuredRecorder.restoreState);
                                    break configure;
                                }
                                State pendingState = configuredRecorder.state;
                                if (pendingState != State.PENDING_PAUSED && pendingState != State.PENDING_RECORDING) {
                                    throw new AssertionError("makePendingRecordingActiveLocked() can only be called from a pending state.");
                                }
                                throw new AssertionError("Pending recording should exist when in a PENDING state.");
                            }
                            paused = false;
                        }
                    }
                    // Unfinished pending futures are cancelled and the list is cleared before a
                    // fresh stop future is added. Only that new future is tracked from then on.
                    if (startEncoder) {
                        ArrayList pendingFutures = configuredRecorder.pendingFutures;
                        if (!pendingFutures.isEmpty()) {
                            FutureList previousFutures = Futures.allAsList(pendingFutures);
                            if (!previousFutures.isDone()) {
                                previousFutures.cancel(true);
                            }
                            pendingFutures.clear();
                        }
                        pendingFutures.add(FutureFactory.create(new StopCallable(configuredRecorder)));
                        FutureList allFutures = Futures.allAsList(pendingFutures);
                        ObjectWrapper onFuturesDone = new ObjectWrapper(26, configuredRecorder);
                        DirectExecutor directExecutor = TaskExecutor.directExecutor();
                        allFutures.addListener(new ListenerTask(allFutures, 0, onFuturesDone), directExecutor);
                        InputBufferOwner encoder = configuredRecorder.inputBufferOwner;
                        encoder.timeProvider.getClass();
                        // The start time is read just before the start task is queued. The encoder
                        // is paused right after that when the recorder was paused, so it never
                        // runs in a paused recording.
                        long startTime = Clock.uptimeMicros();
                        StartTask startTask = new StartTask(encoder, startTime, 1);
                        encoder.executor.execute(startTask);
                        if (paused) {
                            configuredRecorder.inputBufferOwner.pause();
                        }
                    }
                }
                return;
        }
    }

    public com.bumptech.glide.n_2 getOrCreate(Context context, com.bumptech.glide.b_2 glide, androidx.lifecycle.s_2 lifecycle,
            FragmentManager childFragmentManager, boolean isParentVisible) {
        Threads.assertMainThread();
        Threads.assertMainThread();
        HashMap requestManagers = (HashMap) this.first;
        com.bumptech.glide.n_2 requestManager = (com.bumptech.glide.n_2) requestManagers.get(lifecycle);
        // One request manager per lifecycle. The HashMap is unsynchronized, which is why callers
        // must be on the main thread.
        if (requestManager == null) {
            LifecycleBridge lifecycleBridge = new LifecycleBridge(lifecycle);
            RequestTreeNode treeNode = new RequestTreeNode(this, childFragmentManager);
            ((RequestOwner) this.second).getClass();
            requestManager = new com.bumptech.glide.n_2(glide, lifecycleBridge, treeNode, context);
            requestManagers.put(lifecycle, requestManager);
            lifecycleBridge.addListener(new LifecycleRemovalListener(this, lifecycle));
            // A new manager is started at once only when its parent is already visible.
            if (isParentVisible) {
                requestManager.onStart();
            }
        }
        return requestManager;
    }

    public ViewBindingHolder(MeasurementService measurementService) {
        this.kind = 2;
        this.second = measurementService;
    }

    public ViewBindingHolder(GooglePlayCode googlePlayCode) {
        this.kind = 13;
        this.first = new SparseIntArray();
        // The cache starts empty. A null source fails the check before it is stored.
        Intrinsics.checkNotNull(googlePlayCode);
        this.second = googlePlayCode;
    }

    public ViewBindingHolder(RequestOwner requestOwner) {
        this.kind = 7;
        this.first = new HashMap();
        this.second = requestOwner;
    }

    public ViewBindingHolder(int kind) {
        this.kind = kind;
        // Kind 20 gets the structures used by the view-holder callback methods. Every other kind
        // gets the map that addListener and removeListener lock on.
        switch (kind) {
            case 20:
                this.first = new SparseMap(0);
                this.second = new ChunkedList();
                return;
            default:
                this.first = new A_2();
                this.second = new HashMap();
                return;
        }
    }

    public ViewBindingHolder(ViewPager viewPager) {
        this.kind = 28;
        this.second = viewPager;
        this.first = new Rect();
    }

    @Override
    public void resetCounter() {
        BufferedStream bufferedStream = (BufferedStream) this.first;
        synchronized (bufferedStream) {
            // The mark limit is set to the full buffer length under the stream's lock.
            bufferedStream.markLimit = bufferedStream.buffer.length;
        }
    }

    public ViewCallbacks consumeCallback(RecyclerView.ViewHolder baseViewHolder, int flag) {
        SparseMap sparseMap = (SparseMap) this.first;
        int index = sparseMap.indexOfKey(baseViewHolder);
        if (index < 0) {
            return null;
        }
        InfoEntry infoEntry = (InfoEntry) sparseMap.valueAt(index);
        if (infoEntry == null || (infoEntry.flags & flag) == 0) {
            return null;
        }
        // The requested bit is cleared before anything else. Example: flags 13 (bits 1, 4 and 8)
        // with flag 4 leaves 9 and returns the PRE callbacks. A later call with flag 8 leaves 1,
        // which has neither bit of mask 12, so the entry is pooled even though bit 1 was still
        // set. A flag other than 4 or 8 throws only if its bit was set, and that bit is cleared
        // first.
        int remainingFlags = (~flag) & infoEntry.flags;
        infoEntry.flags = remainingFlags;
        ViewCallbacks viewCallbacks;
        if (flag == 4) {
            viewCallbacks = infoEntry.pre;
        } else {
            if (flag != 8) {
                throw new IllegalArgumentException("Must provide flag PRE or POST");
            }
            viewCallbacks = infoEntry.post;
        }
        // release the entry once neither PRE nor POST remains
        if ((remainingFlags & 12) == 0) {
            sparseMap.removeAt(index);
            infoEntry.flags = 0;
            infoEntry.pre = null;
            infoEntry.post = null;
            InfoEntry.POOL.release(infoEntry);
        }
        return viewCallbacks;
    }

    public void clearFlag(RecyclerView.ViewHolder baseViewHolder) {
        InfoEntry infoEntry = (InfoEntry) ((SparseMap) this.first).get(baseViewHolder);
        if (infoEntry == null) {
            return;
        }
        // Clears only bit 1 and keeps the PRE and POST bits. Example: flags 13 become 12.
        infoEntry.flags &= -2;
    }

    @Override
    public void sendPendingIntent(Object client, Object result) {
        ResultHolder resultHolder = (ResultHolder) result;
        ApiClientBase apiClientBase = (CartFragment3) client;
        TaskHolder taskHolder = new TaskHolder(resultHolder);
        ClientSettings clientSettings = (ClientSettings) this.first;
        PendingIntent pendingIntent = (PendingIntent) this.second;
        Intrinsics.checkNotNull(pendingIntent, "PendingIntent must be specified.");
        ResultAdapter resultAdapter = new ResultAdapter(taskHolder);
        x_2 service = (ServiceStub) apiClientBase.getService();
        // The parcel order is settings, PendingIntent, then result binder, sent with transaction
        // code 70. A null PendingIntent fails the check before anything is written.
        Parcel parcel = service.G();
        ParcelUtils.write(parcel, clientSettings);
        ParcelUtils.write(parcel, pendingIntent);
        parcel.writeStrongBinder(resultAdapter);
        service.I(parcel, 70);
    }

    @Override
    public void onError(Throwable throwable) {
        switch (this.kind) {
            case 1:
                // A failure other than request cancellation fails the assertion. The surface is
                // still released, with event code 1.
                boolean cancelled = throwable instanceof RequestCancelledException;
                Assertions.check("Camera surface session should only fail with request cancellation. Instead failed due to:\n" + throwable, cancelled);
                ReleaseEvent releaseEvent = new ReleaseEvent(1, (Surface) this.second);
                ((Callback) this.first).onEvent(releaseEvent);
                return;
            case 8:
                int target = ((ProcessorNode) this.first).target;
                // Cancellation on target 2 is expected and logged as info. Any other failure is
                // logged as an error.
                if (target == 2 && (throwable instanceof CancellationException)) {
                    EncoderLogger.info("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                    return;
                } else {
                    EncoderLogger.error("DualSurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + TargetNames.describe(target), throwable);
                    return;
                }
            default:
                EncoderLogger.error("Recorder", "VideoEncoder Setup error: " + throwable, throwable);
                EncoderHolder encoderHolder = (EncoderHolder) this.second;
                int retries = encoderHolder.retries;
                // Each failure below maxRetries schedules another setup attempt after
                // RETRY_DELAY_MS, run on the recorder's executor. Example: with maxRetries 3,
                // failures at retries 0, 1 and 2 are retried, and the fourth failure reaches the
                // state handling below.
                if (retries < encoderHolder.maxRetries) {
                    retries++;
                    encoderHolder.retries = retries;
                    ActionWrapper retryAction = new ActionWrapper(19, this);
                    SequentialExecutor executor = encoderHolder.recorder.executor;
                    long delay = Recorder.RETRY_DELAY_MS;
                    encoderHolder.timer = TaskExecutor.getExecutor().schedule(new CallbackTask(executor, 19, retryAction), delay, TimeUnit.MILLISECONDS);
                    return;
                }
                Recorder recorder = encoderHolder.recorder;
                synchronized (recorder.lock) {
                    // Once retries run out, ordinals 0 to 2 move to ERROR with code -1, ordinals 3
                    // to 7 are treated as impossible, and any later ordinal is left unchanged.
                    switch (recorder.state.ordinal()) {
                        case 0:
                        case 1:
                        case 2:
                            recorder.setErrorCode(-1);
                            recorder.setState(State.ERROR);
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            throw new AssertionError("Encountered encoder setup error while in unexpected state " + recorder.state + ": " + throwable);
                        default:
                            break;
                    }
                }
                return;
        }
    }

    public void removeEntry(RecyclerView.ViewHolder baseViewHolder) {
        ChunkedList chunkedList = (ChunkedList) this.second;
        // The search runs from the end, so only the last matching slot is blanked. The slot is set
        // to the EMPTY marker rather than removed, which keeps other indices stable, and the list
        // is flagged dirty.
        int index = chunkedList.size() - 1;
        while (index >= 0) {
            if (baseViewHolder != chunkedList.get(index)) {
                index--;
                continue;
            }
            Object[] values = chunkedList.array;
            if (values[index] != Marker.EMPTY) {
                values[index] = Marker.EMPTY;
                chunkedList.dirty = true;
            }
            break;
        }
        InfoEntry infoEntry = (InfoEntry) ((SparseMap) this.first).remove(baseViewHolder);
        if (infoEntry != null) {
            // The entry is cleared before being returned to the pool, so the pool holds no
            // callbacks.
            infoEntry.flags = 0;
            infoEntry.pre = null;
            infoEntry.post = null;
            InfoEntry.POOL.release(infoEntry);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without a throws clause or wrapping.
        throw (T) thrown;
    }

    // Moved verbatim from ViewBindingHolder (font/outcome delivery of a library kind; no app caller).
    public void postResult(Outcome outcome) {
        int code = outcome.code;
        Handler handler = (Handler) this.second;
        PersonalFragment personalFragment = (PersonalFragment) this.first;
        // Code 0 delivers the value. Any other code is posted as a failure carrying that code.
        // Both run on the handler's thread.
        if (code == 0) {
            handler.post(new ListenerTask(personalFragment, 12, outcome.value));
        } else {
            handler.post(new FailureRunnable(code, 0, personalFragment));
        }
    }
}
