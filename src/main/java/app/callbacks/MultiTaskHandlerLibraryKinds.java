package app.callbacks;

import A.A0_2;
import A.S_2;
import A.z0_2;
import A.z_2;
import A2.c_2;
import C.D0_2;
import C.I0_2;
import C.I_2;
import C.K_2;
import C.O_2;
import C.P_2;
import C.g0_2;
import C.i0_2;
import C.m0_2;
import C.x_2;
import C2.h;
import F.g_2;
import G.k_2;
import N.f_2;
import com.google.android.gms.tasks.zzw;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.t_2;
import k0.j_2;
import app.helpers.p7_2;
import t.B_2;
import t.H_2;
import t.V_2;
import t.Z_2;
import t.r_2;
import v.v_2;
import v2.i_2;

/**
 * Library kinds of MultiTaskHandler (lead decision 22:35): the constructors and interface methods that
 * serve only library internals that no served library holds (CameraX capture session and preview,
 * Firebase Messaging token store, datatransport SQLite event store), moved here verbatim with the
 * interfaces that they implemented (D2.b_2, j_2, h, z0_2, G3.h, G.a_2). A library copy: stays out
 * of the build.
 */
final class MultiTaskHandlerLibraryKinds {
    /**
     * Parameter order is store, extra, destination. destination goes into argument, unlike the
     * four-argument constructor.
     */
    public MultiTaskHandler(C2.j_2 store, Object extra, i_2 destination, int mode) {
        this.mode = mode;
        this.target = store;
        this.extra = extra;
        this.argument = destination;
    }

    /**
     * Always mode 1, which b() uses to forward the future's result to the completer on the
     * executor.
     */
    public MultiTaskHandler(k0.l_2 future, g_2 executor, List list) {
        this.mode = 1;
        this.target = future;
        this.argument = executor;
        this.extra = list;
    }

