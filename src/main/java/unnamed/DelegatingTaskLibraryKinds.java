package unnamed;
import app.helpers.AppUtilsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.Task;
import app.cart.dialog.ActionCallback;
import app.catalog.CartFragment4;


import app.database.CartDatabase;
import com.android.volley.Response;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaCodec;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.widget.Toast;

import androidx.camera.view.PreviewView;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.Splash;
import com.obnerix.android.StartChooseMain;
import com.google.firebase.messaging.FirebaseMessaging;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Library copy (data transport store, CameraX preview, futures, Firebase Messaging token): the kinds
 * and interface methods of the shrinker-merged DelegatingTask that serve only library internals, moved
 * here verbatim. Not compiled (excluded); the app kinds stay in DelegatingTask.
 */
public final class DelegatingTaskLibraryKinds {
    public final int caseId;
    /**
     * The three slots hold case-specific objects that each branch casts to its own types. A caseId
     * paired with the wrong slot contents fails with ClassCastException.
     */
    public final Object target;
    public final Object secondary;
    public final Object tertiary;

    @Override
    public void accept(TransformationInfo transformationInfo) {
        somePresenter presenter = (somePresenter) this.target;
        PreviewImplementation previewImplementation = (PreviewImplementation) this.secondary;
        Session session = (Session) this.tertiary;
        PreviewView previewView = (PreviewView) presenter.target;
        Logger2.debug("PreviewView", "Preview transformation info updated. " + transformationInfo);
        // emptySource is true when the data source holds no items. It is stored in the state
        // together with the session size.
        boolean emptySource = previewImplementation.getDataSource().getCount() == 0;
        TransformState transformState = previewView.d;
        Size size = session.size;
        Logger2.debug("PreviewTransform", "Transformation info set: " + transformationInfo + " " + size + " " + emptySource);
        transformState.cropRect = transformationInfo.cropRect;
        transformState.rotationDegrees = transformationInfo.rotationDegrees;
        int targetRotation = transformState.targetRotation = transformationInfo.targetRotation;
        transformState.sourceSize = size;
        transformState.emptySource = emptySource;
        transformState.mirroring = transformationInfo.mirroring;
        transformState.transform = transformationInfo.transform;
        // A targetRotation of -1 always sets e to true. Otherwise e is true only when b is a
        // TextureImplementation, and a null b counts as not.
        if (targetRotation != -1) {
            PreviewRenderer implementation = previewView.b;
            if (implementation == null || !(implementation instanceof TextureImplementation)) {
                previewView.e = false;
            } else {
                previewView.e = true;
            }
        } else {
            previewView.e = true;
        }
        previewView.b();
    }

