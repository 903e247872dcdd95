package app.core;

import kotlin.text.StringsKt;
import app.model.Product;
import com.google.android.gms.tasks.Task;
import app.catalog.HomeResponseListener;
import unnamed.LoadingIndicator;
import app.helpers.AppUtilsKt;import unnamed.LoadingIndicator;
import app.database.CartDatabase;
import unnamed.BaseFragment;
import app.callbacks2.BaseActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentManager;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Trace;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.account.DialogClickListener;
import unnamed.FavoriteDrugstoresFragment;
import app.account.VirtualCardFragment;
import adapters.SubcategoryAdapter;
import callback.CallbackTask;
import callbacks.RequestTask;
import camera.CaptureHolder;
import unnamed.Config;
import camera.ImageProxy;
import camera.TransportBackend;
import app.cart.ItemAdapter2;
import catalog.CartFragment2;
import app.catalog.CatalogSecondFragment;
import app.catalog.CatalogThirdFragment;
import app.catalog.DrugstoreListFragment2;
import app.catalog.HomeFragment;
import app.catalog.PromoFragment;
import app.catalog.PromoPageFragment;
import app.catalog.PromocodeFragment;
import app.catalog.RareSubcatalogFragment;
import app.catalog.SearchFragment2;
import app.catalog.SubcatalogFragment;
import app.catalog.SubcatalogFragment2;
import app.catalog.SubcatalogFragment3;
import collection.TokenMap;
import unnamed.ColorUtils;
import completer.Completer;
import completer.CompletionListener;
import components.ComponentFactory;
import components.ComponentInfo;
import unnamed.AppConstants;
import config.LocationHolder;
import app.ui.binding.CounterBinding;
import app.ui.binding.MainScreenBinding;
import app.ui.binding.MainScreenBinding2;
import app.ui.binding.RecyclerTextBinding;
import app.ui.binding.SearchBinding;
import app.cart.dialog.AddToCartDialog;
import app.dispatch2.DispatchHolder;
import events.EventLimit;
import events.EventMetadata;
import events.EventRow;
import events.EventStore;
import events.SchedulerCallback;
import executor.TaskExecutor;
import unnamed.BaseDialogFragment;
import fragment.Operation;
import fragment.PendingValueHolder;
import futures.FutureChain;
import futures.FutureInput;
import futures.FutureOps;
import futures.FutureStep;
import kotlin.jvm.internal.Intrinsics;
import app.adapter.MultiViewAdapter;
import location.CompleteListener;
import logging.EncoderLogger;
import metrics.PayloadCode;
import app.model.FavoriteItem;
import app.model.ModalBanner;
import app.model.NamedCode;
import app.model.NamedFlag;
import app.model.NamedOptions;
import app.model.NamedValue;
import model.ProductItem;
import app.model.ProductListing;
import app.model.ProductOffer;
import app.model.SearchOptions;
import opengl.ImageFormat;
import opengl.ThreadGuard;
import pending.PendingValue;
import platform.PlatformInfo;
import preview.ButtonsBinding;
import preview.TextureHolder;
import processing.Releaser;
import processing.SurfaceManager;
import app.product.ErrorLogger;
import app.product.ProductFragment;
import provider.ProviderLock;
import app.cart.ResultListener;
import schedule.Priority;
import sessions.SessionListener;
import signals.ViewCallback;
import unnamed.FailureListener;
import tasks.TaskListener;
import tasks.TaskResult;
import text.StringUtils2;
import app.core.UrlBuilder;
import threads.ExecutorProvider;
import transport.EventQuery;
import transport.EventResult;
import unnamed.GridSpacingDecoration;
import uploader.EventHolder;
import utils.AppUtilsKt;
import app.helpers.SessionManager;
import video.Receiver;
import video.StreamUpdater;
import views.CatalogBinding;
import unnamed.Wrapper;
import com.obnerix.android.MainActivity;
import com.obnerix.android.StartChooseMain;
import com.obnerix.android.json_objects.EmailValidate;
import com.google.android.gms.tasks.zzw;
import com.google.firebase.FirebaseCommonRegistrar;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONArray;
import org.json.JSONObject;
import unnamed.Wrapper;
import unnamed.FailureListener;
import unnamed.Config;

/**
 * Library kinds of MultiCallbackHandler (lead decision 22:35): the constructor and interface
 * methods that serve only library internals that no served library holds (CameraX, concurrent
 * futures, transport runtime event store, Firebase components, fragment animator internals),
 * moved here verbatim. A library copy: stays out of the build.
 */
