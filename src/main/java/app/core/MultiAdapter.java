/*
 * Packs many unrelated callback roles into one class. The integer type set at construction picks
 * the behavior, and the untyped target field holds the delegate that each role casts to.
 * Constructors either store a given target or build one: a gesture detector, text helper, idle
 * connection pool, loader cache, latch or deque. Methods cover AES-GCM encryption with a shared
 * key store, a bounded object pool, location requests, stream-sharing config, image reader
 * forwarding, loader building, future completion, activity-recognition smoothing, measurement
 * upload results and log dispatch. Each method expects target to be the type it casts to; an
 * instance built for another role fails with ClassCastException.
 */
package app.core;
import androidx.core.util.Preconditions;
import kotlin.jvm.internal.Intrinsics;
import app.cart.DrugstoreViewHolder;

import measurement.AppMeasurementImpl;
import measurement.ErrorReporter;
import measurement.EventSender;
import measurement.LogChannel;
import measurement.LogDispatcher;
import measurement.LoggerInstance;
import measurement.MeasurementComponent;
import measurement.MeasurementStore;
import measurement.NetworkMonitor;
import measurement.ServiceState;
import measurement.ProductItemViewHolder;
import measurement.TimestampPref;

import app.cart.CardViewHolder;
import camera.ConfigOption;
import camera.ConfigSource;
import camera.FrameReader;
import camera.FrameTags;
import camera.FrozenConfig;
import app.catalog.ItemOpener;
import camera.MutableConfig;
import camera.TransportBackend;
import camera.UseCaseSettings;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Size;
import android.view.GestureDetector;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.entity.activity.ActivityRecognitionResult;
import com.huawei.hms.location.entity.activity.DetectedActivity;
import com.huawei.location.base.activity.callback.ARCallback;

import app.catalog.MultiTask;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.crypto.spec.GCMParameterSpec;

import app.helpers.ByteArrays;

import accessibility.ViewCommand;
import activity.ActivityTracker;
import api.ApiConnection;
import api.ApiDescriptor;
import callbacks.TaskCallback;
import cipher.CipherAlgorithm;
import cipher.CipherOperation;
import client.ApiCall;
import client.ApiClientCallbacks;
import client.ApiClientState;
import client.ConnectingState;
import app.camera.ImageInfoAdapter;
import app.camera.KeyGenSpec;
import common.TargetOptions;
import completion.CompletionListener;
import completion.ResultCompleter;
import config.CipherSettings;
import connection.ConnectionState;
import crypto.CryptoException;
import crypto.CryptoParamException;
import futures.ChainedFuture;
import futures.CombinedFuture;
import futures.FutureResultCallback;
import unnamed.InstanceProvider;
import keystore.KeyStoreHelper;
import loaders.CacheBackedLoader;
import loaders.CompositeLoader;
import loaders.DataLoader;
import loaders.LoadRequest;
import loaders.LoaderCache;
import loaders.LoaderFactory;
import loaders.ResourceDataLoader;
import loaders.UriFetcherFactory;
import logging.DebugLog;
import modules.AppModule;
import network.IdleConnectionPool;
import pool.PooledItem;
import sharing.ImmutableFrameInfo;
import sharing.SharedStream;
import sharing.StreamSharingSettings;
import storage.SecureStorageException;
import support.EditTextHelper;
import support.SecureLog;
import tasks.CancelCallback;
import tasks.FailureCallback;
import unnamed.SuccessCallback;
import text.Texts;
import ui.Describable;
import ui.HostFragment;
import ui.ReaderWrapper;
import views.ViewHelper;
import wrappers.WrappedLoader;
import app.app.wrapper.TaggedWrapper;

/**
 * Declares every callback interface at once. Only the methods that match how an instance was built
 * work, since each one casts target to its own expected type.
 */
public final class MultiAdapter implements FutureResultCallback, ProductItemViewHolder, ErrorReporter, FrameReader, LoaderFactory, UriFetcherFactory, TaskCallback, ARCallback, CompletionListener, SuccessCallback, FailureCallback, CancelCallback, Describable, ViewCommand, CardViewHolder, ApiClientCallbacks, InstanceProvider {
    /**
     * Role code read by the multi-role methods: buildLoader checks 7, 8 and 9, attachCompleter
     * checks 15, onSuccess checks 0 and toString checks 20. The dedicated constructors set 17, 22,
     * 24 and 26.
     */
    public final int type;
    // Delegate whose type depends on {@link #type}.
    public Object target;
    /**
     * Shared key store used by ensureRootKey, encrypt and decrypt. It must be assigned before any
     * of them runs, or the first dereference throws NullPointerException.
     */
    public static KeyStoreHelper keyStore;
    /**
     * Shared instance with type 14 and no target, built through the constructor that ignores its
     * boolean.
     */
    public static final MultiAdapter defaultInstance = new MultiAdapter(14, false);
    /**
     * Class-wide lock, so encrypt and decrypt on any instance run one at a time against the shared
     * key store.
     */
    public static final Object cipherLock = new Object();

