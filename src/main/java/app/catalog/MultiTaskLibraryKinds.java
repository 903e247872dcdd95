package app.catalog;

import app.helpers.DetectedBarcode;
import app.helpers.EventFactory;
import app.helpers.ModelType;
import app.helpers.OptionsDetails;
import app.helpers.ScannerOptions;
import dispatch.stubs.DeviceCompatBase;
import api.ApiClientBase;
import barcode.BarcodeData;
import camera.CompatHandler;
import camera.DeviceCompatApi23;
import camera.DeviceCompatApi24;
import camera.DeviceCompatApi28;
import camera.SessionCompatApi28;
import common.ContextHolder;
import unnamed.ExecutorTask;
import common.Response;
import unnamed.HandlerExecutor;
import config.ConfigStore;
import crypto.SeedlessRandom;
import delivery.PostTask;
import detection.ModelAvailability;
import appupdate.Provider;
import diagnostics.DebugLog;
import events.LogEvent;
import factories.ContextFactory;
import factories.DefaultFactory;
import listeners.ListenerRegistration;
import location.CallbackWrapper;
import location.LocationClient;
import location.LocationServiceClient;
import location.LocationServiceProxy;
import location.ParcelHelper;
import logging.CatalogBinding;
import modules.ContextModule;
import providers.Memoizer;
import providers.Source;
import remote.CallbackHolder;
import remote.CallbackKey;
import remote.Presenter;
import remote.SdkCallbacks;
import support.ContextBinder;
import tasks.ResultHolder;
import views.VisibilityListener;

/**
 * Library kinds of MultiTask (lead decision 22:35): the cases and interface methods that serve only
 * library internals that no served library holds (CameraX, ML Kit barcode, GMS location, Volley
 * delivery, Dagger components), moved here verbatim. A library copy: stays out of the build.
 */
final class MultiTaskLibraryKinds {
    /**
     * Wraps a capture session for kind 28: from API 28 up the wrapper takes no handler, while
     * older levels wrap the handler in a CompatHandler.
     */
    public MultiTask(CameraCaptureSession cameraCaptureSession, Handler handler) {
        kind = 28;
        if (Build.VERSION.SDK_INT >= 28) {
            this.payload = new SessionCompatApi28(cameraCaptureSession, null);
        } else {
            this.payload = new LoadingIndicator(cameraCaptureSession, new CompatHandler(handler));
        }
    }

