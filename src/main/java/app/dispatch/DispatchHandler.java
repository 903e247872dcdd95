package app.dispatch;

import androidx.fragment.app.FragmentTransaction;

import unnamed.BaseFragment;
import com.android.volley.RequestQueue;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;
import app.holder.VariantHolder;

import android.text.TextUtils;

import camera.CameraController;

import app.cart.Callback;
import app.cart.OnItemChangeListener;
import app.cart.OnItemSelectListener;
import app.cart.ProductAdapter;
import app.cart.ProductListener;

import app.catalog.CartFragment4;
import app.catalog.CatalogFragment;
import app.catalog.CatalogSecondFragment;
import app.catalog.CatalogThirdFragment;
import app.catalog.MainPageFragment;
import app.catalog.PromoFragment;
import app.catalog.PromoSubcatalogFragment;
import app.catalog.SubcatalogFragment;
import app.catalog.SubcatalogFragment2;
import app.catalog.SubcatalogFragment3;
import app.catalog.SubcatalogFragment5;

import unnamed.Preconditions;

import clientconfig.ClientConfig;
import clientconfig.ClientConfigHolder;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesResponse;
import com.huawei.location.RequestLocationUpdatesTaskCall;
import com.huawei.location.router.RouterResponse;
import com.huawei.location.router.entity.StatusInfo;

import concurrent.Completer;

import unnamed.AppConstants;

import app.core.CameraResult;
import app.core.CancelException;
import app.core.MultiAdapter;

import diagnostics.DebugLog;

import future.ListenableFuture;

import futures.CallbackListener;
import futures.FutureCallback;
import futures.Futures;

import app.helpers.AppContextHolder;
import app.helpers.AppUtils;

import http.ClientBuilder;
import http.HttpProtocol;

import httputil.TimeUtil;

import interceptor.LoggingInterceptor;
import unnamed.RequestInterceptor;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;


import logging.Logger;

import media.BufferCallback;
import app.ui.InputBufferHolder;
import app.ui.InputBufferOwner;

import app.model.GiftProduct;
import app.model.Product;
import app.model.SearchOptions;


import okhttp3.OkHttpClient;

import packet.Packet;

import app.product.ProductFragment;

import request.RequestData;

import router.RouterCallback;

import tasks.SendTask;

import threading.LoopRunner;

import time.SystemTime;

/**
 * One object serves many callback interfaces. `kind` picks the branch in each switch, and `target`
 * is the object that branch casts to. No method checks the pairing, so a kind built with the wrong
 * target fails with ClassCastException at first use, not at construction.
 */
public final class DispatchHandler implements FutureCallback , ObjectConstructor , RouterCallback , com.yandex.metrica.e , ProductListener , OnItemChangeListener , OnItemSelectListener , Callback
{
    public int kind;
    public final Object target;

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