    @Override
    public w4.a_2 a(final Object o) {
        final p9.a_2 session = (p9.a_2) this.target;
        final D0_2 config = (D0_2) this.argument;
        final CameraDevice device = (CameraDevice) this.extra;
        final List surfaces = (List) o;
        final Object lock = session.b;
        w4.a_2 result;
        synchronized (lock) {
            final int state = r_2.i(session.a);
            // Only state 2 opens a session. States 0, 1 and 4 fall through to the
            // IllegalStateException below, and every other state gets a CancellationException.
            // Failures are handed back as the returned value, not thrown.
            if (state != 0 && state != 1) {
                if (state == 2) {
                    ((HashMap) session.h).clear();
                    // Surfaces are paired with session.i by index, so they must arrive in the same
                    // order. session.i needs at least surfaces.size() entries, or get() throws.
                    // The map is cleared first so surfaces from an earlier open are not left
                    // behind.
                    for (int index = 0; index < surfaces.size(); ++index) {
                        ((HashMap) session.h).put((O_2) ((List) session.i).get(index), (Surface) surfaces.get(index));
                    }
                    // The state changes while the lock is still held, so a second call that
                    // arrives during the open no longer sees state 2.
                    session.a = 4;
                    C7.a_2.a("CaptureSession", "Opening capture session.");
                    final H_2 sessionCallback = (H_2) session.d;
                    final List configCallbacks = config.d;
                    final List callbackList = Arrays.asList(new V_2[]{sessionCallback, new H_2(configCallbacks, 1)});
                    final H_2 combinedCallback = new H_2(callbackList, 2);
                    final Object defaultOptions = s.a_2.b;
                    final I_2 repeatingConfig = config.g;
                    final m0_2 repeatingOptions = repeatingConfig.b;
                    final u1.c_2 optionsReader = new s.a_2(repeatingOptions);
                    final Set surfaceSet = new HashSet<>();
                    g0_2.b();
                    final ArrayList callbacks = new ArrayList<>();
                    i0_2.a();
                    surfaceSet.addAll(repeatingConfig.a);
                    final g0_2 optionsCopy = g0_2.f(repeatingConfig.b);
                    final int template = repeatingConfig.c;
                    callbacks.addAll(repeatingConfig.d);
                    final boolean repeatingFlag = repeatingConfig.e;
                    final ArrayMap tagMap = new ArrayMap<>();
                    final I0_2 tagSource = repeatingConfig.f;
                    for (String key : (Set<String>) tagSource.a.keySet()) {
                        tagMap.put(key, tagSource.a.get(key));
                    }
                    final I0_2 tags = new i0_2(tagMap);
                    final ArrayList outputs = new ArrayList<>();
                    final C.c_2 option = s.a_2.g;
                    final String optionValue = (String) ((K_2) optionsReader.a).A(option, null);
                    for (C.h output : (ArrayList<C.h>) config.a) {
                        final v.i_2 outputConfiguration = session.f(output, (HashMap) session.h, optionValue);
                        // An output whose id has an entry in session.l gets that long applied to
                        // its configuration. Outputs with no entry keep the default.
                        if (((HashMap) session.l).containsKey(output.a)) {
                            final long mappedValue = (Long) ((HashMap) session.l).get(output.a);
                            outputConfiguration.a.j(mappedValue);
                        }
                        outputs.add(outputConfiguration);
                    }
                    final ArrayList outputList = p9.a_2.g(outputs);
                    final Z_2 opener = (Z_2) session.e;
                    opener.f = combinedCallback;
                    final B_2 stateCallback = new B_2(1, opener);
                    final g_2 executor = opener.d;
                    final v_2 sessionConfiguration = new v_2(outputList, executor, stateCallback);
                    // An input configuration is attached only when the repeating template is 5 and
                    // config.h is non-null. Otherwise it is skipped.
                    if (config.g.c == 5) {
                        final InputConfiguration inputConfiguration = config.h;
                        if (inputConfiguration != null) {
                            final v.h inputWrapper = v.h.a(inputConfiguration);
                            sessionConfiguration.a.a(inputWrapper);
                        }
                    }
                    try {
                        final Object defaultConfig = I_2.h;
                        // The surfaces, options, callbacks and tags are copied into a new I_2, so
                        // the request does not share mutable collections with config.g.
                        final ArrayList surfaceList = new ArrayList<>(surfaceSet);
                        final m0_2 options = m0_2.a(optionsCopy);
                        final ArrayList callbackCopy = new ArrayList<>(callbacks);
                        final I0_2 emptyTags = I0_2.b;
                        final ArrayMap tagCopy = new ArrayMap<>();
                        for (String key : (Set<String>) tags.a.keySet()) {
                            tagCopy.put(key, tags.a.get(key));
                        }
                        final I0_2 tagBundle = new I0_2(tagCopy);
                        final CaptureRequest request = p7_2.d(new I_2(surfaceList, options, template, callbackCopy, repeatingFlag, tagBundle, null), device,
                                (x.a_2) session.q);
                        // A null request leaves the session configuration without session
                        // parameters, and the open still goes ahead.
                        if (request != null) {
                            sessionConfiguration.a.h(request);
                        }
                    }
                    catch (final CameraAccessException ex) {
                        return new k_2(1, ex);
                    }
                    return ((Z_2) session.e).p(device, sessionConfiguration, (List) session.i);
                }
                if (state != 4) {
                    final String message = "openCaptureSession() not execute in state: ".concat(r_2.k(session.a));
                    final CancellationException ex = new CancellationException(message);
                    return new k_2(1, ex);
                }
            }
            final String message = "openCaptureSession() should not be possible in state: ".concat(r_2.k(session.a));
            final IllegalStateException ex = new IllegalStateException(message);
            result = new k_2(1, ex);
        }
        return result;
    }

