package app.dispatch;

import android.text.TextUtils;
import camera.CameraController;
import unnamed.Preconditions;
import clientconfig.ClientConfig;
import clientconfig.ClientConfigHolder;
import com.google.gson.Gson;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesResponse;
import com.huawei.location.RequestLocationUpdatesTaskCall;
import com.huawei.location.router.RouterResponse;
import com.huawei.location.router.entity.StatusInfo;
import concurrent.Completer;
import app.core.CameraResult;
import app.core.CancelException;
import app.core.MultiAdapter;
import diagnostics.DebugLog;
import future.ListenableFuture;
import futures.CallbackListener;
import futures.FutureCallback;
import futures.Futures;
import app.helpers.AppContextHolder;
import http.ClientBuilder;
import http.HttpProtocol;
import httputil.TimeUtil;
import interceptor.LoggingInterceptor;
import unnamed.RequestInterceptor;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import logging.Logger;
import media.BufferCallback;
import app.ui.InputBufferHolder;
import app.ui.InputBufferOwner;
import okhttp3.OkHttpClient;
import packet.Packet;
import request.RequestData;
import router.RouterCallback;
import tasks.SendTask;
import threading.LoopRunner;
import time.SystemTime;

/** Library kinds moved out of DispatchHandler (library copy: Huawei location HTTP/router, CameraX/media futures, socket.io; excluded). */
public final class DispatchHandlerLibraryKinds implements FutureCallback , RouterCallback , com.yandex.metrica.e
{
    /**
     * Only idx 10 is kept. Any other value becomes kind 6 with a fresh random request ID, so
     * callers cannot pick other kinds through this constructor.
     */
    public DispatchHandler( int idx )
    {
        // kind 10 carries the HTTP client holder, every other kind a header map
        this( ( idx == 10 ) ? 10 : 6 , ( idx == 10 ) ? createClientHolder( createClientConfig() ) : createHeaders( UUID.randomUUID().toString() ) );
    }

    private static
    ClientConfig createClientConfig()
    {
        // Initialization runs first, so ClientConfig is always constructed after AppContextHolder
        // is ready.
        AppContextHolder.ensureInitialized();
        return new ClientConfig();
    }

    public DispatchHandler( ClientConfig config )
    {
        this( 10 , createClientHolder( config ) );
    }

    /**
     * Builds the interceptor chain and an HTTP client on one holder. When the config supplies an
     * interceptor list, that list is reused rather than replaced.
     */
    private static
    com.huawei.location.lite.common.http.a_2 createClientHolder( ClientConfig clientConfig )
    {
        com.huawei.location.lite.common.http.a_2 holder = new com.huawei.location.lite.common.http.a_2();
        boolean enableDefaults = clientConfig.enableDefaults;
        boolean enableSecondary = clientConfig.enableSecondary;
        boolean enableLogging = clientConfig.enableLogging;
        if( ( holder.interceptors = clientConfig.interceptors ) == null )
        {
            // 8 is only the initial capacity, not a limit on interceptors.
            holder.interceptors = new ArrayList<>( 8 );
        }
        // Order of adding is the chain order: RequestInterceptor(2), then the logger, then
        // RequestInterceptor(0). With enableDefaults false, enableLogging and enableSecondary have
        // no effect.
        if( enableDefaults ) {
            ArrayList interceptorList = ( ( ClientConfigHolder ) holder ).interceptors;
            interceptorList.add( new RequestInterceptor( 2 ) );
            if( enableLogging )
            {
                LoggingInterceptor logger = new LoggingInterceptor();
                logger.level = 0;
                interceptorList.add( logger );
            }
            if( enableSecondary )
            {
                interceptorList.add( new RequestInterceptor( 0 ) );
            }
        }
        DebugLog.initialize();
        ClientBuilder builder2 = new ClientBuilder();
        // Every holder shares one static connection pool. If it was never set, construction stops
        // here with an NPE before any client exists.
        MultiAdapter adap = com.huawei.location.lite.common.http.a_2.d;
        if( adap == null )
        {
            throw new NullPointerException( "connectionPool == null" );
        }
        builder2.connectionPool = adap;
        // The client does not retry failed requests itself.
        builder2.retryOnFailure = false;
        // HTTP/2 is listed first, with HTTP/1.1 as the fallback. The list is unmodifiable.
        builder2.protocols( Collections.unmodifiableList( Arrays.asList( new HttpProtocol[] { HttpProtocol.HTTP_2 , HttpProtocol.HTTP_1_1 } ) ) );
        // 10000 ms is 10 s, used for read, write and connect alike. Each value passes through
        // checkDuration under the label "timeout".
        long long2 = 10000;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder2.readTimeout = TimeUtil.checkDuration( "timeout" , long2 , unit );
        builder2.writeTimeout = TimeUtil.checkDuration( "timeout" , long2 , unit );
        builder2.connectTimeout = TimeUtil.checkDuration( "timeout" , long2 , unit );
        // The client is created only after every builder field is set. The holder returned carries
        // both the interceptors and the client.
        holder.c = new OkHttpClient( builder2 );
        return holder;
    }

    public DispatchHandler( String raw )
    {
        this( 6 , createHeaders( raw ) );
    }

    /**
     * A null or empty raw ID gets a random UUID instead, so X-Request-ID is never empty.
     * Content-Type is always JSON. 16 is only the initial capacity.
     */
    private static
    HashMap createHeaders( String raw )
    {
        HashMap map = new HashMap<>( 16 );
        map.put( "X-Request-ID" , TextUtils.isEmpty( raw ) ? UUID.randomUUID().toString() : raw );
        map.put( "Content-Type" , "application/json" );
        return map;
    }

