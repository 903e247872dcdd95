/*
 * Holds ActivityCallbackHandler, one callback object whose methods mostly read a single target
 * whose type depends on how it was built: the metrics event store for kind 6, an empty deque of
 * byte-string pieces for kind 11, a host for kind 3, and elsewhere a detection result, client
 * connection state, a pipeline holder, an activity state, a location result or a binding. Each
 * method that uses the target casts it to the one type it needs, so calling it on an object built
 * for another purpose fails with ClassCastException. The three connection callbacks share the
 * client state's lock, and insert keeps its deque across calls.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentManager;
import app.model.Product;
import app.cart.Callback;
import androidx.fragment.app.FragmentTransaction;
import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.PendingIntent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import com.obnerix.android.R;
import com.google.android.gms.location.LocationResult;
import com.huawei.hms.location.entity.activity.ActivityRecognitionResult;
import com.huawei.hms.location.entity.activity.DetectedActivity;
import com.huawei.location.activity.RiemannSoftArService;
import com.huawei.location.base.activity.callback.ARCallback;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Library kinds moved verbatim out of ActivityCallbackHandler (library copy: internals that no served library holds; excluded, not compiled).
 */
public final class ActivityCallbackHandlerLibraryKinds {
    /** The moved members, under their own class name. */
    static final class ActivityCallbackHandler {
    /**
     * Kind 3 keeps only the host as its target; the settings and options arguments are not stored.
     */
    public ActivityCallbackHandler(HostComponent host, HostSettings settings, HostOptions options) {
        this.kind = 3;
        this.target = host;
        InitFunction initializer = new InitFunction(28, this);
        new LazyValue(initializer);
    }