final class MultiCallbackHandlerLibraryKinds {
    /**
     * Always kind 8: the lock goes into payload and the holder into target, the reverse of the
     * order used by the general constructor.
     */
    public MultiCallbackHandler(ProviderLock providerLock, ContentViewHolder holder) {
        this.kind = 8;
        this.payload = providerLock;
        this.target = holder;
    }

    /**
     * Kind 1 forwards the ActionRequest target; every other kind forwards the MultiAdapter target.
     * getClass() throws here if the target is null.
     */
    @Override
    public final void forwardResult(ImageProxy result) {
        switch (kind) {
            case 1:
                ((ActionRequest) this.target).getClass();
                ((TransportBackend) this.payload).forwardResult(((ActionRequest) this.target));
                break;
            default:
                ((MultiAdapter) this.target).getClass();
                ((TransportBackend) this.payload).forwardResult(((MultiAdapter) this.target));
                break;
        }
    }

    /**
     * Hands the completer to work that finishes it later. The returned string is built from the
     * inputs and describes the request.
     */
    @Override
    public final Object dispatchRequest(Completer completer) {
        switch (kind) {
            case 0: {
                ContentViewHolder cameraX = (ContentViewHolder) this.target;
                cameraX.getClass();
                // The start time is taken before the task is queued, so the time the task spends
                // waiting on the executor counts too. elapsedRealtime does not jump when the wall
                // clock changes.
                long startTime = SystemClock.elapsedRealtime();
                Context applicationContext = (Context) this.payload;
                Executor executor = cameraX.executor;
                executor.execute(new InitializeTask(cameraX, applicationContext, executor, 1, completer, startTime));
                return "CameraX initInternal";
            }

            case 2: {
                AppUpdateListener surfaceOutput = (AppUpdateListener) this.target;
                surfaceOutput.getClass();
                ((AtomicReference) payload).set(completer);
                return "SurfaceRequest-surface-recreation(" + surfaceOutput.hashCode() + ")";
            }

            case 8: {
                ProviderLock providerLock = (ProviderLock) payload;
                ContentViewHolder helper = (ContentViewHolder) target;
                Intrinsics.checkNotNullParameter(providerLock, "this$0");
                // The whole chain is built under the provider lock, so concurrent calls register
                // their listeners one at a time.
                synchronized (providerLock.lock) {
                    // The chain starts from an immediate null value. The transform then runs the
                    // function on the executor, and the listener passes the outcome to the
                    // completer.
                    FutureChain chain = FutureChain.from(FutureInput.immediateNull);
                    ResultListener resultListener = new ResultListener(1, helper);
                    Function function = new Function(14, resultListener);
                    TaskExecutor executor = ExecutorProvider.get();
                    chain.getClass();
                    FutureChain transformed = FutureOps.transform(chain, function, executor);
                    RequestTask requestTask = new RequestTask(completer, 20, helper);
                    TaskExecutor executor2 = ExecutorProvider.get();
                    transformed.addListener(new FutureStep(transformed, 0, requestTask), executor2);
                }
                return "ProcessCameraProvider-initializeCameraX";
            }

            case 9: {
                ((Receiver) this.target).getClass();
                // The completer's hash is written into the stream options under the streamUpdate
                // key, so each request leaves a distinct value there.
                Integer valueOf = completer.hashCode();
                CaptureHolder captureHolder = (CaptureHolder) this.payload;
                ((Config) captureHolder.stream.options).values.put(
                        "androidx.camera.video.VideoCapture.streamUpdate", valueOf
                );
                // The flag is shared by the stream observer and the cancellation task.
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                StreamUpdater streamUpdaterObserver = new StreamUpdater(atomicBoolean, completer, captureHolder);
                CallbackTask callbackTask = new CallbackTask(atomicBoolean, captureHolder, streamUpdaterObserver, 8);
                TaskExecutor ex = ExecutorProvider.get();
                // The cancellation listener is registered before the observer is added to the
                // stream.
                completer.addCancellationListener(callbackTask, ex);
                captureHolder.stream.addCallback(streamUpdaterObserver);
                // The hash is printed in hex. For example, hash 255 gives "[0xff]".
                return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", Integer.valueOf(completer.hashCode()));
            }

            case 13: {
                PendingValueHolder holder = (PendingValueHolder) this.target;
                PendingValue prev = (PendingValue) holder.value;
                // Any earlier pending value is cancelled before it is replaced, so the holder
                // keeps at most one live completer. On the first call there is nothing to cancel.
                if (prev != null) {
                    ((Completer) prev.completer).setCancelled();
                }
                Object value = payload;
                holder.value = new PendingValue(completer, value);
                return "PendingValue " + value;
            }

            default: {
                TextureHolder textureView = (TextureHolder) target;
                textureView.getClass();
                EncoderLogger.debug("TextureViewImpl", "Surface set on Preview.");
                AppUpdateListener request = textureView.request;
                TaskExecutor executor = ExecutorProvider.get();
                Wrapper wrapper = new Wrapper(4, completer);
                Surface surface = (Surface) payload;
                // The surface is handed to the request together with the completer, which is
                // wrapped as the result callback.
                request.provideSurface(surface, executor, wrapper);
                return "provideSurface[request=" + textureView.request + " surface=" + surface + "]";
            }
        }
    }