    /**
     * Reports success with an empty updates response serialized to JSON and status (0, 0,
     * "success"). The target must be a RequestLocationUpdatesTaskCall.
     */
    @Override
    public void respondSuccess()
    {
        RouterResponse response = new RouterResponse( new Gson().toJson(new RequestLocationUpdatesResponse()) , new StatusInfo(0, 0, "success"));
        ( ( RequestLocationUpdatesTaskCall ) this.target ).onComplete(response);
    }

    /**
     * The target must be a WebSocketTransport even for an empty array, because the cast runs
     * before the bounds check. Strings post as type 1 and byte arrays as type 2. Other elements
     * are skipped without error.
     */
    public void dispatchItems( Object[] items )
    {
        int length = items.length;
        int count = 0;
        WebSocketTransport transport;
        while( true ) {
            transport = ( WebSocketTransport ) this.target;
            if( count >= length ) {
                break;
            }
            Object item = items[count];
            if( item instanceof String ) {
                UriRequest client = transport.client;
                String text = ( String ) item;
                LoopRunner.post( new SendTask( client , 1 , text ) );
            } else if( item instanceof byte[] ) {
                UriRequest client = transport.client;
                byte[] bytes = ( byte[] ) item;
                LoopRunner.post( new SendTask( client , 2 , bytes ) );
            }
            count++;
        }
        // With or without items, the flag is cleared and the head of the queue is sent next.
        transport.sending = false;
        ArrayList queue = transport.queue;
        if( ! queue.isEmpty() && ! transport.sending )
        {
            transport.send( ( Packet ) queue.remove( 0 ) );
        }
    }

    @Override
    public void executeResponse(RouterResponse v) {
        ((RequestLocationUpdatesTaskCall) this.target).doExecute(v);
    }

    /**
     * A null or empty name, or a name not in the map, returns null. Only valid on a kind 6
     * handler.
     */
    public String getHeader(String name) {
        if(TextUtils.isEmpty(name)) {
            return null;
        }
        return (String) ((HashMap) this.target).get(name);
    }

    /**
     * Needs the kind 10 holder. Each call gets a new object built from the data and the shared
     * holder.
     */
    public com.huawei.location.lite.common.http.c_2 newCall(RequestData data) {
        return new com.huawei.location.lite.common.http.c_2(data, (com.huawei.location.lite.common.http.a_2) this.target);
    }

    /**
     * A null or empty value leaves any earlier X-CP-Info in place. A non-empty value overwrites
     * it.
     */
    public void setClientInfo(String info) {
        if(!TextUtils.isEmpty(info)) {
            ((HashMap) this.target).put("X-CP-Info", info);
        }
    }

    /**
     * Kind 1 reports buffer failures with code 0. Other kinds belong to the camera. A
     * CancelException means a newer tap replaced this one, so it is only logged and the focus
     * state stays unchanged.
     */
    @Override
    public void onFailure(Throwable throwable) {
        switch(this.kind) {
            case 1:
                ((InputBufferOwner) this.target).reportError(0, "Unable to acquire InputBuffer.", throwable);
                return;
            default:
                if(throwable instanceof CancelException) {
                    Logger.debug("CameraController", "Tap-to-focus is canceled by new action.");
                } else {
                    Logger.error("CameraController", "Tap to focus failed.", throwable);
                    ((CameraController) this.target).tapToFocusState.postValue(4);
                }
                return;
        }
    }

    /**
     * Kind 1 stamps the buffer with the current uptime in microseconds and submits it as end of
     * stream. Other kinds post the tap-to-focus result.
     */
    @Override
    public void onSuccess(Object success) {
        switch(this.kind) {
            case 1: {
                InputBufferHolder buffHolder = (InputBufferHolder) success;
                InputBufferOwner owner = (InputBufferOwner) this.target;
                long timestamp = SystemTime.uptimeUs();
                // The termination flag is checked before each field is written, so a buffer
                // already submitted or canceled is never changed.
                if(buffHolder.terminated.get()) {
                    throw new IllegalStateException("The buffer is submitted or canceled.");
                }
                Preconditions.checkArgument(timestamp >= 0L);
                buffHolder.presentationTimeUs = timestamp;
                AtomicBoolean started = buffHolder.terminated;
                if(started.get()) {
                    throw new IllegalStateException("The buffer is submitted or canceled.");
                }
                buffHolder.endOfStream = true;
                Completer completer = buffHolder.completer;
                Buffer buffer = buffHolder.buffer;
                // getAndSet makes submission happen at most once, even if another thread
                // terminates the buffer between the checks above and here.
                if(!started.getAndSet(true)) {
                    try {
                        buffHolder.codec.queueInputBuffer(buffHolder.index, buffer.position(), buffer.limit(), buffHolder.presentationTimeUs, buffHolder.endOfStream ? 4 : 0);
                        completer.set(null);
                    } catch(IllegalStateException illegalStateException) {
                        // A queueing failure goes to the completer rather than to the caller.
                        completer.setException(illegalStateException);
                    }
                }
                ListenableFuture future = Futures.wrap(buffHolder.terminationFuture);
                BufferCallback bufferCallback = new BufferCallback(0, this);
                // The follow-up runs on the owner's executor once termination completes, whether
                // it completed by success or by failure.
                future.addListener(new CallbackListener(future, 0, bufferCallback), owner.executor);
                return;
            }
            default: {
                CameraResult result = (CameraResult) success;
                // A null result leaves the focus state unchanged.
                if(result != null) {
                    boolean focused = result.focusSuccessful;
                    Logger.debug("CameraController", "Tap to focus onSuccess: " + focused);
                    ((CameraController) this.target).tapToFocusState.postValue(focused ? 2 : 3);
                }
                return;
            }
        }
    }

}