    /**
     * Stores the pair as given. The caller must match idx to the target's type, as described on
     * the class.
     */
    public DispatchHandler( int idx , Object obj )
    {
        this.kind = idx;
        this.target = obj;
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
     * Kind 12 appears in no switch here, so such a handler falls to each default branch.
     */
    public DispatchHandler( Serializable lang )
    {
        this.kind = 12;
        this.target = ( Serializable ) lang;
    }

    private final void ignoreG(int i , VariantHolder g )
    {
    }

    private final void ignoreH(int i , VariantHolder h )
    {
    }

    private final void ignoreK(int i , VariantHolder k )
    {
    }

    private final void ignoreL(int i , VariantHolder l )
    {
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

    @Override
    public void onChange(GiftProduct product)
    {
        ProductFragment productFragment = new ProductFragment();

        // The product ID travels as a string, for example 42 becomes "42".
        String value = String.valueOf(product.id);

        Integer source = 5;
        CartFragment4 fragment = (CartFragment4) this.target;
        // The target is recorded before the transaction is created or committed.
        AppUtils.setProductTarget(value, fragment, source, null, null);

        FragmentManager manager = fragment.getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        transaction.setTransition(4097);

        transaction.replace(2131296663, productFragment, null);
        // Back navigation returns to the cart.
        transaction.addToBackStack("Product");

        transaction.commit();
    }

    /**
     * Kind 19 comes from CatalogSecondFragment, and every other kind from CatalogFragment. Option
     * flags count only when exactly TRUE, so a null flag acts as false. A null title makes
     * checkNotNull throw before any navigation.
     */
    @Override
    public void onSelect(SearchOptions options)
    {
        switch(this.kind) {
            case 19: {
                AppUtils.prepareNavigation();
                Boolean yes = Boolean.TRUE;
                boolean option2Set = Intrinsics.areEqual(options.option2, yes);
                CatalogSecondFragment secondFragment = (CatalogSecondFragment) this.target;
                String title = options.title;
                String token = options.token;
                // With neither option1 nor option2 TRUE, the third-level catalog opens. Otherwise
                // the visual subcatalog opens.
                if(!option2Set && !Intrinsics.areEqual(options.option1, yes)) {
                    CatalogThirdFragment thirdFragment = new CatalogThirdFragment();
                    Intrinsics.checkNotNullParameter(token, "<set-?>");
                    // The next screen's state is held in static fields. It must be written before
                    // the transaction, and it overwrites whatever the previous screen left there.
                    CatalogThirdFragment.categoryId = token;
                    Intrinsics.checkNotNull(title);
                    CatalogThirdFragment.categoryTitle = title;
                    CatalogThirdFragment.lastUrl = "";
                    FragmentManager manager2 = secondFragment.getParentManager();
                    FragmentTransaction transaction2 = manager2.beginTransaction();
                    transaction2.setTransition(4097);
                    transaction2.replace(2131296663, thirdFragment, null);
                    transaction2.addToBackStack("Catalog Third");
                    transaction2.commit();
                } else {
                    AppUtils.prepareNavigation();
                    SubcatalogFragment2 subcatalogFragment2 = new SubcatalogFragment2();
                    Intrinsics.checkNotNullParameter(token, "<set-?>");
                    SubcatalogFragment2.categoryId = token;
                    Intrinsics.checkNotNull(title);
                    SubcatalogFragment2.savedLocation = title;
                    SubcatalogFragment2.hasCatalogs = true;
                    SubcatalogFragment2.hasBrands = Intrinsics.areEqual(options.option3, yes);
                    // Clearing the saved URLs and state makes the subcatalog load fresh instead of
                    // restoring an earlier category.
                    SubcatalogFragment2.savedProductsUrl = "";
                    SubcatalogFragment2.savedBrandsUrl = "";
                    SubcatalogFragment2.savedCatalogUrl = "";
                    SubcatalogFragment2.savedState.clear();
                    FragmentManager manager3 = secondFragment.getParentManager();
                    FragmentTransaction transaction3 = manager3.beginTransaction();
                    transaction3.setTransition(4097);
                    transaction3.replace(2131296663, subcatalogFragment2, null);
                    transaction3.addToBackStack("Sub Catalog Visual Level 1");
                    transaction3.commit();
                }
                return;
            }
            default: {
                AppUtils.prepareNavigation();
                String title6 = options.subtitle;
                // Subtitle "1" opens the level-1 subcatalog and "2" opens level 2. Any other
                // value, including null, only runs prepareNavigation.
                boolean levelOne = Intrinsics.areEqual(title6, "1");
                CatalogFragment catalogFragment = (CatalogFragment) this.target;
                Boolean option3 = options.option3;
                String str2 = options.title;
                String str = options.token;
                if(levelOne) {
                    SubcatalogFragment2 subcatalogFragment2 = new SubcatalogFragment2();
                    Intrinsics.checkNotNullParameter(str, "<set-?>");
                    SubcatalogFragment2.categoryId = str;
                    Intrinsics.checkNotNull(str2);
                    SubcatalogFragment2.savedLocation = str2;
                    SubcatalogFragment2.hasCatalogs = true;
                    SubcatalogFragment2.hasBrands = Intrinsics.areEqual(option3, Boolean.TRUE);
                    SubcatalogFragment2.savedProductsUrl = "";
                    SubcatalogFragment2.savedBrandsUrl = "";
                    SubcatalogFragment2.savedCatalogUrl = "";
                    SubcatalogFragment2.savedState.clear();
                    FragmentManager manager5 = catalogFragment.getParentManager();
                    FragmentTransaction transaction5 = manager5.beginTransaction();
                    transaction5.setTransition(4097);
                    transaction5.replace(2131296663, subcatalogFragment2, null);
                    transaction5.addToBackStack("Sub Catalog Visual Level 1");
                    transaction5.commit();
                } else if(Intrinsics.areEqual(title6, "2")) {
                    SubcatalogFragment3 subcatalogFragment3 = new SubcatalogFragment3();
                    Intrinsics.checkNotNullParameter(str, "<set-?>");
                    SubcatalogFragment3.categoryId = str;
                    Intrinsics.checkNotNull(str2);
                    SubcatalogFragment3.pageTitle = str2;
                    SubcatalogFragment3.hasBrands = Intrinsics.areEqual(option3, Boolean.TRUE);
                    SubcatalogFragment3.savedProductsUrl = "";
                    SubcatalogFragment3.savedBrandsUrl = "";
                    SubcatalogFragment3.savedState.clear();
                    FragmentManager manager8 = catalogFragment.getParentManager();
                    FragmentTransaction transaction8 = manager8.beginTransaction();
                    transaction8.setTransition(4097);
                    transaction8.replace(2131296663, subcatalogFragment3, null);
                    transaction8.addToBackStack("Sub Catalog Visual Level 2");
                    transaction8.commit();
                }
                return;
            }
        }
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
     * Kinds 17, 24, 25 and 26 load no banners. Kind 28 keys the request by SubcatalogFragment's
     * slug, and the default keys it by SubcatalogFragment2's category ID.
     */
    @Override
    public void attachBanner(int position, VariantHolder holder) {
        switch(this.kind) {
            case 17:
            case 24:
            case 25:
            case 26:
                return;
            case 28: {
                SubcatalogFragment fragment = (SubcatalogFragment) this.target;
                RequestQueue queue = fragment.requestQueue;
                if(queue == null) {
                    // This call always throws, so the throw after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                    throw null;
                }
                queue.add(AppUtils.createBannerRequestWithDefaults(4, position, null, holder, fragment.requireActivity(), fragment.requireContext(), fragment, fragment.getParentManager(), true, "", SubcatalogFragment.categorySlug, fragment.categoryLevel, 4096));
                return;
            }
            default: {
                SubcatalogFragment2 fragment = (SubcatalogFragment2) this.target;
                RequestQueue queue = fragment.requestQueue;
                if(queue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                    throw null;
                }
                queue.add(AppUtils.createBannerRequestWithDefaults(4, position, null, holder, fragment.requireActivity(), fragment.requireContext(), fragment, fragment.getParentManager(), true, "", SubcatalogFragment2.categoryId, fragment.categoryLevel, 4096));
                return;
            }
        }
    }

    /**
     * Only kinds 17 and 24 have a hint. All others return null.
     */
    @Override
    public String getHint() {
        switch(this.kind) {
            case 17: {
                String str = PromoFragment.promoId;
                return PromoFragment.selectedCity;
            }
            case 24: {
                String str = MainPageFragment.categoryId;
                return MainPageFragment.cachedSubtitle;
            }
            default:
                return null;
        }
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

    /**
     * More pages remain while currentPage is below pageCount. For example, 3 of 5 gives true and 5
     * of 5 gives false.
     */
    @Override
    public boolean hasMore() {
        switch(this.kind) {
            case 17: {
                PromoFragment fragment = (PromoFragment) this.target;
                return fragment.currentPage < fragment.pageCount;
            }
            case 24: {
                MainPageFragment fragment = (MainPageFragment) this.target;
                return fragment.currentPage < fragment.pageCount;
            }
            case 25: {
                PromoSubcatalogFragment fragment = (PromoSubcatalogFragment) this.target;
                return fragment.currentPage < fragment.pageCount;
            }
            case 26: {
                SubcatalogFragment5 fragment = (SubcatalogFragment5) this.target;
                return fragment.currentPage < fragment.pageCount;
            }
            case 28: {
                SubcatalogFragment fragment = (SubcatalogFragment) this.target;
                return fragment.currentPage < fragment.pageCount;
            }
            default: {
                SubcatalogFragment2 fragment = (SubcatalogFragment2) this.target;
                return fragment.currentPage < fragment.pageCount;
            }
        }
    }

    /**
     * The target must be a Type such as EnumMap<Color, String>, which yields new
     * EnumMap(Color.class). A raw type, or a key given as a wildcard or a type variable, throws
     * JsonIOException.
     */
    @Override
    public Object construct() {
        Type genericType = (Type) this.target;
        if(!(genericType instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + genericType.toString());
        }
        Type keyType = ((ParameterizedType) genericType).getActualTypeArguments()[0];
        if(!(keyType instanceof Class)) {
            throw new JsonIOException("Invalid EnumMap type: " + genericType.toString());
        }
        return new EnumMap((Class) keyType);
    }

    @Override
    public String toString() {
        switch(this.kind) {
            // Shows the header map, for example
            // HeadBuilder{headers={Content-Type=application/json, ...}}.
            case 6:
                return "HeadBuilder{headers=" + (HashMap) this.target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * bannerCount is static and shared by every adapter, so the most recent call sets it for all
     * of them. Kinds 17, 24, 25 and 26 turn banners off. Kind 28 and the default restore
     * AppConstants.defaultBannerCount.
     */
    @Override
    public void onRequestMore() {
        switch(this.kind) {
            case 17:
                ProductAdapter.bannerCount = 0;
                return;
            case 24:
                ProductAdapter.bannerCount = 0;
                return;
            case 25:
                ProductAdapter.bannerCount = 0;
                return;
            case 26:
                ProductAdapter.bannerCount = 0;
                return;
            case 28:
                ProductAdapter.bannerCount = AppConstants.defaultBannerCount;
                return;
            default:
                ProductAdapter.bannerCount = AppConstants.defaultBannerCount;
                return;
        }
    }

    @Override
    public void onProductClick(Product product) {
        switch (this.kind) {
            case 17: {
                String value = String.valueOf(product.id);
                Integer source = 6;
                // The promo ID must be numeric. A null or non-numeric value throws
                // NumberFormatException before any navigation.
                Integer promo = Integer.parseInt(PromoFragment.promoId);
                BaseFragment fragment = (PromoFragment) this.target;
                AppUtils.setProductTarget(value, fragment, source, promo, null);
                ProductFragment productFragment = new ProductFragment();
                FragmentManager manager = fragment.getParentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(2131296663, productFragment, null);
                transaction.addToBackStack("Product");
                transaction.commit();
                return;
            }
            case 24: {
                String value = String.valueOf(product.id);
                Integer source = 7;
                // The same applies to the category ID.
                Integer category = Integer.parseInt(MainPageFragment.categoryId);
                BaseFragment fragment = (MainPageFragment) this.target;
                AppUtils.setProductTarget(value, fragment, source, category, null);
                ProductFragment productFragment = new ProductFragment();
                FragmentManager manager = fragment.getParentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(2131296663, productFragment, null);
                transaction.addToBackStack("Product");
                transaction.commit();
                return;
            }
            // The subcatalog kinds pass source 2 and no extra ID.
            case 25: {
                String value = String.valueOf(product.id);
                Integer source = 2;
                BaseFragment fragment = (PromoSubcatalogFragment) this.target;
                AppUtils.setProductTarget(value, fragment, source, null, null);
                ProductFragment productFragment = new ProductFragment();
                FragmentManager manager = fragment.getParentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(2131296663, productFragment, null);
                transaction.addToBackStack("Product");
                transaction.commit();
                return;
            }
            case 26: {
                String value = String.valueOf(product.id);
                Integer source = 2;
                BaseFragment fragment = (SubcatalogFragment5) this.target;
                AppUtils.setProductTarget(value, fragment, source, null, null);
                ProductFragment productFragment = new ProductFragment();
                FragmentManager manager = fragment.getParentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(2131296663, productFragment, null);
                transaction.addToBackStack("Product");
                transaction.commit();
                return;
            }
            case 28: {
                String value = String.valueOf(product.id);
                Integer source = 2;
                BaseFragment fragment = (SubcatalogFragment) this.target;
                AppUtils.setProductTarget(value, fragment, source, null, null);
                ProductFragment productFragment = new ProductFragment();
                FragmentManager manager = fragment.getParentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(2131296663, productFragment, null);
                transaction.addToBackStack("Product");
                transaction.commit();
                return;
            }
            default: {
                String value = String.valueOf(product.id);
                Integer source = 2;
                BaseFragment fragment = (SubcatalogFragment2) this.target;
                AppUtils.setProductTarget(value, fragment, source, null, null);
                ProductFragment productFragment = new ProductFragment();
                FragmentManager manager = fragment.getParentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(2131296663, productFragment, null);
                transaction.addToBackStack("Product");
                transaction.commit();
                return;
            }
        }
    }
}