    /**
     * Deletes the given records from metrics_event_table inside one non-exclusive transaction.
     * Every record's event is serialized and encoded as UTF-8 bytes before the database is
     * touched, so a serialization failure leaves the table unchanged. Any failure leaves through
     * the outer catch, undeclared.
     */
    public void deleteEvents(List<EventRecord> list) {
        try {
            MetricsEventStore databaseHelper = (MetricsEventStore) target;
            List<EncodedEvent> list2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (EventRecord transportContext : list) {
                list2.add(new EncodedEvent(transportContext.id, Objects.requireNonNull(EventSerializer.serialize(transportContext.event).getBytes(DefaultCharsets.UTF_8))));
            }
            LazyValue lazyValue = (LazyValue) databaseHelper.database;
            String sql = MarginText.trimIndent("\n            DELETE FROM metrics_event_table\n            WHERE _id IN (\n                SELECT _id FROM metrics_event_table\n                WHERE uuid IN ("
                    + CollectionUtils.joinToString(list2, null, null, null, SwitchLambda.QUOTE_KEY, 31) + "");
            // On success the transaction is marked successful and ended once, after this block. On
            // failure the error is wrapped in DatabaseException and the transaction is ended in
            // the finally; the throw then skips the later endTransaction, so it never runs twice.
            try {
                ((SQLiteDatabase) lazyValue.getValue()).beginTransactionNonExclusive();
                ((SQLiteDatabase) lazyValue.getValue()).execSQL(sql);
                ((SQLiteDatabase) lazyValue.getValue()).setTransactionSuccessful();
            } catch (Throwable e) {
                try {
                    throw new DatabaseException("Interaction with database failed", e);
                } finally {
                    ((SQLiteDatabase) lazyValue.getValue()).endTransaction();
                }
            }
            ((SQLiteDatabase) lazyValue.getValue()).endTransaction();
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself. The throw keyword only lets this catch end the method
            // without a return, and checked and unchecked failures both reach the caller.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void accept(Object p1, Object p2) {
        TaskCompletionSink completion = (TaskCompletionSink) p2;
        // Kind 9 writes the PendingIntent and sends transaction 6, then completes the task with
        // null as soon as transact returns. Any other kind writes a callback binder and then the
        // target's bytes, in that order, and sends transaction 31. Here the completion is handed
        // to the callback adapter and is not set in this method.
        switch (this.kind) {
            case 9:
                NavRoute client = (ClientHolder) p1;
                PendingIntent intent = (PendingIntent) target;
                client.getClass();
                Preconditions2.checkNotNull(intent);
                BinderProxyBase service = (LocationManagerServiceProxy) client.getService();
                Parcel parcel = service.obtainParcel();
                ParcelableWriter.writeParcelable(parcel, intent);
                service.transact(parcel, 6);
                completion.setResult(null);
                break;
            default:
                NavRoute client1 = (PhenotypeServiceClient) p1;
                int serverChallengeTtlSeconds1 = ApiRequester.INITIAL_STATE;
                ResultCallbackAdapter callback = new ResultCallbackAdapter(completion);
                BinderProxyBase phenotypeService = (BinderSession) client1.getService();
                byte[] x = ((ByteArrayProvider) target).getBytes();
                Parcel serverChallengeTtlSeconds3 = phenotypeService.obtainParcel();
                ParcelHelper.writeBinder(serverChallengeTtlSeconds3, callback);
                serverChallengeTtlSeconds3.writeByteArray(x);
                phenotypeService.transact(serverChallengeTtlSeconds3, 31);
                break;
        }
    }

    /**
     * Level 3 is Log.DEBUG, so this reports whether debug output is enabled for the logger's tag.
     * The logger is validated before its tag is read.
     */
    public boolean isLoggable() {
        AppMeasurementReceiver2 measurementManagerFutures = (AppMeasurementReceiver2) target;
        MeasurementLogger logger = measurementManagerFutures.logger;
        AppMeasurementReceiver2.validate(logger);
        return Log.isLoggable(logger.getLogTag(), 3);
    }

    @Override
    public Rect getBounds() {
        Detection result = (Detection) target;
        // A result without corners has no bounds and yields null.
        if (result.corners == null) {
            return null;
        }
        // The extremes start at the opposite ends of the int range, so the first corner sets all
        // four. Example: corners (2,5), (8,1), (4,3) give Rect(2,1,8,5), with left and top from
        // the minima and right and bottom from the maxima.
        int maxX = Integer.MIN_VALUE;
        int minX = Integer.MAX_VALUE;
        int maxY = Integer.MIN_VALUE;
        int minY = Integer.MAX_VALUE;
        for (int i = 0; i < result.corners.length; i++) {
            Point corner = result.corners[i];
            minX = Math.min(minX, corner.x);
            maxX = Math.max(maxX, corner.x);
            minY = Math.min(minY, corner.y);
            maxY = Math.max(maxY, corner.y);
        }
        return new Rect(minX, minY, maxX, maxY);
    }

    @Override
    public String getRawValue() {
        Detection result = (Detection) target;
        return result.rawValue;
    }

    @Override
    public int getSize() {
        Detection result = (Detection) target;
        return result.size;
    }

    /**
     * Builds a chain of futures: the API call from the loader's client, a catching stage built
     * with the ResponsePayload type and the timestamp converter, a transform mapped by
     * PipelineMapper kind 1, and a final listener. Each stage listens on the one before through
     * the task executor. The transform is returned before any stage has finished.
     */
    @Override
    public Object get() {
        PipelineHolder pipeline = (PipelineHolder) target;
        TaskExecutor executor = (TaskExecutor) pipeline.executorProvider.get();
        executor.getClass();
        Loader loader = (Loader) pipeline.loaderProvider.get();
        loader.getClass();
        ApiClient client = loader.client;
        TaskBuilderFactory lifecycleTask = TaskCalls.builder();
        lifecycleTask.apiCall = new ServiceAdapter(18, client);
        lifecycleTask.rollouts = new RolloutInfo[]{FeatureHolder.DEFAULT};
        lifecycleTask.required = true;
        lifecycleTask.optional = false;
        PendingFuture future = Loader.createPipeline(client.request(0, lifecycleTask.build()));
        Class<ResponsePayload> payloadType = ResponsePayload.class;
        ValueConverter converter = ValueConverter.TIMESTAMP_CONVERTER;
        CatchingFuture catching = new CatchingFuture(future, payloadType, converter);
        future.addListener(catching, ExecutorUtils.propagatingExecutor(executor, catching));
        PipelineMapper mapper = new PipelineMapper(1, pipeline);
        int flags = TransformFutureBase.FLAGS;
        TransformFuture transform = new TransformFuture(catching, mapper);
        catching.addListener(transform, ExecutorUtils.propagatingExecutor(executor, transform));
        transform.addListener(new ListenerRunnable(22, transform), executor);
        return transform;
    }

    @Override
    public int getFormat() {
        Detection result = (Detection) target;
        return result.format;
    }

    /**
     * The same lock guards onConnected and onConnectionSuspended, so the three callbacks change
     * the state one at a time, and listeners are woken while it is still held.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        ClientState state = (ClientState) target;
        state.lock.lock();
        try {
            state.connectionResult = connectionResult;
            state.notifyListeners();
        } finally {
            state.lock.unlock();
        }
    }

    /**
     * Adds a piece to the stack of balanced pieces. A balanced piece is pushed as it is when the
     * stack is empty or its top is long enough for the next depth bin. Otherwise shorter tops are
     * merged in front of it first. An unbalanced rope is split, and its halves go in separately.
     * Any other piece type is rejected with an illegal-argument error.
     */
    public void insert(ByteString2 piece) {
        ArrayDeque<ByteString2> balancedLeaves = (ArrayDeque<ByteString2>) target;
        if (piece.isBalanced()) {
            int i = piece.size();
            // depth bin: index of the largest minimum length not above the size
            int depthBin = Arrays.binarySearch(RopeByteString.minLengthByDepth, i);
            // A miss returns minus the insertion point minus one. Adding one and then negating and
            // subtracting one gives the insertion point minus one. Example: insertion point 4
            // gives -5, then -4, then 3.
            if (depthBin < 0) {
                depthBin++;
                depthBin = -depthBin - 1;
            }
            int i1 = depthBin + 1;
            int j;
            // An empty stack, or a top at least the minimum length one bin above this piece, means
            // the piece goes on top without merging.
            if (balancedLeaves.isEmpty() || balancedLeaves.peek().size() >= RopeByteString.minLength(i1)) {
                balancedLeaves.push(piece);
                return;
            }

            // Pops and merges tops shorter than this piece's own bin minimum. Each popped piece
            // goes on the left, since it came earlier in the byte sequence.
            int i4 = depthBin;
            ByteString2 byteString = balancedLeaves.pop();
            while (!balancedLeaves.isEmpty() && balancedLeaves.peek().size() < RopeByteString.minLength(i4)) {
                ByteString2 byteString1 = balancedLeaves.pop();
                byteString = new RopeByteString(byteString1, byteString);
            }


            RopeByteString rope = new RopeByteString(byteString, piece);


            // Keeps folding earlier stack tops into the new rope, on its left. It stops once the
            // top is at least the minimum length one bin above the index found for the rope's
            // depth.
            while (!balancedLeaves.isEmpty()) {
                int k = rope.depth;
                j = Arrays.binarySearch(RopeByteString.minLengthByDepth, k);
                if (j < 0) {
                    j++;
                    j = -j - 1;
                }
                j++;
                if (balancedLeaves.peek().size() >= RopeByteString.minLength(j)) {
                    break;
                }
                rope = new RopeByteString(balancedLeaves.pop(), rope);
            }
            balancedLeaves.push(rope);
        } else if (piece instanceof RopeByteString) {
            // Inserting the left half before the right keeps the bytes in their order.
            RopeByteString ropeByteString = (RopeByteString) piece;
            insert(ropeByteString.left);
            insert(ropeByteString.right);
        } else {
            Logger2.illegalArgument("Has a new type of ByteString been created? Found ".concat(String.valueOf(piece.getClass())));
        }
    }

    /**
     * Hands the stored location result to the callback that is passed in.
     */
    @Override
    public void deliverLocation(Object p1) {
        ((BaseLocationCallback) p1).onLocationResult((LocationResult) target);
    }

    /**
     * Picks the most confident detected activity and skips type 2. Only a strictly higher
     * confidence replaces the current pick, so ties keep the earlier entry. With no candidate, the
     * type stays -1.
     */
    @Override
    public void onActivityRecognition(ActivityRecognitionResult activityRecognitionResult) {
        ActivityState state = (ActivityState) target;
        List detectedActivities = activityRecognitionResult.getProbableActivities();
        if (detectedActivities == null) {
            ActivityLog.warn("ATProvider", "detectedActivities is null.");
            return;
        }
        int i = 0;
        int i2 = -1;
        int i3 = -1;
        while (i < detectedActivities.size()) {
            if (((DetectedActivity) detectedActivities.get(i)).getType() != 2) {
                if (((DetectedActivity) detectedActivities.get(i)).getConfidence() > i3) {
                    i2 = ((DetectedActivity) detectedActivities.get(i)).getType();
                    i3 = ((DetectedActivity) detectedActivities.get(i)).getConfidence();
                }
            }
            i++;
        }
        StringBuilder acU = StringUtils.format(i2, " GET NEW RESULT : ", " currentStatus is : ");
        ActivityStateLogger.logWithStatus(state.currentStatus, "ATProvider", acU);
        state.lastStatus = i2;
        // A current status of -2 means nothing has been reported yet, so the first reading is
        // adopted and reported at once, with 1 as the second argument.
        if (state.currentStatus == -2) {
            state.currentStatus = i2;
            ActivityLog.info("ATProvider", "report \uff01  statu is : " + state.currentStatus + "");
            RiemannSoftArService.getInstance().onStatusChanged(state.currentStatus, 1);
        } else if (i2 == state.currentStatus) {
            if (state.isTracking != 0) {
                state.holdCount++;
                if (state.holdCount >= 10) {
                    state.isTracking = 0;
                    state.switchCount = 0;
                    state.stableCount = 0;
                    state.holdCount = 0;
                }
            }
        } else {
            state.switchCount++;
            state.isTracking = 1;
            // A pending status of -2 or -1 means there is no candidate yet. This reading becomes
            // the candidate, and it does not count toward stability.
            if (state.pendingStatus == -2 || state.pendingStatus == -1) {
                state.pendingStatus = i2;
            } else {
                // After exactly ten differing readings, the old status is reported with 2 as the
                // second argument and the current status becomes -1. Because the test is for
                // equality, this happens once per switch.
                if (state.switchCount == 10 && state.currentStatus != -1) {
                    ActivityLog.info("ATProvider", "report \uff01  statu is : " + state.currentStatus + "");
                    RiemannSoftArService.getInstance().onStatusChanged(state.currentStatus, 2);
                    state.currentStatus = -1;
                }
                // stableCount counts readings equal to the candidate. A different reading makes
                // that reading the new candidate and restarts the count at one.
                if (state.lastStatus == state.pendingStatus) {
                    state.stableCount++;
                } else {
                    state.pendingStatus = state.lastStatus;
                    state.stableCount = 1;
                }
                // Ten matching readings make the candidate the current status. The counters and
                // tracking reset, the pending status goes to -1, and the new status is reported
                // with 1 as the second argument.
                if (state.stableCount >= 10) {
                    state.isTracking = 0;
                    state.switchCount = 0;
                    state.stableCount = 0;
                    state.holdCount = 0;
                    state.currentStatus = state.pendingStatus;
                    state.pendingStatus = -1;
                    ActivityLog.info("ATProvider", "report \uff01  statu is : " + state.currentStatus + "");
                    RiemannSoftArService.getInstance().onStatusChanged(state.currentStatus, 1);
                }
            }
        }
    }

    /**
     * Passes the task's outcome on to the binding's task source. A successful task sets the
     * result, a task that reports itself cancelled cancels the source, and any other task sets its
     * exception.
     */
    @Override
    public void onComplete(LocationResult2 task) {
        if (task.isSuccessful()) {
            ((TaskResultHolder) ((ProductImageGalleryBinding) this.target).taskSource).setResult(task.getResult());
        } else if (((TaskResultHolder) task).cancelled) {
            ((TaskResultHolder) ((ProductImageGalleryBinding) this.target).taskSource).cancel();
        } else {
            ((TaskResultHolder) ((ProductImageGalleryBinding) this.target).taskSource).setError(task.getException());
        }
    }

    @Override
    public void onFailure(Throwable e) {

    }

    /**
     * Success runs the pending runnable; the value passed in is not used.
     */
    @Override
    public void onSuccess(Object r) {
        ((PendingRunnable) target).run();
    }

    @Override
    public Point[] getCorners() {
        Detection result = (Detection) target;
        return result.corners;
    }

    /**
     * With a successful pending result and no suspension yet recorded, the suspension is flagged
     * and passed only to the callbacks, and the result is kept. A second suspension, or one
     * without a successful result, goes to the client and clears the stored results.
     */
    @Override
    public void onConnectionSuspended(int i) {
        ClientState state = (ClientState) target;
        state.lock.lock();
        try {
            if (!state.suspended && state.pendingResult != null && state.pendingResult.isSuccess()) {
                state.suspended = true;
                state.callbacks.onConnectionSuspended(i);
                return;
            }
            state.suspended = false;
            state.client.onConnectionSuspended(i);
            state.pendingResult = null;
            state.connectionResult = null;
        } finally {
            state.lock.unlock();
        }
    }

    /**
     * The first bundle is kept, and later non-null bundles are merged into it, so newer keys
     * overwrite older ones. A null first bundle leaves the slot empty for the next call to fill.
     * The connection is then marked SUCCESS and listeners are woken.
     */
    @Override
    public void onConnected(Bundle bundle) {
        ClientState state = (ClientState) target;
        state.lock.lock();
        try {
            if (state.bundle == null) {
                state.bundle = bundle;
            } else if (bundle != null) {
                state.bundle.putAll(bundle);
            }

            state.connectionResult = ConnectionResult.SUCCESS;
            state.notifyListeners();
        } finally {
            state.lock.unlock();
        }
    }

    /**
     * Kind 6 keeps only the event store, which deleteEvents reads as its target.
     */
    public ActivityCallbackHandler(MetricsEventStore store, StoreConfig config, StoreExecutor executor, StoreMonitor monitor) {
        this.kind = 6;
        this.target = store;
    }

    /**
     * Kind 11 starts with an empty deque, the stack that insert builds on across calls.
     */
    public ActivityCallbackHandler() {
        this.kind = 11;
        this.target = new ArrayDeque<>();
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    }
}