    /**
     * General constructor that stores the role code and its delegate as given; FrameTaskRunner,
     * for example, passes 0 and the submitted frame.
     */
    public MultiAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Gesture role (type 17), wrapping a new GestureDetector built with a null third argument.
     */
    public MultiAdapter(Context context, GestureDetector.OnGestureListener listener) {
        this.type = 17;
        this.target = new GestureDetector(context, listener, null);
    }
    /**
     * Text role (type 26), wrapping the edit text in a helper.
     */
    public MultiAdapter(EditText text) {
        this.type = 26;
        this.target = new EditTextHelper(text);
    }

    /**
     * Role with no delegate: target stays null and the boolean is ignored.
     */
    public MultiAdapter(int type, boolean unused) {
        this.type = type;
    }
    /**
     * Behaves like the general constructor; the third argument is not stored.
     */
    public MultiAdapter(Object target, int type, Object extra) {
        this.type = type;
        this.target = target;
    }

    /**
     * Connection pool role (type 22), passing maxIdle, keepAlive and its unit through to the pool.
     */
    public MultiAdapter(int maxIdle, long keepAlive, TimeUnit unit) {
        this.type = 22;
        this.target = new IdleConnectionPool(maxIdle, keepAlive, unit);
    }

    /**
     * Stream-sharing config role (type 24). It keeps the given mutable config as target and
     * normalizes it in place, so the caller's config object is changed.
     */
    public MultiAdapter(MutableConfig config) {
        this.type = 24;
        this.target = config;
        ConfigOption classOption = TargetOptions.TARGET_CLASS;
        Object targetName = null;
        Object targetClass = null;
        // retrieve throws IllegalArgumentException when the option is absent; that case is treated
        // as an unset option and leaves null.
        try {
            targetClass = config.retrieve(classOption);
        } catch (IllegalArgumentException ignored) {}
        Class cls = (Class) targetClass;
        // An absent target class is accepted and filled in below; any class other than
        // SharedStream rejects the config.
        if (cls != null && !cls.equals(SharedStream.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
        }
        ItemOpener captureType = ItemOpener.STREAM_SHARING;
        ConfigOption captureOption = UseCaseSettings.CAPTURE_TYPE;
        ((MutableConfig) this.target).insert(captureOption, captureType);
        ConfigOption targetClassOption = TargetOptions.TARGET_CLASS;
        MutableConfig mutableConfig = (MutableConfig) this.target;
        mutableConfig.insert(targetClassOption, SharedStream.class);
        ConfigOption nameOption = TargetOptions.TARGET_NAME;
        try {
            targetName = mutableConfig.retrieve(nameOption);
        } catch (IllegalArgumentException ignored) {}
        // A name already in the config is kept. Otherwise a unique one is built from the canonical
        // class name, a dash and a random UUID.
        if (targetName == null) {
            String name = SharedStream.class.getCanonicalName() + "-" + UUID.randomUUID();
            mutableConfig.insert(TargetOptions.TARGET_NAME, name);
        }
    }

    /**
     * Builds the delegate from the code alone: 7 gives a loader cache, 12 a tagged wrapper and 18
     * a latch. Any other code gives an empty deque, which obtain and release use as the object
     * pool.
     */
    public MultiAdapter(int type) {
        this.type = type;
        switch (type) {
            case 7:
                this.target = new LoaderCache(7);
                return;
            case 12:
                this.target = new TaggedWrapper(9);
                return;
            case 18:
                // With a count of 1, the first countDown from onSuccess, signal or onFailure
                // releases every waiter.
                this.target = new CountDownLatch(1);
                return;
            default:
                this.target = new ArrayDeque<>();
                return;
        }
    }

    @Override
    public Object get() {
        // Provider role: returns the package name of the module's context. A null name is not
        // returned; requireNonNull throws NullPointerException with the message below.
        String packageName = ((Context) ((AppModule) this.target).context).getPackageName();
        Objects.requireNonNull(packageName, "Cannot return null from a non-@Nullable @Provides method");
        return packageName;
    }

    public static DrugstoreViewHolder createSession(Frame image) {
        // Wraps a frame with its width and height and with immutable info that carries only its
        // timestamp and empty tags. A null frame gives null, so the reader methods pass "no frame"
        // straight through.
        return image == null ? null : new DrugstoreViewHolder(image, new Size(image.getWidth(), image.getHeight()), new ImageInfoAdapter(new ImmutableFrameInfo(null, FrameTags.EMPTY, image.getInfo().getTimestamp())));
    }

    /**
     * Can be called repeatedly: it checks for the 256-bit root key alias and creates it only when
     * missing. Key store failures are logged and rethrown as SecureStorageException with the
     * cause's message.
     */
    public void ensureRootKey() throws SecureStorageException {
        boolean exists;
        try {
            exists = keyStore.containsAlias("ucs_aes_alias_rootKey");
        } catch (CryptoException ex) {
            SecureLog.error("KeyStoreManager", Texts.builder("containsAlias failed, ").append(ex.getMessage()).toString());
            throw new SecureStorageException(Texts.builder("containsAlias failed , exception ").append(ex.getMessage()).toString());
        }
        if (exists) {
            SecureLog.info("KeyStoreManager", "the alias exists");
            return;
        }
        try {
            keyStore.generateKey(new KeyGenSpec("ucs_aes_alias_rootKey", 256, 1));
            return;
        } catch (CryptoException ex) {
            SecureLog.error("KeyStoreManager", Texts.builder("generateKeyPair failed, ").append(ex.getMessage()).toString());
            throw new SecureStorageException(Texts.builder("generateKeyPair failed , exception ").append(ex.getMessage()).toString());
        }
    }

    /**
     * Decrypts with AES-GCM under the shared key store's key, using target as the IV. The instance
     * must hold a non-empty byte array as target, and it must be the same IV that encrypt used for
     * this data.
     */
    public byte[] decrypt(byte[] data) throws SecureStorageException {
        byte[] result;
        synchronized (cipherLock) {
            byte[] iv = (byte[]) this.target;
            // A missing or empty IV is rejected before the key store is touched.
            if (iv == null || iv.length <= 0) {
                throw new SecureStorageException("iv must be set before AES decrypt");
            }
            try {
                int providerType = keyStore.providerType;
                CipherAlgorithm.forFamily("AES");
                CipherAlgorithm algorithm = CipherAlgorithm.AES_GCM;
                Key key = keyStore.getKey();
                byte[] ivBytes = (byte[]) this.target;
                AlgorithmParameterSpec spec;
                switch (algorithm) {
                    case AES_GCM:
                        // The only spec built is GCM with a 128-bit tag length over the IV bytes.
                        spec = new GCMParameterSpec(128, ByteArrays.copy(ivBytes));
                        break;
                    default:
                        throw new CryptoParamException("unsupported cipher alg");
                }
                // A missing key stops the operation before any cipher operation is built.
                if (key == null) {
                    throw new CryptoParamException("key | parameterSpec cannot be null");
                }
                CipherSettings settings = new CipherSettings(1);
                settings.algorithm = algorithm;
                CipherOperation operation = new CipherOperation(providerType, key, settings, spec, 0);
                // The input is set directly on the operation's input field, whereas encrypt passes
                // it through from(data).
                operation.input.data = ByteArrays.copy(data);
                result = operation.to();
            } catch (CryptoException ex) {
                SecureLog.error("KeyStoreManager", "AES doDecrypt failed, " + ex.getMessage());
                throw new SecureStorageException("AES doDecrypt failed , exception " + ex.getMessage());
            }
        }
        return result;
    }

    /**
     * Counterpart of decrypt with the same IV rule, key and GCM spec, all under the same lock. GCM
     * needs the same IV to decrypt what this returns.
     */
    public byte[] encrypt(byte[] data) throws SecureStorageException {
        byte[] result;
        synchronized (cipherLock) {
            byte[] iv = (byte[]) this.target;
            if (iv == null || iv.length <= 0) {
                throw new SecureStorageException("iv must be set before AES encrypt");
            }
            try {
                int providerType = keyStore.providerType;
                CipherAlgorithm.forFamily("AES");
                CipherAlgorithm algorithm = CipherAlgorithm.AES_GCM;
                Key key = keyStore.getKey();
                byte[] ivBytes = (byte[]) this.target;
                AlgorithmParameterSpec spec;
                switch (algorithm) {
                    case AES_GCM:
                        spec = new GCMParameterSpec(128, ByteArrays.copy(ivBytes));
                        break;
                    default:
                        throw new CryptoParamException("unsupported cipher alg");
                }
                if (key == null) {
                    throw new CryptoParamException("key | parameterSpec cannot be null");
                }
                CipherSettings settings = new CipherSettings(1);
                settings.algorithm = algorithm;
                CipherOperation operation = new CipherOperation(providerType, key, settings, spec, 1);
                operation.from(data);
                result = operation.to();
            } catch (CryptoException ex) {
                SecureLog.error("KeyStoreManager", "AES doEncrypt failed, " + ex.getMessage());
                throw new SecureStorageException("AES doEncrypt failed , exception " + ex.getMessage());
            }
        }
        return result;
    }

    /**
     * Pool role: takes an item from the deque, or makes a new one when the deque is empty. Locking
     * on the deque keeps obtain and release consistent across threads.
     */
    public PooledItem obtain() {
        PooledItem item;
        synchronized ((ArrayDeque) this.target) {
            item = (PooledItem) ((ArrayDeque) this.target).poll();
        }
        return item == null ? new PooledItem() : item;
    }

    /**
     * Returns an item to the pool only while fewer than 10 are held, so the pool never grows past
     * 10. With 10 already stored, the item is dropped.
     */
    public void release(PooledItem item) {
        synchronized ((ArrayDeque) this.target) {
            if (((ArrayDeque) this.target).size() < 10) {
                ((ArrayDeque) this.target).offer(item);
            }
            return;
        }
    }

    /**
     * Builds a platform LocationRequest by reflection and registers the listener with the
     * LocationManager held in target. Any reflection failure is thrown to the caller rather than
     * logged.
     */
    public void requestLocationByNative(LocationListener listener, LocationRequest request, String provider, long minTime, float minDistance)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException {
        DebugLog.info("NativeNetworkProvider", "requestLocationByNative begin: " + request.toString());
        Class requestClass = Class.forName("android.location.LocationRequest");
        // This instance only serves as the receiver when the create method is invoked below.
        Object template = requestClass.newInstance();
        Class<Long> longType = long.class;
        Method create = requestClass.getMethod("createFromDeprecatedProvider", String.class, longType, float.class, boolean.class);
        Method setFastestInterval = requestClass.getMethod("setFastestInterval", longType);
        Method setExpireAt = requestClass.getMethod("setExpireAt", longType);
        Class<Integer> intType = int.class;
        Method setNumUpdates = requestClass.getMethod("setNumUpdates", intType);
        // The calls run inside out: create from provider, minTime and minDistance with a false
        // flag, then apply the request's expiry time, update count and fastest interval, then the
        // provider. Each setter's return value is the receiver for the next call.
        Object withProvider = requestClass.getMethod("setProvider", String.class)
                .invoke(setFastestInterval.invoke(setNumUpdates.invoke(setExpireAt.invoke(create.invoke(template, provider, minTime, minDistance, Boolean.FALSE),
                request.getExpirationTime()), request.getNumUpdates()), request.getFastestInterval()), provider);
        // The given request's priority becomes the platform request's quality.
        Object nativeRequest = requestClass.getMethod("setQuality", intType).invoke(withProvider, request.getPriority());
        Method requestUpdates = LocationManager.class
                .getMethod("requestLocationUpdates", requestClass, LocationListener.class, Looper.class);
        Object[] args = {nativeRequest, listener, Looper.getMainLooper()};
        // Updates are delivered on the main looper.
        requestUpdates.invoke((LocationManager) this.target, args);
    }

    /**
     * Registers the listener through the public requestLocationUpdates API on the main looper.
     * Failures are not thrown; one error line names the kind of failure: security, illegal
     * argument or other.
     */
    public void requestLocationByApi(String provider, long minTime, float minDistance, LocationListener listener) {
        DebugLog.info("NativeNetworkProvider",
                "requestLocationByAPI: provider: " + provider + ", minTime: " + minTime + ", minDistance: " + minDistance);
        String message = "deratedRequest other exception";
        try {
            ((LocationManager) this.target).requestLocationUpdates(provider, minTime, minDistance, listener, Looper.getMainLooper());
            return;
        } catch (SecurityException ex) {
            message = "deratedRequest SecurityException";
        } catch (IllegalArgumentException ex) {
            message = "deratedRequest IllegalArgumentException";
        } catch (Exception ignored) {}
        DebugLog.error("LocationManagerAdapter", message);
    }

    @Override
    public UseCaseSettings createRequestHandler() {
        // Snapshots the config normalized by the config constructor into stream-sharing settings.
        return new StreamSharingSettings(FrozenConfig.copyOf((MutableConfig) this.target));
    }

    @Override
    public Frame getFrame() {
        // Reader role: forwards to the wrapped reader and passes any frame through createSession,
        // so a null frame stays null.
        return createSession(((ReaderWrapper) this.target).getFrame());
    }

    @Override
    public int getHeight() {
        return ((ReaderWrapper) this.target).getHeight();
    }

    @Override
    public Frame getOutputFrame() {
        return createSession(((ReaderWrapper) this.target).getOutputFrame());
    }

    @Override
    public ConfigSource getConfig() {
        // Returns the config role's own mutable config, not the frozen copy made in
        // createRequestHandler.
        return (MutableConfig) this.target;
    }

    @Override
    public int getFormat() {
        return ((ReaderWrapper) this.target).getFormat();
    }

    @Override
    public com.bumptech.glide.load.data.e createUriFetcher(Uri uri) {
        // Builds a fetcher for the uri over the content resolver held in target.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 0);
    }

    @Override
    public DataLoader buildLoader(LoadRequest loadRequest) {
        // Chooses the loader by type. 7 wraps the loader cache, 8 pairs the resources with the
        // request's Uri-to-InputStream loader, and 9 builds a composite over this factory. Every
        // other type wraps the tagged wrapper, which is the delegate the type-12 constructor
        // creates.
        switch (this.type) {
            case 7:
                LoaderCache engine = (LoaderCache) this.target;
                return new CacheBackedLoader(1, engine);
            case 8:
                DataLoader dataLoader = loadRequest.build(Uri.class, InputStream.class);
                Resources resources = (Resources) this.target;
                return new ResourceDataLoader(resources, dataLoader);
            case 9:
                return new CompositeLoader(this);
        }
        return new WrappedLoader((TaggedWrapper) this.target);
    }

    @Override
    public Object attachCompleter(ResultCompleter completer) {
        // Stores the completer on the future held in target, only once: a second attach fails
        // checkState with IllegalStateException. Type 15 expects a chained future and every other
        // type a combined future. The returned string is a label for the completer.
        switch (this.type) {
            case 15: {
                ChainedFuture future = (ChainedFuture) this.target;
                Preconditions.checkState(future.completer == null, "The result can only set once!");
                future.completer = completer;
                return "FutureChain[" + future + "]";
            }
            default: {
                CombinedFuture future = (CombinedFuture) this.target;
                Preconditions.checkState(future.completer == null, "The result can only set once!");
                future.completer = completer;
                // Unlike the chained case, this label describes the adapter through toString, not
                // the future.
                return "ListFuture[" + this + "]";
            }
        }
    }

    @Override
    public int getRotation() {
        return ((ReaderWrapper) this.target).getRotation();
    }

    @Override
    public int getWidth() {
        return ((ReaderWrapper) this.target).getWidth();
    }

    @Override
    public void onSuccess(Object result) {
        // Type 0, the callback FrameTaskRunner attaches, ignores the result; every other type
        // releases the latch held in target.
        switch (type) {
            case 0:
                Void unused = (Void) result;
                return;
            default:
                ((CountDownLatch) this.target).countDown();
        }
    }

    @Override
    public void onStatus(int cause) {
    }

    @Override
    public Surface getSurface() {
        return ((ReaderWrapper) this.target).getSurface();
    }

    @Override
    public void signal() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void logErrorEvent(String origin, Bundle bundle) {
        // Only a null or empty origin is logged, as an auto-origin _err event stamped with the
        // current time; a non-empty origin throws IllegalStateException.
        if (!TextUtils.isEmpty(origin)) {
            EventSender emailManager = (EventSender) this.target;
            throw new IllegalStateException("Unexpected call on client side");
        } else {
            EventSender emailManager = (EventSender) this.target;
            emailManager.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityRecognition(ActivityRecognitionResult activityRecognitionResult) {
        // Smooths activity results into a stable status in the tracker. A new status is reported
        // only after repeated agreeing results, so a single noisy reading does not flip it.
        List<DetectedActivity> activities = activityRecognitionResult.getProbableActivities();
        ActivityTracker activityState = (ActivityTracker) this.target;
        if (activities == null) {
            DebugLog.error("ATProvider", "detectedActivities is null.");
        } else {
            // Finds the most confident activity while skipping type 2. The strict greater-than
            // keeps the first of equally confident entries, and with no candidates the result
            // stays -1.
            int detectedType = -1;
            int confidence = -1;

            for (int index = 0; index < activities.size(); ++index) {
                if (activities.get(index).getType() != 2 && activities.get(index).getConfidence() > confidence) {
                    detectedType = activities.get(index).getType();
                    confidence = activities.get(index).getConfidence();
                }
            }

            LogFormat.appendAndLog(LogFormat.build(detectedType, " GET NEW RESULT : ", " currentStatus is : "), activityState.currentStatus, "ATProvider");
            activityState.lastResult = detectedType;
            int current = activityState.currentStatus;
            // -2 means no status yet, so the first result is adopted and reported at once with
            // code 1.
            if (current == -2) {
                activityState.currentStatus = detectedType;
                activityState.report(detectedType, 1);
            } else if (detectedType == current) {
                // A matching result during a change counts toward stability; after 10 such results
                // the change counters are cleared.
                if (activityState.changing != 0 && ++activityState.stableCount >= 10) {
                    activityState.changing = 0;
                    activityState.changeCount = 0;
                    activityState.pendingCount = 0;
                    activityState.stableCount = 0;
                }
            } else {
                // A differing result counts as a change. For example, with status 3 and result 4,
                // changeCount rises by one, and only a real pending value (not -2 or -1) takes
                // part in the counting below.
                int changes = ++activityState.changeCount;
                activityState.changing = 1;
                int pending = activityState.pendingStatus;
                if (pending != -2 && pending != -1) {
                    // On exactly the 10th differing result, the old status is reported with code 2
                    // and cleared to -1.
                    if (changes == 10 && current != -1) {
                        activityState.report(current, 2);
                        activityState.currentStatus = -1;
                    }

                    // Counts consecutive results equal to the pending value; a different result
                    // becomes the new pending value and restarts the count at 1.
                    if (activityState.lastResult == activityState.pendingStatus) {
                        ++activityState.pendingCount;
                    } else {
                        activityState.pendingStatus = activityState.lastResult;
                        activityState.pendingCount = 1;
                    }

                    // Ten agreeing results promote the pending value: the counters reset, it
                    // becomes the current status, pending drops to -1, and it is reported with
                    // code 1.
                    if (activityState.pendingCount >= 10) {
                        activityState.changing = 0;
                        activityState.changeCount = 0;
                        activityState.pendingCount = 0;
                        activityState.stableCount = 0;
                        activityState.currentStatus = activityState.pendingStatus;
                        activityState.pendingStatus = -1;
                        activityState.report(activityState.currentStatus, 1);
                    }
                } else {
                    // With no pending value, the result is only stored as pending; counting starts
                    // from the next differing result.
                    activityState.pendingStatus = detectedType;
                }
            }

        }
    }

    @Override
    public void onRequestCompleted(ConnectionState result, ApiDescriptor api, boolean optional) {
    }

    @Override
    public void onUploadResponse(String url, int status, IOException error, byte[] body, Map headers) {
        // Measurement upload completion, which must run on the worker thread. On 200 or 204 with
        // no error, it deletes the uploaded queue rows in one transaction and may start the next
        // upload. Otherwise it records failure times and marks the rows as failed.
        ServiceState state = (ServiceState) this.target;
        state.worker().checkOnWorkerThread();
        state.ensureInitialized();

        try {
            byte[] response;
            // A null body is treated as empty so its length can still be logged.
            if (body == null) {
                response = new byte[0];
            } else {
                response = body;
            }

            // The pending row ids are taken and cleared up front, so they belong to this response
            // alone; checkNotNull throws if none were pending.
            ArrayList rowIds = state.pendingRowIds;
            Intrinsics.checkNotNull(rowIds);
            state.pendingRowIds = null;
            checkStatus: {
                // Only 200 and 204 can reach the success path. Any other status, or a non-null
                // error, falls through to the failure handling below.
                if (status != 200) {
                    if (status != 204) {
                        break checkStatus;
                    }
                    status = 204;
                }

                if (error == null) {
                    try {
                        TimestampPref lastUpload = state.prefs.lastUploadTime;
                        lastUpload.set(System.currentTimeMillis());
                        // A successful upload resets the last-failure time to 0 and recomputes the
                        // upload alarm.
                        state.prefs.lastFailedUploadTime.set(0L);
                        state.updateUploadAlarm();
                        state.logger().verbose.logArgs(status, response.length, "Successful upload. Got network response. code, size");
                        MeasurementStore store = state.store;
                        ServiceState.checkRegistered(store);
                        // All row deletes share one transaction. endTransaction runs in the
                        // finally block, so the transaction is closed even when a delete throws.
                        store.beginTransaction();

                        try {
                            Iterator iterator = rowIds.iterator();

                            while (iterator.hasNext()) {
                                Long rowId = (Long) iterator.next();

                                try {
                                    MeasurementStore queueStore = state.store;
                                    ServiceState.checkRegistered(queueStore);
                                    long id = rowId;
                                    queueStore.checkOnWorkerThread();
                                    queueStore.checkInitialized();
                                    SQLiteDatabase database = queueStore.getDatabase();
                                    String[] selectionArgs = new String[]{String.valueOf(id)};

                                    try {
                                        // Each id must delete exactly one row; any other count is
                                        // raised as an SQLiteException.
                                        if (database.delete("queue", "rowid=?", selectionArgs) != 1) {
                                            throw new SQLiteException("Deleted fewer rows from queue than expected");
                                        }
                                    } catch (SQLiteException deleteError) {
                                        LoggerInstance logger = ((AppMeasurementImpl) queueStore.service).logger;
                                        AppMeasurementImpl.checkInitialized(logger);
                                        logger.error.logArg(deleteError, "Failed to delete a bundle in a queue table");
                                        throw deleteError;
                                    }
                                } catch (SQLiteException queueError) {
                                    // A failed delete is tolerated only for ids listed in
                                    // retryRowIds. Any other failure leaves the loop before
                                    // setTransactionSuccessful and is caught below.
                                    ArrayList retryRowIds = state.retryRowIds;
                                    if (retryRowIds == null || !retryRowIds.contains(rowId)) {
                                        throw queueError;
                                    }
                                }
                            }

                            MeasurementStore successStore = state.store;
                            ServiceState.checkRegistered(successStore);
                            successStore.setTransactionSuccessful();
                        } finally {
                            MeasurementStore endStore = state.store;
                            ServiceState.checkRegistered(endStore);
                            endStore.endTransaction();
                        }

                        state.retryRowIds = null;
                        NetworkMonitor networkMonitor = state.networkMonitor;
                        ServiceState.checkRegistered(networkMonitor);
                        // With a connection and more data pending, the next upload starts at once;
                        // otherwise the scheduled time is cleared to -1 and the alarm recomputed.
                        if (networkMonitor.isNetworkConnected() && state.hasPendingUploads()) {
                            state.uploadData();
                        } else {
                            state.scheduledUploadTime = -1L;
                            state.updateUploadAlarm();
                        }

                        state.uploadDisabledAt = 0L;
                        return;
                    } catch (SQLiteException databaseError) {
                        state.logger().error.logArg(databaseError, "Database error while trying to delete uploaded bundles");
                        // A database error stamps uploadDisabledAt with elapsed realtime, while
                        // the success path resets it to 0.
                        state.uploadDisabledAt = SystemClock.elapsedRealtime();
                        state.logger().verbose.logArg(state.uploadDisabledAt, "Disable upload, time");
                        return;
                    }
                }
            }

            state.logger().verbose.logArgs(status, error, "Network upload failed. Will retry later. code, error");
            TimestampPref failedUpload = state.prefs.lastFailedUploadTime;
            failedUpload.set(System.currentTimeMillis());
            // 503 and 429 also record a server-error time, on top of the failure time.
            if (status == 503 || status == 429) {
                TimestampPref serverError = state.prefs.lastServerErrorTime;
                serverError.set(System.currentTimeMillis());
            }

            MeasurementStore store = state.store;
            ServiceState.checkRegistered(store);
            // The row ids taken above go back to the store as failed uploads.
            store.markFailedUploads(rowIds);
            state.updateUploadAlarm();
        } finally {
            // On every path, including exceptions, the uploading flag is cleared and the finish
            // hook runs.
            state.uploading = false;
            state.onUploadFinished();
        }
    }

    @Override
    public void addListener(TransportBackend callback, Executor executor) {
        // Wraps the callback in a handler bound to this adapter with code 3, then registers it on
        // the wrapped reader.
        MultiCallbackHandler navigationCallback = new MultiCallbackHandler(this, 3, callback);
        ((ReaderWrapper) this.target).addListener(navigationCallback, executor);
    }

    @Override
    public void close() {
        ((ReaderWrapper) this.target).close();
    }

    @Override
    public void closeQuietly(Throwable throwable) {
        ((Frame) this.target).close();
    }

    public void dispatchEvent(int i, String block, List list, boolean buffer, boolean reset) {
        // Maps the 1-based level i to one of the service's logger channels, then logs block with
        // list items as arguments. For example, i=2 with buffer false and reset true picks the
        // error channel, i=5 with buffer true picks remote warning, and i=3 falls to info.
        MeasurementComponent component = (LogDispatcher) this.target;
        LogChannel logger3;
        switch (i - 1) {
            case 0: {
                LoggerInstance logger = ((AppMeasurementImpl) component.service).logger;
                AppMeasurementImpl.checkInitialized(logger);
                logger3 = logger.debug;
                break;
            }
            case 1:
                if (buffer) {
                    LoggerInstance logger = ((AppMeasurementImpl) component.service).logger;
                    AppMeasurementImpl.checkInitialized(logger);
                    logger3 = logger.remoteError;
                } else if (!reset) {
                    LoggerInstance logger = ((AppMeasurementImpl) component.service).logger;
                    AppMeasurementImpl.checkInitialized(logger);
                    logger3 = logger.unreportedError;
                } else {
                    LoggerInstance logger = ((AppMeasurementImpl) component.service).logger;
                    AppMeasurementImpl.checkInitialized(logger);
                    logger3 = logger.error;
                }
                break;
            case 3: {
                LoggerInstance logger = ((AppMeasurementImpl) component.service).logger;
                AppMeasurementImpl.checkInitialized(logger);
                logger3 = logger.verbose;
                break;
            }
            case 4:
                if (buffer) {
                    LoggerInstance logger = ((AppMeasurementImpl) component.service).logger;
                    AppMeasurementImpl.checkInitialized(logger);
                    logger3 = logger.remoteWarning;
                } else if (!reset) {
                    LoggerInstance logger = ((AppMeasurementImpl) component.service).logger;
                    AppMeasurementImpl.checkInitialized(logger);
                    logger3 = logger.unreportedWarning;
                } else {
                    LoggerInstance logger = ((AppMeasurementImpl) component.service).logger;
                    AppMeasurementImpl.checkInitialized(logger);
                    logger3 = logger.warning;
                }
                break;
            default: {
                LoggerInstance logger = ((AppMeasurementImpl) component.service).logger;
                AppMeasurementImpl.checkInitialized(logger);
                logger3 = logger.info;
                break;
            }
        }
        // One to three items go to the matching arity; an empty list, or more than three items,
        // logs block alone.
        switch (list.size()) {
            case 1:
                logger3.logArg(list.get(0), block);
                break;
            case 2:
                logger3.logArgs(list.get(0), list.get(1), block);
                break;
            case 3:
                logger3.logThreeArgs(block, list.get(0), list.get(1), list.get(2));
                break;
            default:
                logger3.log(block);
        }
    }

    @Override
    public ApiCall requireConnected(ApiCall googleApiCall) {
        // State for a client that is not connected yet: every call is rejected with
        // IllegalStateException.
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public void reconnect() {
        // Under the client's lock, replaces the state with a new connecting state built from the
        // client's settings, starts it and wakes every thread waiting on the condition. The
        // finally block releases the lock even if begin throws.
        final ApiClientState apiClient = (ApiClientState) this.target;
        apiClient.lock.lock();
        try {
            apiClient.state = new ConnectingState(apiClient, apiClient.clientSettings, apiClient.apiOptions, apiClient.availability, apiClient.clientBuilder, apiClient.lock, apiClient.context);
            apiClient.state.begin();
            apiClient.condition.signalAll();
        } finally {
            apiClient.lock.unlock();
        }
    }

    @Override
    public void disconnectAll() {
        // Disconnects each connection held by the client, then resets the api state's scopes to an
        // empty set.
        final ApiClientState apiClient = (ApiClientState) this.target;
        final Iterator iterator = apiClient.connections.values().iterator();

        while (iterator.hasNext()) {
            ((ApiConnection) iterator.next()).disconnect();
        }

        apiClient.apiState.scopes = Collections.emptySet();
    }

    @Override
    public boolean dismissView(View view) {
        // Swipe-dismiss role. When the behavior allows it, slides the view off by its width, makes
        // it transparent, notifies the hide listener if one is set and returns true; otherwise the
        // view is left untouched and the method returns false.
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        boolean canDismiss = swipeDismissBehavior.canSwipeDismissView(view);
        int rtl = 0;
        if (canDismiss) {
            WeakHashMap weakHashMap = ViewHelper.animators;
            if (view.getLayoutDirection() == 1) {
                rtl = 1;
            }
            int direction = swipeDismissBehavior.e_2;
            // Layout direction 1 is right-to-left. Direction 0 in RTL, or 1 in LTR, moves the view
            // left by its width; for example, LTR with direction 0 moves it right by its width.
            ViewHelper.offsetHorizontally(view, direction == 0 && rtl != 0 || direction == 1 && rtl == 0 ? -view.getWidth() : view.getWidth());
            view.setAlpha(0f);
            MultiTask mer3 = swipeDismissBehavior.b;
            if (mer3 != null) {
                mer3.hideView(view);
            }

            return true;
        }

        return false;
    }

    @Override
    public void flush() {
        ((ReaderWrapper) this.target).flush();
    }

    @Override
    public void onBundle(Bundle bundle) {
    }

    @Override
    public String toString() {
        // Type 20 appends the fragment held in target to the default description;
        // attachCompleter's combined-future label is built from this string.
        switch (this.type) {
            case 20:
                return super.toString() + "{fragment=" + (HostFragment) this.target + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