    @Override
    public Object b(final k0.i_2 completer) {
        switch (this.mode) {
            case 1: {
                final k0.l_2 future = (k0.l_2) this.target;
                // The cancel action is registered on the completer before the future is listened
                // to. The returned string is only a label.
                final S_2 cancelAction = new S_2(7, future);
                final g_2 executor = (g_2) this.argument;
                completer.a(cancelAction, executor);
                final P_2 forwarder = new P_2(completer, 0);
                future.a(new G.h(future, 0, forwarder), executor);
                return "surfaceList[" + (List) this.extra + "]";
            }
            case 5: {
                final M.e renderer = (M.e) this.target;
                renderer.b(new M.d_2(renderer, (z_2) this.argument, (Map) this.extra, completer, 0), new B2.a_2(2));
                return "Init GlRenderer";
            }
            case 6: {
                final f_2 renderer = (f_2) this.target;
                renderer.b(new M.d_2(renderer, (z_2) this.argument, (Map) this.extra, completer, 1), new B2.a_2(2));
                return "Init GlRenderer";
            }
            default: {
                final x_2 control = (x_2) this.argument;
                final b0.e resultCallback = new b0.e(completer, control);
                ((ArrayList) this.extra).add(resultCallback);
                control.o(q7.a_2.a(), resultCallback);
                return "waitForCaptureResult";
            }
        }
    }