    /**
     * Picks a camera device wrapper by API level: 28 and up, 24 to 27, 23, and below 23 use the
     * base wrapper. Only API 28 and up skips the handler and rejects a null device at once.
     */
    public MultiTask(CameraDevice cameraDevice, Handler handler) {
        this.kind = 29;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 28) {
            this.payload = new DeviceCompatApi28(Objects.requireNonNull(cameraDevice), null);
        } else if (sdk >= 24) {
            this.payload = new DeviceCompatApi24(cameraDevice, new CompatHandler(handler));
        } else if (sdk >= 23) {
            this.payload = new DeviceCompatApi23(cameraDevice, new CompatHandler(handler));
        } else {
            this.payload = new DeviceCompatBase(cameraDevice, new CompatHandler(handler));
        }
    }

    public MultiTask(Handler handler) {
        this.kind = 24;
        this.payload = new HandlerExecutor(handler, 1);
    }

    /**
     * Reads the configured geo position type, for example "3" gives 3. A missing, empty or
     * non-numeric value such as "abc" gives 0.
     */
    public static int getGeoPositionType() {
        int type;
        String value = ConfigStore.instance.getValue("geo_position_type");
        DebugLog.info("ScanTask", "getConfig, model is " + value);
        if (!TextUtils.isEmpty(value)) {
            try {
                type = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                DebugLog.error("ScanTask", "scan model parse fail, NumberFormatException");
                type = 0;
            }
        } else {
            type = 0;
        }
        DebugLog.info("ScanTask", "final model is " + type);
        return type;
    }

    /**
     * Expects a DispatchHolder payload whose own payload is a ContextHolder; each call builds a
     * new ContextModule.
     */
    @Override
    public Object get() {
        return new ContextModule(((ContextHolder) ((DispatchHolder) this.payload).payload).context);
    }

    /**
     * Always returns 48 bytes, from the seed source when the generator supports it, otherwise from
     * nextBytes.
     */
    public byte[] generateSeed() {
        SecureRandom secureRandom = (SecureRandom) ((MultiCallback) this.payload).owner;
        if (!(secureRandom instanceof SeedlessRandom)) {
            return secureRandom.generateSeed(48);
        }
        // A seedless generator cannot produce a seed, so plain random bytes are used instead.
        byte[] bytes = new byte[48];
        secureRandom.nextBytes(bytes);
        return bytes;
    }

    @Override
    public Rect getBounds() {
        DetectedBarcode barcode = (DetectedBarcode) this.payload;
        if (barcode.points == null) {
            return null;
        }
        // Smallest rectangle enclosing all corner points.
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        int bottom = Integer.MIN_VALUE;
        int index = 0;
        while (true) {
            Point[] points = barcode.points;
            if (index >= points.length) {
                return new Rect(left, top, right, bottom);
            }
            Point point = points[index];
            left = Math.min(left, point.x);
            right = Math.max(right, point.x);
            top = Math.min(top, point.y);
            bottom = Math.max(bottom, point.y);
            index++;
        }
    }

    @Override
    public String getName() {
        return ((DetectedBarcode) this.payload).name;
    }

    @Override
    public Point[] getPoints() {
        return ((DetectedBarcode) this.payload).points;
    }

    @Override
    public int getStatus() {
        return ((DetectedBarcode) this.payload).status;
    }

    @Override
    public int getFlags() {
        return ((DetectedBarcode) this.payload).flags;
    }

    /**
     * The delivered flag is set under the request's own lock before the response task is posted,
     * so the flag is already set when the task runs on the executor.
     */
    public void enqueueRequest(Request request, Response response, PostTask postTask) {
        synchronized (request.lock) {
            request.responseDelivered = true;
        }
        request.addMarker("post-response");
        ((HandlerExecutor) this.payload).execute(new ExecutorTask(request, response, postTask, 16));
    }

    @Override
    public LogEvent build() {
        CatalogBinding catalogBinding = new CatalogBinding();
        // The thick model type is reported only when it is available; otherwise the thin type is
        // used.
        catalogBinding.type = ModelAvailability.isThickAvailable() ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
        MultiCallback multiCallback = new MultiCallback(27);
        multiCallback.owner = (ScannerOptions) this.payload;
        catalogBinding.details = new OptionsDetails(multiCallback);
        return new LogEvent(catalogBinding, 0);
    }

    @Override
    public void deliverLocation(LocationCallback locationCallback) {
        CallbackKey callbackKey;
        ListenerRegistration registration = ((CallbackWrapper) this.payload).registration;
        // The registration is deactivated and its key read under one lock; unregistering happens
        // after the lock is released.
        synchronized (registration) {
            registration.active = false;
            callbackKey = ((CallbackHolder) registration.holder).key;
        }
        // A null key means nothing was registered, so there is nothing to unregister.
        if (callbackKey != null) {
            ((LocationClient) registration.client).unregisterListener(callbackKey, 2441);
        }
    }

    @Override
    public void execute(Object obj, Object obj2) {
        ResultHolder resultHolder = (ResultHolder) obj2;
        ApiClientBase client = (LocationServiceClient) obj;
        // Throws NullPointerException at once when the client is null.
        client.getClass();
        PendingIntent pendingIntent = (PendingIntent) this.payload;
        Intrinsics.checkNotNull(pendingIntent);
        com.google.android.gms.internal.measurement.x_2 service = (LocationServiceProxy) client.getService();
        Parcel parcel = service.G();
        ParcelHelper.writeParcelable(parcel, pendingIntent);
        service.I(parcel, 6);
        // The result is set to null right after the parcel is sent; no reply is awaited.
        resultHolder.setResult(null);
    }

    /**
     * Kind 25 keeps a memoized source, so the context factory chain is built at most once through
     * it.
     */
    public MultiTask(Context context) {
        this.kind = 25;
        ContextBinder binder = new ContextBinder(6, context);
        Source source = Memoizer.of(DefaultFactory.INSTANCE);
        this.payload = Memoizer.of(new MultiCallback(28, Memoizer.of(new ContextFactory(binder, 0, source))));
    }

    /**
     * The view is hidden only while it has a parent, but the listener is told 0 in every case.
     */
    public void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((VisibilityListener) this.payload).onVisibilityChanged(0);
    }
}
