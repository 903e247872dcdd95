package app.ui;

import androidx.core.content.ContextCompat;
import unnamed.TaskRunnable;
import androidx.fragment.app.FragmentTransaction;
import unnamed.BaseFragment;
import androidx.fragment.app.FragmentManager;
import app.account.AccountFragment;
import app.account.VirtualCardFragment;
import app.animation.NavigationListener;
import app.callbacks.MultiTaskHandler;
import app.camera.CameraHandle;
import app.cart.ApiClientBase;
import app.cart.ItemListener;
import app.cart.OnItemChangeListener;
import app.cart.OnItemSelectListener;
import app.cart.ProductListener;
import app.catalog.CartFragment2;
import unnamed.CatalogFragment2;
import app.catalog.CatalogSecondFragment;
import app.catalog.DrugstoreListFragment2;
import app.catalog.GroupSaleFragment;
import app.catalog.HomeFragment;
import app.catalog.MainPageFragment;
import app.catalog.PromoSubcatalogFragment;
import app.catalog.RareSubcatalogFragment;
import app.catalog.SubcatalogFragment;
import app.catalog.SubcatalogFragment5;
import app.content.ContextDirs;
import app.core.AppUpdateListener;
import app.core.BackClickListener;
import app.data.DataBuilder;
import app.dispatch.DispatchHandler;
import app.extras.ViewModelExtras;
import unnamed.ResultCallback;
import app.gms.ServiceClient;
import app.helpers.AppUtils;
import app.helpers.AppUtilsKt;
import app.helpers.CatalogHelper;
import app.helpers.RecordHelper;
import app.holder.VariantHolder;
import app.http.HttpCall;
import app.http.HttpCallback;
import app.http.ResponseBody;
import app.jvm.ClassReference;
import app.jvm.Reflection;
import app.layout.MenuCallback;
import app.layout.RecyclerLayoutParams;
import app.lifecycle.ClipDataCompat;
import app.listeners.ApiResponseHandler;
import app.logging.EncoderLogger;
import app.menu.Controller;
import app.menu.MenuModel;
import app.menu.PanelListener;
import app.model.GiftProduct;
import app.model.Product;
import app.model.SearchOptions;
import app.model.TextTriple;
import app.parcel.ParcelWriter;
import app.preview.DefaultImplementation;
import app.preview.FallbackImplementation;
import app.preview.ImplementationMode;
import app.preview.PreviewImplementation;
import app.preview.StreamStateObserver;
import app.preview.ViewPortTracker;
import app.product.ProductFragment;
import app.reflect.ReflectionUtils;
import app.remote.RemoteServiceClient;
import unnamed.ServiceProxy;
import app.remote.ServiceRequest;
import app.remote.TaskCallback;
import app.sdk.SdkCallbacks;
import app.socket.ResponseSink;
import app.tasks.TaskSource;
import app.threads.ThreadUtils;
import app.window.DecorHolder;
import app.window.WindowCallbackWrapper;
import app.window.WindowHost;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.Rational;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import app.animation.NavigationListener;
import app.catalog.CartFragment2;
import app.helpers.RecordHelper;
import app.layout.MenuCallback;
import app.menu.MenuModel;
import app.reflect.ReflectionUtils;
import unnamed.TaskRunnable;
import app.parcel.ParcelWriter;
import unnamed.ServiceProxy;
import app.listeners.ApiResponseHandler;
import app.account.AccountFragment;
import app.account.VirtualCardFragment;
import com.obnerix.android.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import android.view.MenuItem;
import unnamed.ResultCallback;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

/**
 * Library kinds of MultiHandler (lead decision 22:35): the constructors and interface methods
 * that serve only library internals that no served library holds (Firebase instance-id store,
 * OkHttp/socket callbacks, Huawei location chain, RecyclerView and AppCompat menu internals,
 * lifecycle view-model keys, CameraX preview, GMS measurement), moved here verbatim. A library
 * Also moved: gson's ObjectConstructor (construct, gson 2.10.1 holds its own), material's
 * NavigationBarView menu callback (kind 5; MainActivityCallback is the app's tab listener), an
 * empty task success callback.
 * copy: stays out of the build.
 */
final class MultiHandlerLibraryKinds {
    /**
     * kind 11 with an empty HashMap. put and addAll cast `target` to HashMap, so they work only on
     * instances with a HashMap target like this one.
     */
    public MultiHandler() {
        this.kind = 11;
        this.target = new HashMap<>();
    }