    @Override
    public Object apply(Object input) {
        int caseId = this.caseId;
        DropReason cacheFull = DropReason.CACHE_FULL;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object target = this.target;
        switch (caseId) {
            case 12: {
                Provider2 store = (Provider2) target;
                LogEvent logEvent = (LogEvent) secondary;
                EncodedPayload encodedPayload = logEvent.encodedPayload;
                String transportName = logEvent.transportName;
                TransportContext transportContext = (TransportContext) tertiary;
                SQLiteDatabase database = (SQLiteDatabase) input;
                Integer zero = 0;
                // Storage size is page_size times page_count. For example, 4096-byte pages times
                // 2500 pages give 10,240,000 bytes.
                long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long storageSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                EventStoreConfig config = store.config;
                Long result;
                // At or above the limit the event is not written. One CACHE_FULL drop is recorded
                // for its transport name, and -1 is returned instead of a row id.
                if (storageSize >= config.maxStorageSizeInBytes) {
                    store.recordDrop(1L, cacheFull, transportName);
                    result = -1L;
                } else {
                    // An existing matching context row is reused. Otherwise a new one is inserted
                    // with next_request_ms 0, and extras are Base64-encoded only when present.
                    Long existingContextId = Provider2.findTransportContextId(database, transportContext);
                    long contextId;
                    if (existingContextId != null) {
                        contextId = existingContextId;
                    } else {
                        ContentValues contextValues = new ContentValues();
                        contextValues.put("backend_name", transportContext.name);
                        contextValues.put("priority", Integer.valueOf(PriorityMapping.toInt(transportContext.priority)));
                        contextValues.put("next_request_ms", zero);
                        byte[] extras = transportContext.extras;
                        if (extras != null) {
                            contextValues.put("extras", Base64.encodeToString(extras, 0));
                        }
                        // insert returns the new row id, or -1 on failure. That value is used as
                        // context_id unchanged.
                        contextId = database.insert("transport_contexts", null, contextValues);
                    }
                    int maxBlobSize = config.maxBlobByteSizePerRow;
                    byte[] payloadBytes = encodedPayload.bytes;
                    // Payloads up to maxBlobByteSizePerRow bytes stay in the events row. Larger
                    // ones leave an empty payload there and are split into event_payloads rows
                    // after the event insert.
                    boolean inline = payloadBytes.length <= maxBlobSize;
                    ContentValues eventValues = new ContentValues();
                    eventValues.put("context_id", Long.valueOf(contextId));
                    eventValues.put("transport_name", transportName);
                    eventValues.put("timestamp_ms", Long.valueOf(logEvent.eventMillis));
                    eventValues.put("uptime_ms", Long.valueOf(logEvent.uptimeMillis));
                    eventValues.put("payload_encoding", encodedPayload.encoding.name);
                    eventValues.put("code", logEvent.eventCode);
                    eventValues.put("num_attempts", zero);
                    eventValues.put("inline", Boolean.valueOf(inline));
                    eventValues.put("payload", inline ? payloadBytes : new byte[0]);
                    eventValues.put("product_id", logEvent.productId);
                    eventValues.put("pseudonymous_id", logEvent.pseudonymousId);
                    eventValues.put("experiment_ids_clear_blob", logEvent.experimentIdsClear);
                    eventValues.put("experiment_ids_encrypted_blob", logEvent.experimentIdsEncrypted);
                    List experimentIds = logEvent.experimentIds;
                    byte[] experimentIdsBlob;
                    // A null list is stored as an empty blob, and case 13 reads an empty blob back
                    // as null, so a null list survives the round trip.
                    if (experimentIds == null) {
                        experimentIdsBlob = new byte[0];
                    } else {
                        // Each id is stored as a 4-byte length followed by its bytes.
                        byte[][] ids = (byte[][]) experimentIds.toArray(new byte[0][]);
                        // ByteBuffer writes the length big-endian. For example, ids of 3 and 5
                        // bytes give 2*4 + 8 = 16 bytes: 00 00 00 03, the 3 bytes, 00 00 00 05,
                        // the 5 bytes.
                        int headerLength = ids.length * 4;
                        int bodyLength = 0;
                        for (byte[] id : ids) {
                            bodyLength += id.length;
                        }
                        ByteBuffer buffer = ByteBuffer.allocate(bodyLength + headerLength);
                        for (byte[] id : ids) {
                            buffer.putInt(id.length);
                            buffer.put(id);
                        }
                        experimentIdsBlob = buffer.array();
                    }
                    eventValues.put("experiment_ids_encrypted_list_blob", experimentIdsBlob);
                    eventValues.put("pseudonymous_id_update_receiver_class_name", logEvent.pseudonymousIdUpdateReceiverClassName);
                    // The chunk and metadata rows need this eventId, so their inserts must come
                    // after this one.
                    long eventId = database.insert("events", null, eventValues);
                    if (!inline) {
                        // Example: a 2500-byte payload with a 1000-byte limit gives 3 chunks of
                        // 1000, 1000 and 500 bytes, numbered 1 to 3. Case 13 joins them in
                        // sequence_num order.
                        int chunkCount = (int) Math.ceil((double) payloadBytes.length / maxBlobSize);
                        for (int sequence = 1; sequence <= chunkCount; sequence++) {
                            byte[] chunk = Arrays.copyOfRange(payloadBytes, (sequence - 1) * maxBlobSize, Math.min(sequence * maxBlobSize, payloadBytes.length));
                            ContentValues chunkValues = new ContentValues();
                            chunkValues.put("event_id", Long.valueOf(eventId));
                            chunkValues.put("sequence_num", Integer.valueOf(sequence));
                            chunkValues.put("bytes", chunk);
                            database.insert("event_payloads", null, chunkValues);
                        }
                    }
                    for (Iterator iterator = Collections.unmodifiableMap(logEvent.autoMetadata).entrySet().iterator(); iterator.hasNext();) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        ContentValues metadataValues = new ContentValues();
                        metadataValues.put("event_id", Long.valueOf(eventId));
                        metadataValues.put("name", (String) entry.getKey());
                        metadataValues.put("value", (String) entry.getValue());
                        database.insert("event_metadata", null, metadataValues);
                    }
                    result = eventId;
                }
                return result;
            }
            case 13: {
                Provider2 store = (Provider2) target;
                ArrayList events = (ArrayList) tertiary;
                TransportContext transportContext = (TransportContext) secondary;
                Cursor cursor = (Cursor) input;
                // The fixed column positions 0 to 13 depend on the column order of the query that
                // produced this cursor.
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    // Column 7 holds the inline flag written by case 12. Any nonzero value means
                    // the payload sits in column 5.
                    boolean inline = cursor.getInt(7) != 0;
                    LogEventBuilder builder = new LogEventBuilder(0);
                    builder.autoMetadata = new HashMap<>();
                    String transportName = cursor.getString(1);
                    if (transportName == null) {
                        Dispatcher.throwNullPointer("Null transportName");
                        break;
                    }
                    builder.transportName = transportName;
                    builder.eventMillis = cursor.getLong(2);
                    builder.uptimeMillis = cursor.getLong(3);
                    if (inline) {
                        String encodingName = cursor.getString(4);
                        Encoding encoding = encodingName == null ? Provider2.DEFAULT_ENCODING : new Encoding(encodingName);
                        byte[] payload = cursor.getBlob(5);
                        builder.encodedPayload = new EncodedPayload(encoding, payload);
                    } else {
                        String encodingName = cursor.getString(4);
                        Encoding encoding = encodingName == null ? Provider2.DEFAULT_ENCODING : new Encoding(encodingName);
                        // Chunks are ordered by sequence_num, so joining them restores the
                        // original byte order. The chunk cursor is closed in finally even when
                        // reading throws.
                        Cursor payloadCursor = store.getDatabase()
                                .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                        byte[] payload;
                        try {
                            ArrayList chunks = new ArrayList<>();
                            int totalLength = 0;
                            while (payloadCursor.moveToNext()) {
                                byte[] chunk = payloadCursor.getBlob(0);
                                chunks.add(chunk);
                                totalLength += chunk.length;
                            }
                            // The chunk lengths are summed first, then each chunk is copied at a
                            // running offset. For example, chunks of 1000, 1000 and 500 bytes land
                            // at offsets 0, 1000 and 2000 of a 2500-byte array. No chunks give an
                            // empty payload.
                            payload = new byte[totalLength];
                            int offset = 0;
                            for (int index = 0; index < chunks.size(); index++) {
                                byte[] chunk = (byte[]) chunks.get(index);
                                System.arraycopy(chunk, 0, payload, offset, chunk.length);
                                offset += chunk.length;
                            }
                        } finally {
                            payloadCursor.close();
                        }
                        builder.encodedPayload = new EncodedPayload(encoding, payload);
                    }
                    // For these optional columns, SQL NULL leaves the builder field at its
                    // default.
                    if (!cursor.isNull(6)) {
                        builder.eventCode = cursor.getInt(6);
                    }
                    if (!cursor.isNull(8)) {
                        builder.productId = cursor.getInt(8);
                    }
                    if (!cursor.isNull(9)) {
                        builder.pseudonymousId = cursor.getString(9);
                    }
                    if (!cursor.isNull(10)) {
                        builder.payloadBytesA = cursor.getBlob(10);
                    }
                    if (!cursor.isNull(11)) {
                        builder.payloadBytesB = cursor.getBlob(11);
                    }
                    if (!cursor.isNull(12)) {
                        byte[] blob = cursor.getBlob(12);
                        ArrayList experimentIds;
                        // An empty blob decodes to null, the inverse of case 12 storing a null
                        // list as an empty blob.
                        if (blob != null && blob.length != 0) {
                            ByteBuffer buffer = ByteBuffer.wrap(blob);
                            experimentIds = new ArrayList<>();
                            while (buffer.hasRemaining()) {
                                int length = buffer.getInt();
                                // Decoding stops at a length prefix larger than the bytes left.
                                // The ids read before it are kept.
                                if (length > buffer.remaining()) {
                                    break;
                                }
                                byte[] id = new byte[length];
                                buffer.get(id);
                                experimentIds.add(id);
                            }
                        } else {
                            experimentIds = null;
                        }
                        builder.experimentIds = experimentIds;
                    }
                    if (!cursor.isNull(13)) {
                        builder.sourceName = cursor.getString(13);
                    }
                    LogEvent logEvent = builder.build();
                    // Every event is tagged with the single transportContext passed in. It is not
                    // read from the cursor.
                    events.add(new PersistedEvent(eventId, transportContext, logEvent));
                }
                return null;
            }
            default: {
                Provider2 store = (Provider2) target;
                HashMap droppedByName = (HashMap) secondary;
                DrugstoreSortFilterBinding metrics = (DrugstoreSortFilterBinding) tertiary;
                ArrayList results = (ArrayList) metrics.results;
                Cursor cursor = (Cursor) input;
                while (cursor.moveToNext()) {
                    String transportName = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    DropReason reason = DropReason.REASON_UNKNOWN;
                    // Code 0, and any code outside 1 to 6, maps to REASON_UNKNOWN. Only the
                    // out-of-range codes are also logged.
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            reason = DropReason.MESSAGE_TOO_OLD;
                        } else if (reasonCode == 2) {
                            reason = cacheFull;
                        } else if (reasonCode == 3) {
                            reason = DropReason.PAYLOAD_TOO_BIG;
                        } else if (reasonCode == 4) {
                            reason = DropReason.MAX_RETRIES_REACHED;
                        } else if (reasonCode == 5) {
                            reason = DropReason.INVALID_PAYLOD;
                        } else if (reasonCode == 6) {
                            reason = DropReason.SERVER_ERROR;
                        } else {
                            DropLogger.logUnknownReason(reasonCode, "SQLiteEventStore",
                                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
                        }
                    }
                    long count = cursor.getLong(2);
                    // The first row for a name creates its list and later rows append to it, so
                    // counts keep cursor order within a name.
                    if (!droppedByName.containsKey(transportName)) {
                        droppedByName.put(transportName, new ArrayList<>());
                    }
                    ((List) droppedByName.get(transportName)).add(new DroppedEvent(count, reason));
                }
                // Groups come out in HashMap iteration order, which is not tied to cursor order.
                for (Map.Entry entry : (Set<Map.Entry>) droppedByName.entrySet()) {
                    int unusedMarker = DroppedEventsGroup.marker;
                    new ArrayList<>();
                    String name = (String) entry.getKey();
                    List dropped = Collections.unmodifiableList((List) entry.getValue());
                    results.add(new DroppedEventsGroup(name, dropped));
                }
                long now = store.clock.nowMillis();
                metrics.state = (PersistedState) store.runInTransaction(new StateQuery(now));
                long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long storageSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                // The reported limit comes from EventStoreConfig.DEFAULT, not from the store's own
                // config that case 12 checks.
                long maxStorageSize = EventStoreConfig.DEFAULT.maxStorageSizeInBytes;
                StorageLimit storageLimit = new StorageLimit(storageSize, maxStorageSize);
                metrics.limit = new LimitRule(storageLimit);
                metrics.tag = (String) store.tagSupplier.get();
                return new Snapshot((PersistedState) metrics.state, Collections.unmodifiableList(results), (LimitRule) metrics.limit, (String) metrics.tag);
            }
        }
    }

    /**
     * Clears the view's active observer only if it is still this one, cancels its pending future,
     * and then removes it from the presenter.
     */
    public void releaseSession() {
        somePresenter presenter = (somePresenter) this.target;
        StreamObserver observer = (StreamObserver) this.secondary;
        PreviewImplementation previewImplementation = (PreviewImplementation) this.tertiary;
        AtomicReference activeObserver = ((PreviewView) presenter.target).g;
        // The retry runs only while the slot still holds this observer. If another observer has
        // replaced it, that one is left alone and no IDLE state is set.
        do {
            if (activeObserver.compareAndSet(observer, null)) {
                observer.setState(SessionState.IDLE);
                break;
            }
        } while (activeObserver.get() == observer);
        Future future = observer.future;
        if (future != null) {
            // cancel(false) does not interrupt a task that is already running. Clearing the field
            // keeps a later release from cancelling it again.
            future.cancel(false);
            observer.future = null;
        }
        previewImplementation.getPresenter().removeSession(observer);
    }

    @Override
    public Object call() {
        int caseId = this.caseId;
        Object secondary = this.secondary;
        Object tertiary = this.tertiary;
        Object target = this.target;
        switch (caseId) {
            case 2: {
                TaskRunnerConfig runner = (TaskRunnerConfig) target;
                TransportContext transportContext = (TransportContext) secondary;
                LogEvent logEvent = (LogEvent) tertiary;
                Provider2 store = runner.ioProvider;
                Priority priority = transportContext.priority;
                String transportName = logEvent.transportName;
                String destination = transportContext.name;
                String tag = "TRuntime.".concat("SQLiteEventStore");
                if (Log.isLoggable(tag, 3)) {
                    Log.d(tag, "Storing event with priority=" + priority + ", name=" + transportName + " for destination " + destination);
                }
                // Storing runs case 12 inside a transaction and finishes before the schedule call
                // is made.
                store.runInTransaction(new DelegatingTask(12, store, logEvent, transportContext));
                runner.clock.schedule(transportContext, 1, false);
                return null;
            }
            default: {
                MainBinding mainBinding = (MainBinding) target;
                ArrayList events = (ArrayList) tertiary;
                TransportContext transportContext = (TransportContext) secondary;
                Provider2 store = (Provider2) mainBinding.provider;
                // With no events, no attempt counts change, and only the context timestamp below
                // is updated.
                if (events.iterator().hasNext()) {
                    String update = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ".concat(Provider2.toIdList(events));
                    SQLiteDatabase database = store.getDatabase();
                    // The increment, the drop count and the delete share one transaction. Drops
                    // must be counted before the rows are deleted, and either all three apply or
                    // none does.
                    database.beginTransaction();
                    try {
                        database.compileStatement(update).execute();
                        // This counts and then deletes every event at 16 or more attempts, not
                        // only the ones just incremented. For example, an event at 15 attempts
                        // reaches 16 here and is dropped.
                        Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
                                null);
                        try {
                            while (cursor.moveToNext()) {
                                int count = cursor.getInt(0);
                                String transportName = cursor.getString(1);
                                store.recordDrop(count, DropReason.MAX_RETRIES_REACHED, transportName);
                            }
                        } finally {
                            cursor.close();
                        }
                        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                }
                // The timestamp update runs in its own transaction, after the attempts transaction
                // has ended.
                long now = ((TimeSource) mainBinding.clock).nowMillis();
                store.runInTransaction(new ContextTimestampUpdate(now, transportContext));
                return null;
            }
        }
    }

    @Override
    public Object convert(AnalysisCallback completer) {
        switch (this.caseId) {
            case 6: {
                Continuation3 continuation3 = (Continuation3) this.target;
                CoroutineStart coroutineStart = (CoroutineStart) this.secondary;
                CoroutineBlock coroutineBlock = (CoroutineBlock) this.tertiary;
                // The context's job is looked up by JobKey.KEY before the coroutine launches, and
                // the listener is attached before the launch.
                CancellableTask cancellableTask = (CancellableTask) continuation3.get(JobKey.KEY);
                completer.addListener(new ActionRunnable(8, cancellableTask), DirectExecutor.INSTANCE);
                return CoroutineBuilders.launch(ScopeProvider.of(continuation3), null, coroutineStart, new CoroutineBody(coroutineBlock, completer, null, 14), 1);
            }
            case 7: {
                Executor executor = (Executor) this.target;
                String tag = (String) this.secondary;
                Action action = (Action) this.tertiary;
                // The same AtomicBoolean goes to the cancel listener and to the task, so both see
                // one cancelled state.
                AtomicBoolean cancelled = new AtomicBoolean(false);
                completer.addListener(new CancelListener(cancelled, 0), DirectExecutor.INSTANCE);
                executor.execute(new ExecuteTask(cancelled, completer, action, 0));
                return tag;
            }
            default: {
                VideoEncoderSession encoderSession = (VideoEncoderSession) this.target;
                Session request = (Session) this.secondary;
                VideoEncoderCallback callback = (VideoEncoderCallback) this.tertiary;
                configure: {
                    VideoEncoder encoder;
                    // If the encoder cannot be built, the completer fails and surface setup is
                    // skipped. The tag string is still returned.
                    try {
                        Executor executor = encoderSession.executor;
                        int bitrate = request.videoEncoderBitrate;
                        encoder = encoderSession.encoder = new VideoEncoder(executor, callback, bitrate);
                    } catch (EncoderInitException e) {
                        Logger2.error("VideoEncoderSession", "Unable to initialize video encoder.", e);
                        completer.fail(e);
                        break configure;
                    }
                    EncoderInput encoderInput = encoder.input;
                    // Only a SurfaceInput is accepted. Any other input fails the completer with an
                    // AssertionError.
                    if (!(encoderInput instanceof SurfaceInput)) {
                        completer.fail(new AssertionError("The EncoderInput of video isn't a SurfaceInput."));
                    } else {
                        SurfaceInput surfaceInput = (SurfaceInput) encoderInput;
                        Surface surface;
                        // The check and the creation happen under the input's lock, so concurrent
                        // callers get the same single persistent surface.
                        synchronized (surfaceInput.lock) {
                            surface = surfaceInput.surface;
                            if (surface == null) {
                                surface = MediaCodec.createPersistentInputSurface();
                                surfaceInput.surface = surface;
                            }
                        }
                        encoderSession.surface = surface;
                        Logger2.debug("VideoEncoderSession", "provide surface: " + surface);
                        request.provideSurface(surface, encoderSession.surfaceExecutor, new SurfaceCallback(6, encoderSession));
                        // The state is set and the completer completed only after the surface has
                        // been handed to the request.
                        encoderSession.state = 4;
                        completer.complete(encoderSession.encoder);
                    }
                }
                return "ConfigureVideoEncoderFuture " + encoderSession;
            }
        }
    }

    @Override
    public Task map(Object result) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        String scope = (String) this.secondary;
        TokenRecord cachedToken = (TokenRecord) this.tertiary;
        String token = (String) result;
        ResourceHub store = FirebaseMessaging.c(firebaseMessaging.b);
        AppHandle app = firebaseMessaging.a;
        app.checkNotDeleted();
        // Only non-default apps put their persistence key in front, which keeps tokens of
        // different apps under separate keys.
        String persistenceKey = "[DEFAULT]".equals(app.name) ? "" : app.getPersistenceKey();
        String id = firebaseMessaging.i.getId();
        // The write holds the store's monitor, and commit writes synchronously before the lock is
        // released.
        synchronized (store) {
            String serialized = TokenRecord.serialize(token, System.currentTimeMillis(), id);
            // A null serialization skips the write, but the token is still returned.
            if (serialized != null) {
                SharedPreferences.Editor editor = ((SharedPreferences) store.preferences).edit();
                // Key example: persistence key "K" and scope "S" give "K|T|S|*".
                editor.putString(persistenceKey + "|T|" + scope + "|*", serialized);
                editor.commit();
            }
        }
        // The token is announced when auto-init is enabled, when nothing was cached, or when the
        // token differs from the cached one. Only the default app gets as far as the intent.
        if (firebaseMessaging.d.isAutoInitEnabled() || cachedToken == null || !token.equals((String) cachedToken.token)) {
            AppHandle defaultApp = firebaseMessaging.a;
            defaultApp.checkNotDeleted();
            String appName = defaultApp.name;
            if ("[DEFAULT]".equals(appName)) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    defaultApp.checkNotDeleted();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + appName);
                }
                boolean autoInitEnabled = firebaseMessaging.d.isAutoInitEnabled();
                Intent intent = new Intent();
                intent.putExtra("token", token);
                // The intent action depends on auto-init: FCM_REGISTERED when it is enabled,
                // NEW_TOKEN otherwise.
                if (autoInitEnabled) {
                    intent.setAction("com.google.firebase.messaging.FCM_REGISTERED");
                } else {
                    intent.setAction("com.google.firebase.messaging.NEW_TOKEN");
                }
                new MultiHolder(firebaseMessaging.b).handleIntent(intent);
            }
        }
        return TaskUtils.completed(token);
    }

    /**
     * Argument order differs from the stored slots: events go to tertiary and transportContext to
     * secondary. That is where call's default case and apply's case 13 read them, so swapping the
     * assignments breaks both.
     */
    public DelegatingTask(Object target, ArrayList events, TransportContext transportContext, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.tertiary = events;
        this.secondary = transportContext;
    }

}