    @Override
    public zzw c(final Object o) {
        final FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        final String scope = (String) this.argument;
        final t_2 cachedToken = (t_2) this.extra;
        final String token = (String) o;
        final Y.l_2 store = FirebaseMessaging.c(firebaseMessaging.b);
        final x4.f_2 app = firebaseMessaging.a;
        app.a();
        // The default app uses an empty key prefix. Other apps are prefixed by their name.
        final String prefix = "[DEFAULT]".equals(app.b) ? "" : app.e();
        final String version = firebaseMessaging.h_2.a();
        // The write happens under the store's lock. commit() writes synchronously. A null encoding
        // stores nothing, but the token is still returned.
        synchronized (store) {
            final String encoded = t_2.a(token, System.currentTimeMillis(), version);
            if (encoded != null) {
                final SharedPreferences.Editor edit = ((SharedPreferences) store.b).edit();
                edit.putString(prefix + "|T|" + scope + "|*", encoded);
                edit.commit();
            }
        }
        // onNewToken is broadcast only when there was no cached token or the token changed, and
        // only for the default app.
        if (cachedToken == null || !token.equals(cachedToken.a)) {
            final x4.f_2 currentApp = firebaseMessaging.a;
            currentApp.a();
            if ("[DEFAULT]".equals(currentApp.b)) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    currentApp.a();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + currentApp.b);
                }
                final Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new com.google.firebase.messaging.j_2(firebaseMessaging.b).b(intent);
            }
        }
        return s3.V_2.e(token);
    }

    public void releaseStreamState() {
        // Clears this observer from the preview state and cancels its pending future.
        final AtomicReference state = ((PreviewView) ((Y.l_2) this.target).b).g;
        b0.f_2 observer;
        do {
            observer = (b0.f_2) this.argument;
            // The slot is cleared only while it still holds this observer. If another observer has
            // replaced it, the loop ends and that observer is left untouched. The IDLE state is
            // reported only by the call that actually cleared the slot.
            if (state.compareAndSet(observer, null)) {
                observer.c(b0.k_2.IDLE);
                break;
            }
        } while (state.get() == observer);

        // This runs whether or not the slot was cleared. cancel(false) does not interrupt a task
        // that is already running, and the field is nulled so it is cancelled only once.
        final Future pendingFuture = observer.e;
        if (pendingFuture != null) {
            pendingFuture.cancel(false);
            observer.e = null;
        }
        ((C.z_2) this.extra).l().h(observer);
    }


    @Override
    public Object f() {
        final c_2 scheduler = (c_2) this.target;
        final C2.j_2 store = (C2.j_2) scheduler.d;
        final i_2 destination = (i_2) this.argument;
        final v2.h event = (v2.h) this.extra;
        final String tag = s7.a_2.c("SQLiteEventStore");
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + destination.c + ", name=" + event.a + " for destination " + destination.a);
        }
        // The event is written through a new handler in mode 2, so the insert runs in a_6 case 2.
        // The scheduler is called after the store returns.
        store.c(new MultiTaskHandler(store, event, destination, 2));
        scheduler.a.a(destination, 1, false);
        return null;
    }

    @Override
    public void h(final A.k_2 info) {
        final Y.l_2 holder = (Y.l_2) this.target;
        C7.a_2.a("PreviewView", "Preview transformation info updated. " + info);
        final boolean isFacingZero = ((C.z_2) this.argument).k().c() == 0;
        final PreviewView previewView = (PreviewView) holder.b;
        final b0.g_2 transform = previewView.d;
        final Size size = ((A0_2) this.extra).b;
        C7.a_2.a("PreviewTransform", "Transformation info set: " + info + " " + size + " " + isFacingZero);
        transform.b = info.a;
        transform.c = info.b;
        final int rotation = transform.e = info.c;
        transform.a = size;
        transform.f = isFacingZero;
        transform.g = info.d;
        transform.d = info.e;
        // A rotation of -1 always sets the flag. Otherwise it is set only when the implementation
        // is a b0.x_2. previewView.b() then runs with the new values.
        if (rotation != -1) {
            final b0.l_2 implementation = previewView.b;
            if (implementation == null || !(implementation instanceof b0.x_2)) {
                previewView.e = false;
            }
            else {
                previewView.e = true;
            }
        }
        else {
            previewView.e = true;
        }
        previewView.b();
    }

    @Override
    public Object a_6(final Object o) {
        y2.c_2 cacheFull = y2.c_2.CACHE_FULL;
        switch (this.mode) {
            case 2: {
                final SQLiteDatabase database = (SQLiteDatabase) o;
                final C2.j_2 store = (C2.j_2) this.target;
                // Database size is page_size × page_count. For example, 4096 × 2560 = 10,485,760
                // bytes. At or above config.a, nothing is inserted, one CACHE_FULL drop is
                // recorded for the transport name, and -1 is returned.
                final long pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
                final long databaseSize = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                final C2.a_2 config = store.d;
                final long maxSize = config.a;
                final v2.h event = (v2.h) this.extra;
                final String transportName = event.a;
                Long eventId;
                if (databaseSize >= maxSize) {
                    store.e(1L, cacheFull, transportName);
                    eventId = -1L;
                }
                else {
                    final i_2 destination = (i_2) this.argument;
                    final Long existingId = C2.j_2.b(database, destination);
                    long contextId;
                    // An existing transport context row is reused. Otherwise a new one is inserted
                    // with next_request_ms 0, and extras are added only when non-null.
                    if (existingId != null) {
                        contextId = existingId;
                    }
                    else {
                        final ContentValues values = new ContentValues();
                        values.put("backend_name", destination.a);
                        values.put("priority", Integer.valueOf(F2.a_2.a(destination.c)));
                        values.put("next_request_ms", Integer.valueOf(0));
                        final byte[] extras = destination.b;
                        if (extras != null) {
                            values.put("extras", Base64.encodeToString(extras, 0));
                        }
                        contextId = database.insert("transport_contexts", null, values);
                    }
                    final v2.l_2 payload = event.c;
                    final byte[] bytes = payload.b;
                    final int length = bytes.length;
                    final int chunkSize = config.e;
                    final boolean inline = length <= chunkSize;
                    final ContentValues values = new ContentValues();
                    values.put("context_id", Long.valueOf(contextId));
                    values.put("transport_name", transportName);
                    values.put("timestamp_ms", Long.valueOf(event.d));
                    values.put("uptime_ms", Long.valueOf(event.e));
                    values.put("payload_encoding", payload.a.a);
                    values.put("code", event.b);
                    values.put("num_attempts", Integer.valueOf(0));
                    values.put("inline", Boolean.valueOf(inline));
                    values.put("payload", inline ? bytes : new byte[0]);
                    final long insertedId = database.insert("events", null, values);
                    // Example: a 250,000-byte payload with a chunk size of 80,000 is not inline.
                    // The events row stores an empty payload, and ceil(3.125) = 4 chunk rows are
                    // written. Sequences 1 to 3 hold 80,000 bytes each and sequence 4 holds the
                    // last 10,000. An empty payload is always stored inline.
                    if (!inline) {
                        // Larger payloads are stored in sequential chunks.
                        final int chunkCount = (int) Math.ceil((double) bytes.length / chunkSize);
                        for (int sequence = 1; sequence <= chunkCount; sequence++) {
                            final byte[] chunk = Arrays.copyOfRange(bytes, (sequence - 1) * chunkSize, Math.min(sequence * chunkSize, bytes.length));
                            final ContentValues chunkValues = new ContentValues();
                            chunkValues.put("event_id", Long.valueOf(insertedId));
                            chunkValues.put("sequence_num", Integer.valueOf(sequence));
                            chunkValues.put("bytes", chunk);
                            database.insert("event_payloads", null, chunkValues);
                        }
                    }
                    for (Iterator iterator = Collections.unmodifiableMap(event.f).entrySet().iterator(); iterator.hasNext();) {
                        final Map.Entry entry = (Map.Entry) iterator.next();
                        final ContentValues metadataValues = new ContentValues();
                        metadataValues.put("event_id", Long.valueOf(insertedId));
                        metadataValues.put("name", (String) entry.getKey());
                        metadataValues.put("value", (String) entry.getValue());
                        database.insert("event_metadata", null, metadataValues);
                    }
                    eventId = insertedId;
                }
                return eventId;
            }
            case 3: {
                final Cursor cursor = (Cursor) o;
                final C2.j_2 store = (C2.j_2) this.target;
                while (cursor.moveToNext()) {
                    final long id = cursor.getLong(0);
                    // Column order expected from the cursor: 0 id, 1 transport name, 2 timestamp,
                    // 3 uptime, 4 encoding, 5 inline payload, 6 code, 7 inline flag.
                    final int inline = cursor.getInt(7) != 0 ? 1 : 0;
                    final t.P_2 builder = new t.P_2();
                    builder.f = new HashMap<>();
                    final String transportName = cursor.getString(1);
                    // A row with a null transport name aborts the whole read with an exception.
                    if (transportName == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    builder.a = transportName;
                    builder.d = cursor.getLong(2);
                    builder.e = cursor.getLong(3);
                    if (inline != 0) {
                        final String encodingName = cursor.getString(4);
                        // A null encoding column falls back to C2.j_2.f.
                        final s2.c_2 encoding = encodingName == null ? C2.j_2.f : new s2.c_2(encodingName);
                        final byte[] blob = cursor.getBlob(5);
                        builder.c = new v2.l_2(encoding, blob);
                    }
                    else {
                        final String encodingName = cursor.getString(4);
                        final s2.c_2 encoding = encodingName == null ? C2.j_2.f : new s2.c_2(encodingName);
                        // Chunks are read in sequence_num order and joined in that order. The
                        // cursor is closed in the finally block even if a read fails.
                        final Cursor payloadCursor = store.a()
                                .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                new String[]{String.valueOf(id)}, null, null, "sequence_num");
                        byte[] bytes;
                        try {
                            final ArrayList chunks = new ArrayList<>();
                            int totalLength = 0;
                            while (payloadCursor.moveToNext()) {
                                final byte[] blob = payloadCursor.getBlob(0);
                                chunks.add(blob);
                                totalLength += blob.length;
                            }
                            bytes = new byte[totalLength];
                            int offset = 0;
                            for (int index = 0; index < chunks.size(); index++) {
                                final byte[] chunk = (byte[]) chunks.get(index);
                                System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                                offset += chunk.length;
                            }
                        }
                        finally {
                            payloadCursor.close();
                        }
                        builder.c = new v2.l_2(encoding, bytes);
                    }
                    // A null code column leaves builder.b unset, so code stays optional.
                    if (!cursor.isNull(6)) {
                        builder.b = cursor.getInt(6);
                    }
                    final v2.h event = builder.d();
                    final i_2 destination = (i_2) this.argument;
                    final C2.b_2 persistedEvent = new C2.b_2(id, destination, event);
                    ((ArrayList) this.extra).add(persistedEvent);
                }
                return null;
            }
            default: {
                final Cursor cursor = (Cursor) o;
                final C2.j_2 store = (C2.j_2) this.target;
                HashMap droppedBySource;
                while (true) {
                    final boolean moveToNext = cursor.moveToNext();
                    droppedBySource = (HashMap) this.argument;
                    if (!moveToNext) {
                        break;
                    }
                    final String source = cursor.getString(0);
                    final int reasonCode = cursor.getInt(1);
                    y2.c_2 reason = y2.c_2.REASON_UNKNOWN;
                    // Codes 1 to 6 map to specific reasons. Code 0 means REASON_UNKNOWN without a
                    // log line, and any other code is logged and also treated as REASON_UNKNOWN.
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            reason = y2.c_2.MESSAGE_TOO_OLD;
                        }
                        else if (reasonCode == 2) {
                            reason = cacheFull;
                        }
                        else if (reasonCode == 3) {
                            reason = y2.c_2.PAYLOAD_TOO_BIG;
                        }
                        else if (reasonCode == 4) {
                            reason = y2.c_2.MAX_RETRIES_REACHED;
                        }
                        else if (reasonCode == 5) {
                            reason = y2.c_2.INVALID_PAYLOD;
                        }
                        else if (reasonCode == 6) {
                            reason = y2.c_2.SERVER_ERROR;
                        }
                        else {
                            s7.a_2.a(reasonCode, "SQLiteEventStore",
                                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
                        }
                    }
                    final long count = cursor.getLong(2);
                    // Drop counts are grouped by source, and each row adds one entry to that
                    // source's list.
                    if (!droppedBySource.containsKey(source)) {
                        droppedBySource.put(source, new ArrayList<>());
                    }
                    ((List) droppedBySource.get(source)).add(new y2.d_2(count, reason));
                }
                final Iterator iterator = droppedBySource.entrySet().iterator();
                h2.B_2 metricsBuilder;
                while (true) {
                    final boolean hasNext = iterator.hasNext();
                    metricsBuilder = (h2.B_2) this.extra;
                    if (!hasNext) {
                        break;
                    }
                    final Map.Entry entry = (Map.Entry) iterator.next();
                    final int sourceDefault = y2.e.c;
                    new ArrayList<>();
                    final String key = (String) entry.getKey();
                    final List list = Collections.unmodifiableList((List) entry.getValue());
                    final y2.e sourceMetrics = new y2.e(key, list);
                    ((ArrayList) metricsBuilder.c).add(sourceMetrics);
                }
                final long now = store.b.d();
                metricsBuilder.b = (y2.g_2) store.c(new C2.g_2(now));
                final long pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
                final long databaseSize = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                // This storage metric uses the limit from C2.a_2.f, not the store's own config.
                final long maxSize = C2.a_2.f.a;
                final y2.f_2 storageMetrics = new y2.f_2(databaseSize, maxSize);
                metricsBuilder.d = new y2.b_2(storageMetrics);
                metricsBuilder.a = (String) store.e.get();
                return new y2.a_2((y2.g_2) metricsBuilder.b, Collections.unmodifiableList((ArrayList) metricsBuilder.c), (y2.b_2) metricsBuilder.d,
                        (String) metricsBuilder.a);
            }
        }
    }
}