    /**
     * Copies the array, so later writes to the caller's array do not reach `target`. A null array
     * throws NullPointerException at `bytes.length`.
     */
    public MultiHandler(byte[] bytes) {
        this.kind = 21;
        int length = bytes.length;
        this.target = new byte[length];
        System.arraycopy(bytes, 0, this.target, 0, length);
    }

    public MultiHandler(DataBuilder builder) {
        this.kind = 6;
        // A snapshot: entries added to the builder afterwards are not seen, and the stored map
        // rejects changes.
        this.target = Collections.unmodifiableMap(new HashMap<>(builder.values));
    }

    /**
     * kind 8: `target` becomes the SharedPreferences that clearAll empties.
     */
    public MultiHandler(Context context) {
        this.kind = 8;
        this.target = context.getSharedPreferences("com.google.android.gms.appid", 0);
        File dir = ContextDirs.getNoBackupFilesDir(context);
        File marker = new File(dir, "com.google.android.gms.appid-no-backup");
        // A missing marker in the no-backup dir means the preferences were restored from a backup
        if (!marker.exists()) {
            try {
                // createNewFile returns true only for the call that actually created the marker.
                // The preferences are therefore cleared at most once per missing marker.
                if (marker.createNewFile()) {
                    boolean empty;
                    // Locks on this, matching the synchronized clearAll.
                    synchronized (this) {
                        empty = ((SharedPreferences) this.target).getAll().isEmpty();
                    }
                    // Empty preferences mean there is nothing restored to discard.
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        clearAll();
                    }
                }
            } catch (IOException e) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    /**
     * kind 3: createViewModel casts `target` to ClipDataCompat, so it needs an instance built
     * here.
     */
    public MultiHandler(ViewModelStore store, androidx.lifecycle.O_2 factory) {
        this.kind = 3;
        ViewModelExtras extras = ViewModelExtras.empty;
        this.target = new ClipDataCompat(store, factory, extras);
    }

    @Override
    public void onFailure(IOException iOException) {
        ((ResponseSink) this.target).put("error", new Object[]{iOException});
    }

    /**
     * Requires a HashMap target. Null values are allowed. A non-null value must be an Integer,
     * String, Serializable or Parcelable, otherwise IllegalArgumentException names the key. A
     * repeated key replaces the earlier value.
     */
    public void put(Object obj, String key) {
        HashMap hashMap = (HashMap) target;
        if (obj != null) {
            Class<?> cls = obj.getClass();
            if (cls != Integer.class && cls != String.class && !(obj instanceof Serializable) && !(obj instanceof Parcelable)) {
                throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Key %s has invalid type %s", key, cls));
            }
        }
        hashMap.put(key, obj);
    }

    /**
     * Each entry goes through put, so the same type rule applies. If an entry is rejected, the
     * entries already added stay in the map.
     */
    public void addAll(com.huawei.location.lite.common.chain.a_2 chainParams) {
        for (Map.Entry next : (Set<Map.Entry>) chainParams.a.entrySet()) {
            String key = (String) next.getKey();
            put(next.getValue(), key);
        }
    }

    @Override
    public void handleResponse(HttpCall httpCall) {
        ResponseSink responseSink = (ResponseSink) target;
        // Must be assigned first: the body is read through `responseSink.call` below.
        responseSink.call = httpCall;
        responseSink.put("responseHeaders", httpCall.headers.toMap());
        int code = httpCall.code;
        try {
            if (code >= 200 && code < 300) {
                ResponseBody responseBody = responseSink.call.body;
                try {
                    responseSink.put("data", responseBody.string());
                    responseSink.put("success");
                } catch (IOException e) {
                    responseSink.put("error", e);
                }
            } else {
                responseSink.put("error", new IOException(Integer.toString(code)));
            }
        } finally {
            httpCall.close();
        }
    }

    @Override
    public int getRemainingSpace() {
        androidx.recyclerview.widget.a_2 layoutManager = (androidx.recyclerview.widget.a_2) target;
        return layoutManager.o - layoutManager.I();
    }

    @Override
    public int getDecoratedTopWithMargin(View view) {
        // Throws ClassCastException if the view's layout params are not RecyclerLayoutParams.
        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        // Subtracts the top margin, e.g. 120 − 8 = 112.
        return androidx.recyclerview.widget.a_2.F(view) - marginLayoutParams.topMargin;
    }

    @Override
    public void onMenuClosing(MenuModel menuModel, boolean allMenusAreClosing) {
        ((WindowHost) target).closePanel(menuModel);
    }

    @Override
    public void onPanelPrepared(MenuModel menuModel) {
        // kind 5 ignores the event. Otherwise `target` is a DecorHolder.
        switch (kind) {
            case 5 -> {
            }
            default -> {
                DecorHolder decorHolder = (DecorHolder) target;
                boolean overflowShowing = decorHolder.decor.toolbar.isOverflowShowing();
                WindowCallbackWrapper callback = decorHolder.callback;
                // A showing overflow closes the panel. Otherwise the menu opens only if
                // onPreparePanel approves it.
                if (overflowShowing) {
                    callback.onPanelClosed(108, menuModel);
                } else if (callback.onPreparePanel(0, null, menuModel)) {
                    callback.onMenuOpened(108, menuModel);
                }
            }
        }
    }

    @Override
    public boolean openPanel(MenuModel menuModel) {
        // Returns true even when the window has no callback and nothing was notified.
        Window.Callback callback = ((WindowHost) target).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menuModel);
        }
        return true;
    }

    @Override
    public View getChildAt(int i) {
        return ((androidx.recyclerview.widget.a_2) target).v(i);
    }

    @Override
    public int getItemCount() {
        return ((androidx.recyclerview.widget.a_2) target).L();
    }

    @Override
    public int getDecoratedBottomWithMargin(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        // Adds the bottom margin, e.g. 300 + 8 = 308.
        return androidx.recyclerview.widget.a_2.z(view) + marginLayoutParams.bottomMargin;
    }

    /**
     * Builds a store key from a stable class name, so the same class always returns the same
     * instance from the store. For example, a non-array class with no mapped name uses
     * "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus its canonical name.
     */
    public ViewModel createViewModel(Class cls) {
        ClassReference classReference = Reflection.classOf(cls);
        Class jClass = classReference.jClass;
        boolean anonymousClass = jClass.isAnonymousClass();
        String name = null;
        // Local and anonymous classes are left without a name and rejected below.
        if (!anonymousClass && !jClass.isLocalClass()) {
            boolean array = jClass.isArray();
            HashMap kotlinNames = ClassReference.kotlinNames;
            // A primitive component type with a mapped name gets "Array" appended. Any other array
            // becomes "kotlin.Array".
            if (array) {
                Class componentType = jClass.getComponentType();
                if (componentType.isPrimitive()) {
                    String componentName = (String) kotlinNames.get(componentType.getName());
                    if (componentName != null) {
                        name = componentName.concat("Array");
                    }
                }
                if (name == null) {
                    name = "kotlin.Array";
                }
            } else {
                name = (String) kotlinNames.get(jClass.getName());
                if (name == null) {
                    name = jClass.getCanonicalName();
                }
            }
        }
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name);
        return ((ClipDataCompat) target).getOrCreate(classReference, key);
    }

    @Override
    public final void onCodecError(Throwable th) {
        // A MediaCodec.CodecException is reported with code 1, any other throwable with code 0.
        // Both go to the InputBufferOwner held by the DispatchHandler target.
        boolean isCodecError = th instanceof MediaCodec.CodecException;
        DispatchHandler handler = (DispatchHandler) target;
        if (isCodecError) {
            InputBufferOwner owner = (InputBufferOwner) handler.target;
            Throwable codecException = (MediaCodec.CodecException) th;
            owner.reportError(1, codecException.getMessage(), codecException);
        } else {
            ((InputBufferOwner) handler.target).reportError(0, th.getMessage(), th);
        }
    }

    @Override
    public final void sendRequest(Object request, Object listener) {
        ServiceClient client = (RemoteServiceClient) request;
        TaskSource resultListener = (TaskSource) listener;
        TaskCallback callback = new TaskCallback(1, resultListener);
        com.google.android.gms.internal.measurement.x_2 proxy = (ServiceProxy) client.getService();
        ServiceRequest serviceRequest = (ServiceRequest) this.target;
        // Parcels are read back in write order. The callback binder, then the request, then the
        // null binder form the layout the receiving side expects.
        Parcel parcel = proxy.C();
        ParcelWriter.writeBinder(parcel, callback);
        ParcelWriter.writeParcelable(parcel, serviceRequest);
        parcel.writeStrongBinder(null);
        proxy.D(parcel, 2);
    }

    @Override
    public final void onSurfaceRequested(AppUpdateListener appUpdateListener) {
        // All view work below must run on the main thread. Calls from other threads repost this
        // step on the main executor with the same listener and return.
        if (!ThreadUtils.isMainThread()) {
            ContextCompat.getMainExecutor(((PreviewView) this.target).getContext()).execute(new TaskRunnable(this, 4, appUpdateListener));
            return;
        }
        EncoderLogger.logMessage("PreviewView", "Surface requested by Preview.");
        CameraHandle camera = appUpdateListener.camera;
        ((PreviewView) this.target).k = camera.getCameraInfo();
        ViewPortTracker tracker = ((PreviewView) this.target).i;
        Rect rect = camera.getCameraControl().getSensorRect();
        tracker.aspectRatio = new Rational(rect.width(), rect.height());
        // The crop rect is written under the tracker's lock.
        synchronized (tracker) {
            tracker.cropRect = rect;
        }
        appUpdateListener.provide(ContextCompat.getMainExecutor(((PreviewView) this.target).getContext()), new MultiTaskHandler(this, camera, appUpdateListener, 9));
        PreviewView previewView = (PreviewView) this.target;
        PreviewImplementation implementation = previewView.b;
        ImplementationMode mode = previewView.a;
        // The preview implementation is replaced unless it is already a DefaultImplementation and
        // PreviewView.c returns false. When c is true, a FallbackImplementation is used, starting
        // not ready and with an empty pending reference.
        if (!(implementation instanceof DefaultImplementation) || PreviewView.c(appUpdateListener, mode)) {
            PreviewView previewView2 = (PreviewView) this.target;
            PreviewImplementation newImplementation;
            if (PreviewView.c(appUpdateListener, previewView2.a)) {
                PreviewView previewView3 = (PreviewView) this.target;
                FallbackImplementation fallback = new FallbackImplementation(previewView3, previewView3.d);
                newImplementation = fallback;
                fallback.ready = false;
                fallback.pendingReference = new AtomicReference<>();
            } else {
                PreviewView previewView3 = (PreviewView) this.target;
                newImplementation = new DefaultImplementation(previewView3, previewView3.d);
            }
            previewView2.b = newImplementation;
        }
        // Must follow the replacement above: the observer is built with the implementation chosen
        // there.
        PreviewView previewView4 = (PreviewView) this.target;
        StreamStateObserver stateObserver = new StreamStateObserver(camera.getCameraInfo(), previewView4.f, previewView4.b);
        ((PreviewView) this.target).g.set(stateObserver);
        camera.getCameraState().addObserver(ContextCompat.getMainExecutor(((PreviewView) this.target).getContext()), stateObserver);
        ((PreviewView) this.target).b.onSurfaceRequested(appUpdateListener, new MultiTaskHandler(this, stateObserver, camera, 10));
        PreviewView previewView5 = (PreviewView) this.target;
        // The child view is added only when not already attached, since adding a view that already
        // has a parent throws.
        if (previewView5.indexOfChild(previewView5.c) == -1) {
            PreviewView previewView6 = (PreviewView) this.target;
            previewView6.addView(previewView6.c);
        }
    }

    /**
     * Synchronized with the emptiness check in the constructor. commit writes synchronously before
     * returning.
     */
    public synchronized void clearAll() {
        ((SharedPreferences) target).edit().clear().commit();
    }

    private final void noopMenu(MenuModel menu) {}

    @Override
    public boolean onNavigationItemSelected(MenuModel menu, MenuItem menuItem) {
        switch (kind) {
            case 5 -> {
                BottomNavigationView bottomNavigationView = (BottomNavigationView) this.target;
                NavigationListener listener = bottomNavigationView.e;
                if (listener == null) return false;

                ApiResponseHandler adapter = (ApiResponseHandler) listener;
                // MainActivity.currentSection holds the current tab's name and must not be null,
                // because `str.equals` runs on it. Each branch writes its tab name only after its
                // transaction is committed.
                String str = MainActivity.currentSection;
                MainActivity mainActivity = adapter.activity;
                int itemId = menuItem.getItemId();
                FragmentManager manager2 = mainActivity.fragmentManager;

                if (itemId == R.id.mainCartBottomButton) {
                    if (str.equals("Cart")) return true;
                    AppUtils.resetSearch(mainActivity.getBinding());
                    unnamed.AppUtils.resetSearchState();
                    // Drops cached cart data so the cart fragment rebuilds it.
                    CartFragment2.cachedSummary = null;
                    CartFragment2.popularList = null;

                    FragmentTransaction transaction = manager2.beginTransaction();
                    transaction.setTransition(4097);
                    transaction.replace(R.id.mainContainer, mainActivity.cartFragment, null);
                    transaction.addToBackStack("Cart Fragment");
                    transaction.commit();
                    MainActivity.currentSection = "Cart";
                    return false;

                } else if (itemId == R.id.mainCatalogBottomButton) {
                    if (str.equals("Catalog")) return true;
                    CatalogFragment2.lastRequestUrl = "";
                    unnamed.AppUtils.resetCatalogFilters();
                    AppUtils.resetSearch(mainActivity.getBinding());

                    FragmentTransaction transaction2 = manager2.beginTransaction();
                    transaction2.setTransition(4097);
                    transaction2.replace(R.id.mainContainer, MainActivity.emptyFragment, null);
                    transaction2.addToBackStack("Catalog Fragment");
                    transaction2.commit();
                    MainActivity.currentSection = "Catalog";
                    return false;

                } else if (itemId == R.id.mainDrugstoreBottomButton) {
                    if (str.equals("DrugStore")) return true;
                    DrugstoreListFragment2.requestUrl = "";
                    DrugstoreListFragment2.lastRequestUrl = "";
                    AppUtils.resetSearch(mainActivity.getBinding());

                    FragmentTransaction transaction3 = manager2.beginTransaction();
                    transaction3.setTransition(4097);
                    // Also tagged "DrugStoreMain", so this fragment can be looked up by tag.
                    transaction3.replace(R.id.mainContainer, mainActivity.promoFragment, "DrugStoreMain");
                    transaction3.addToBackStack("DrugStoreMain");
                    transaction3.commit();
                    MainActivity.currentSection = "DrugStore";
                    return false;

                } else if (itemId == R.id.mainHomeBottomButton) {
                    if (str.equals("Home")) return true;
                    AppUtils.resetSearch(mainActivity.getBinding());

                    FragmentTransaction transaction4 = manager2.beginTransaction();
                    transaction4.setTransition(4097);
                    transaction4.replace(R.id.mainContainer, mainActivity.homeFragment, null);
                    transaction4.addToBackStack("Home Fragments");
                    transaction4.commit();
                    MainActivity.currentSection = "Home";
                    return false;

                } else if (itemId == R.id.mainAccountBottomButton) {
                    if (str.equals("Account")) return true;
                    // Logged-in users get the virtual card screen, others the account screen. The
                    // back stack name follows the same check.
                    mainActivity.currentFragment = AppUtilsKt.isUserLoggedIn(mainActivity)
                            ? new VirtualCardFragment()
                            : new AccountFragment();
                    String tag = AppUtilsKt.isUserLoggedIn(mainActivity) ? "AccountAuthFragment" : "AccountFragment";
                    AppUtils.resetSearch(mainActivity.getBinding());
                    FragmentTransaction transaction5 = manager2.beginTransaction();
                    transaction5.setTransition(4097);
                    BaseFragment frag = mainActivity.currentFragment;
                    Objects.requireNonNull(frag);
                    transaction5.replace(R.id.mainContainer, frag, null);
                    transaction5.addToBackStack(tag);
                    transaction5.commit();
                    MainActivity.currentSection = "Account";
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void onSuccess(Object obj) {
    }

    @Override
    public Object construct() {
        // kind 9: `target` is a Type and an empty EnumSet is built. Any other kind: `target` is a
        // no-argument Constructor.
        switch (kind) {
            case 9 -> {
                Type type = (Type) target;
                // A raw EnumSet, or an element type that is not a plain Class such as a wildcard
                // or type variable, throws JsonIOException. For example, EnumSet<Color> yields an
                // empty EnumSet of Color.
                if (!(type instanceof ParameterizedType)) {
                    throw new JsonIOException("Invalid EnumSet type: " + type.toString());
                }
                Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (!(type2 instanceof Class)) {
                    throw new JsonIOException("Invalid EnumSet type: " + type.toString());
                }
                return EnumSet.noneOf((Class) type2);
            }
            default -> {
            }
        }

        Constructor constructor = (Constructor) target;
        try {
            // A null argument array means no arguments.
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describe(constructor) + "' with no args", e);
        } catch (InvocationTargetException e2) {
            // Passes the constructor's own exception as the cause, not the reflective wrapper.
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describe(constructor) + "' with no args", e2.getCause());
        } catch (IllegalAccessException e3) {
            RecordHelper recordHelper = ReflectionUtils.recordHelper;
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
        }
    }

}