    /**
     * Kind 16 forwards the intent. Otherwise the result is a location lookup.
     */
    @Override
    public final void onComplete(TaskResult it) {
        Object payloadValue = payload;
        Object targetValue = target;
        switch (kind) {
            case 16:
                ((com.google.firebase.messaging.g_2) targetValue).a((Intent) payloadValue);
                return;
            default: {
                Bundle savedState = DrugstoreListFragment2.savedState;
                zzw locationTask = (zzw) targetValue;
                DrugstoreListFragment2 drugstoreList = (DrugstoreListFragment2) payloadValue;
                Intrinsics.checkNotNullParameter(drugstoreList, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // A failed task or a null location leaves the stored coordinates unchanged. A fix
                // updates both the fragment and the static fields of StartChooseMain.
                if (it.isSuccessful()) {
                    Location location = (Location) locationTask.f();
                    if (location != null) {
                        drugstoreList.latitude = location.getLatitude();
                        drugstoreList.longitude = location.getLongitude();
                        LocationHolder holder = StartChooseMain.holder;
                        StartChooseMain.latitude = location.getLatitude();
                        StartChooseMain.longitude = location.getLongitude();
                    }
                }
                return;
            }
        }
    }

    /**
     * end() moves the animator to its final values instead of leaving it mid-way. The message is
     * logged only when VERBOSE (2) is enabled for the tag.
     */
    @Override
    public final void cancelAnimator() {
        final Operation operation = (Operation) payload;
        Intrinsics.checkNotNullParameter(operation, "$operation");
        ((Animator) target).end();
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }

    @Override
    public final void onReceive(EncoderCallback surfaceEncoder) {
        SurfaceManager surfaceProcessorNode = (SurfaceManager) target;
        surfaceProcessorNode.getClass();
        ImageFormat imageFormat = ImageFormat.DEFAULT;
        // YUV is chosen only when the camera supports it and the encoder asks for it. Otherwise
        // the format stays DEFAULT.
        if (((AppUpdateListener) payload).cameraInfo.isYuvSupported()) {
            if (surfaceEncoder.yuvEnabled) {
                imageFormat = ImageFormat.YUV;
            }
        }
        Releaser releaser = surfaceProcessorNode.releaser;
        // Both guards run before the format is touched.
        ThreadGuard.checkState((AtomicBoolean) releaser.shuttingDown, true);
        ThreadGuard.checkThread((Thread) releaser.thread);
        // The releaser is reconfigured only when the format actually changes, keeping the current
        // surface size.
        if ((ImageFormat) releaser.format != imageFormat) {
            releaser.format = imageFormat;
            releaser.reconfigure(releaser.surfaceSize);
        }
    }

    /**
     * The map is changed while holding the store's monitor. The same task is returned, so the
     * chain carries on with its result unchanged.
     */
    @Override
    public final Object removeToken(TaskResult task) {
        com.google.firebase.messaging.j_2 dataStore = (com.google.firebase.messaging.j_2) target;
        String token = (String) payload;
        synchronized (dataStore) {
            ((TokenMap) dataStore.b).remove(token);
            return task;
        }
    }

    @Override
    public final Object executeDatabaseWork() {
        switch (kind) {
            case 4: {
                EventStore dbgEventsLocal13 = (EventStore) ((EventHolder) target).eventStore;
                dbgEventsLocal13.getClass();
                Iterable evBatch13 = (Iterable) payload;
                // An empty batch issues no DELETE statement at all.
                if (evBatch13.iterator().hasNext()) {
                    String batchDel13 = "DELETE FROM " + "events" + " WHERE _id in "
                            + EventStore.toIdList(evBatch13);
                    SQLiteDatabase batchBase13 = dbgEventsLocal13.getDatabase();
                    batchBase13.compileStatement(batchDel13).execute();
                }
                return null;
            }

            default: {
                EventHolder dbgKeeperLocal14 = (EventHolder) target;
                dbgKeeperLocal14.getClass();
                // Each map entry becomes one recordDropped call: the int value is widened to long
                // and the key is passed as the string argument.
                for (Map.Entry dbgEntry14 : (Set<Map.Entry>) ((HashMap) payload).entrySet()) {
                    long dbgRowId14Long = ((Integer) dbgEntry14.getValue()).intValue();
                    PayloadCode evAppogPC14 = PayloadCode.INVALID_PAYLOD;
                    String dbgBus14Str = (String) dbgEntry14.getKey();
                    ((EventStore) dbgKeeperLocal14.clientHealthStore).recordDropped(
                            dbgRowId14Long,
                            evAppogPC14,
                            dbgBus14Str
                    );
                }
                return null;
            }
        }
    }

    @Override
    public final Object createPlatformInfo(com.google.firebase.messaging.s_2 container) {
        switch (kind) {
            case 11: {
                Context pmLegacyEngineCtx12 = (Context) container.a(Context.class);
                String pmLegacyLibsStr12;
                // What the platform value holds depends on the logger type; the value is empty
                // when it is unavailable.
                switch (((ErrorLogger) payload).type) {
                    case 13: {
                        ApplicationInfo applicationInfo = pmLegacyEngineCtx12.getApplicationInfo();
                        pmLegacyLibsStr12 = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    }
                    case 14: {
                        ApplicationInfo applicationInfo = pmLegacyEngineCtx12.getApplicationInfo();
                        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices
                        // get an empty value.
                        pmLegacyLibsStr12 = applicationInfo != null && Build.VERSION.SDK_INT >= 24
                                ? String.valueOf(applicationInfo.minSdkVersion) : "";
                        break;
                    }
                    case 15: {
                        int EEPLegacyApiLevel = Build.VERSION.SDK_INT;
                        // The checks run in this order: tv, watch, auto and embedded. The first
                        // match wins. The automotive and embedded features are only checked from
                        // API 23 and API 26 respectively.
                        if (pmLegacyEngineCtx12.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            pmLegacyLibsStr12 = "tv";
                        } else if (pmLegacyEngineCtx12.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            pmLegacyLibsStr12 = "watch";
                        } else if (EEPLegacyApiLevel >= 23 && pmLegacyEngineCtx12.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            pmLegacyLibsStr12 = "auto";
                        } else if (EEPLegacyApiLevel >= 26 && pmLegacyEngineCtx12.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            pmLegacyLibsStr12 = "embedded";
                        } else {
                            pmLegacyLibsStr12 = "";
                        }
                        break;
                    }
                    default: {
                        String installerPackageName = pmLegacyEngineCtx12.getPackageManager()
                                .getInstallerPackageName(pmLegacyEngineCtx12.getPackageName());
                        // A null installer, which happens when no installer is recorded, gives an
                        // empty value.
                        pmLegacyLibsStr12 = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                        break;
                    }
                }
                return new PlatformInfo((String) target, pmLegacyLibsStr12);
            }

            default: {
                String FRProvider = (String) target;
                ComponentInfo componentInfo = (ComponentInfo) payload;
                try {
                    // The trace section wraps the factory call. finally keeps begin and end
                    // balanced on this thread even when the factory throws.
                    Trace.beginSection(FRProvider);
                    return componentInfo.factory.createPlatformInfo(container);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }

    /**
     * Builds one batch of events for a backend. It starts with the queried priority and then fills
     * any room left from the other priorities. Metadata rows are attached to their events before
     * the list is returned.
     */
    @Override
    public final Object queryEventsWithMetadata(Object obj) {
        SQLiteDatabase eventsDictSDB13 = (SQLiteDatabase) obj;
        EventStore eventsDictStore13 = (EventStore) target;
        EventLimit eventsDictLimit13 = eventsDictStore13.config;
        int eventsDictMaxSize13 = eventsDictLimit13.maxBatchSize;
        EventQuery eventsDictQ13 = (EventQuery) payload;
        // The requested priority is loaded first, up to the full maxBatchSize, so it always gets
        // first claim on the batch.
        ArrayList eventsList13 = eventsDictStore13.loadEvents(eventsDictSDB13, eventsDictQ13, eventsDictMaxSize13);
        Priority[] eventsPriorities13 = Priority.values();
        int eventsDictPsN13 = eventsPriorities13.length;
        // Other priorities are visited in Priority.values() order, and each one only fills what is
        // left. For example, with maxBatchSize 100 and 70 rows of the requested priority, the next
        // priority may add at most 30 rows, and later ones add nothing once the total reaches 100.
        for (int eventsPs13 = 0; eventsPs13 < eventsDictPsN13; eventsPs13++) {
            Priority eventsPriority13 = eventsPriorities13[eventsPs13];
            // The requested priority is skipped here because its rows are already in the list.
            if (eventsPriority13 == eventsDictQ13.priority) {
                continue;
            }
            int eventsSizeDif13 = eventsList13.size();
            int eventsSpaceLeft13 = eventsDictLimit13.maxBatchSize - eventsSizeDif13;
            // The loop stops as soon as the batch is full, so lower priorities in the enum order
            // are never queried then.
            if (eventsSpaceLeft13 <= 0) {
                break;
            }
            ButtonsBinding queryBuilder13 = EventQuery.builder();
            queryBuilder13.setBackendName(eventsDictQ13.backendName);
            if (eventsPriority13 == null) {
                throw new NullPointerException("Null priority");
            }
            queryBuilder13.priority = eventsPriority13;
            queryBuilder13.extras = eventsDictQ13.extras;
            // The follow-up query keeps the backend name and extras of the original query and
            // changes only the priority.
            EventQuery nextQuery13 = queryBuilder13.build();
            ArrayList left13 = eventsDictStore13.loadEvents(eventsDictSDB13, nextQuery13, eventsSpaceLeft13);
            eventsList13.addAll(left13);
        }
        HashMap metadataDict13 = new HashMap();
        // Builds a WHERE clause listing every loaded row id. For rows 5, 9 and 12 it reads
        // "event_id IN (5,9,12)". With no rows it reads "event_id IN ()".
        String queryIds13 = "event_id IN (";
        StringBuilder metadataSB13 = new StringBuilder(queryIds13);
        for (int dictEl13 = 0; dictEl13 < eventsList13.size(); dictEl13++) {
            long metaEvtHash13L = ((EventRow) eventsList13.get(dictEl13)).id;
            metadataSB13.append(metaEvtHash13L);
            int eventsDsCount13 = eventsList13.size();
            // A comma goes after every id except the last one.
            if (dictEl13 < eventsDsCount13 - 1) {
                metadataSB13.append(',');
            }
        }
        metadataSB13.append(')');
        String queryWH13 = metadataSB13.toString();
        String sqlTbl13 = "event_metadata";
        String[] queryColls13 = new String[] {
                "event_id",
                "name",
                "value"
        };
        // Only the event_id, name and value columns are read, so the cursor indexes 0, 1 and 2
        // below depend on this column order.
        Cursor queryCursor13 = eventsDictSDB13.query(
                sqlTbl13, queryColls13, queryWH13,
                null, null, null, null
        );
        try {
            Cursor cursor13 = queryCursor13;
            while (cursor13.moveToNext()) {
                long evIdDB13 = cursor13.getLong(0);
                // Map keys are boxed longs, both here and in containsKey below. A key boxed as
                // another numeric type would never match.
                Set metadataS13 = (Set) metadataDict13.get(evIdDB13);
                if (metadataS13 == null) {
                    metadataS13 = new HashSet();
                    metadataDict13.put(evIdDB13, metadataS13);
                }
                String metarow13Name = cursor13.getString(1);
                String metarow13value = cursor13.getString(2);
                EventMetadata metarow13Element = new EventMetadata(metarow13Name, metarow13value);
                metadataS13.add(metarow13Element);
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            Cursor closableDB13 = queryCursor13;
            closableDB13.close();
        }
        // Rows are replaced in place through the ListIterator, so the batch keeps its order. Rows
        // without metadata stay unchanged.
        ListIterator<EventRow> eventsLIter13 = eventsList13.listIterator();
        while (eventsLIter13.hasNext()) {
            EventRow eventEr13 = (EventRow) eventsLIter13.next();
            if (!metadataDict13.containsKey(eventEr13.id)) {
                continue;
            }
            CatalogBinding eBuilder13 = eventEr13.event.toBuilder();
            long eventTableId13 = eventEr13.id;
            Set eventMetadataList13 = (Set) metadataDict13.get(eventTableId13);
            for (Object emdto17Bus : eventMetadataList13) {
                EventMetadata em17 = ((EventMetadata) emdto17Bus);
                String metaName13 = (String) em17.name;
                String metaValue13 = (String) em17.value;
                eBuilder13.addMetadata(metaName13, metaValue13);
            }
            EventResult eventRb13 = eBuilder13.build();
            // The rebuilt row keeps the original table id and context; only the event gains the
            // metadata.
            EventRow newRbRow13 = new EventRow(
                    eventTableId13, eventEr13.context, eventRb13
            );
            eventsLIter13.set(newRbRow13);
        }
        return eventsList13;
    }
}
