/*
 * Bundles many unrelated callback and adapter roles into one class. The int field kind picks the
 * role, and delegate holds the object that role works on. The constructors set both: the int-only
 * constructor builds the delegate from the kind, while the others take a ready-made object or
 * build one from a Context, ClipData, Uri or TextView. Each method casts delegate to the type its
 * role expects, so calling it on a wrapper whose delegate has another type throws. Several methods
 * also switch on kind to pick a branch. A static instance, created once from the application
 * context, holds the storage that clearStoredState wipes.
 */
package signin;
import unnamed.DialogDismissListener;

import unnamed.BaseFragment;
import com.android.volley.Response;
import androidx.fragment.app.FragmentManager;
import app.core.ClosableHandle;
import app.core.UrlBuilder;

import measurement.AppMeasurementImpl;
import app.catalog.CartFragment;
import measurement.LoggerInstance;
import measurement.ServiceState;

import config.BackClickListener;
import app.catalog.CartFragment3;
import config.FilterChoiceListener;
import config.OptionKey;
import config.OptionSource;
import config.OptionStore;

import loader.AssetFetcherCreator;
import unnamed.AssetLoader;
import app.catalog.CartPostRequest;
import loader.CompositeLoader;
import loader.DataLoader;
import loader.LoadRequest;
import app.account.OrderFragment;

import util.FormatLogger;

import imageheader.ByteReader;
import imageheader.EndOfStreamException;

import view.ContentBuilder;
import view.ContentInfoHelper;
import view.ContentPayload;
import unnamed.InsetsCompat;
import unnamed.InsetsListener;
import view.ViewCompat;

import api.ClientHolder;
import api.ConnectionManager;
import api.DrugstoreClickListener;
import api.RemoteConnection;

import recording.RecordingController;

import app.notification.BackPressHandler;
import app.notification.PermissionRequest;

import accessibility.NodeInfo;
import accessibility.NodeProviderApi26;
import accessibility.NodeProviderBase;

import checks.StateCheck;

import concurrent.AsyncResult;

import connection.ConnectionState;

import app.app.wrapper.TaggedWrapper;

import emoji.TextHelper;

import fonts.QueryClient;

import functions.Mapper;

import futures.AsyncMapper;
import futures.FutureUtil;
import unnamed.ResultCallback;

import logutil.EncoderLogger;

import pool.PooledRequest;

import result.ActivityOutcome;
import result.ClusterListener2;

import support.CharTable;

import tasks.CompletionListener;
import tasks.PendingTask;

import android.app.Service;
import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.media.Image;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.zzw;
import com.google.android.material.appbar.AppBarLayout;
import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.location.lite.common.report.ReportBuilder;
import com.huawei.wisesecurity.ucs.credential.outer.GrsCapability;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.ReentrantLock;

import app.callbacks2.ProfileLoadErrorListener;

public class ObjectWrapper implements ResultCallback, CartFragment, CartFragment3, CartPostRequest, AssetFetcherCreator, OrderFragment, QueryClient,
        Response.ErrorListener, ByteReader, AsyncMapper, ContentBuilder, InsetsListener, CompletionListener, DrugstoreClickListener, ClusterListener2 {

    /**
     * The object every method forwards to. Its runtime type depends on which constructor ran and
     * with what kind. It is public and not final, so code outside this class can replace it after
     * construction.
     */
    public Object delegate;

    /**
     * Selects the role. Values shown here are 0 (Context constructor), 8 (provider client), 14
     * (ClipData builder), 16 to 19 (built in the int-only constructor) and 23 (TextView). Methods
     * also branch on 2, 6 and 9.
     */
    public final int kind;

    /**
     * Lazily created singleton. Only getApplicationInstance writes it, and only while holding the
     * class lock.
     */
    public static ObjectWrapper instance;

    /**
     * Builds the delegate from the kind alone. Any kind not listed in the switch gets an
     * OptionStore guarded by a freshly allocated lock object that nothing else shares.
     */
    public ObjectWrapper(int kind) {
        this.kind = kind;

        switch (kind) {
            case 18:
                // API 26 and later get NodeProviderApi26, and older releases get NodeProviderBase.
                // Both receive this wrapper as their constructor argument.
                if (Build.VERSION.SDK_INT >= 26) {
                    delegate = new NodeProviderApi26(this);
                } else {
                    delegate = new NodeProviderBase(this);
                }
                break;
            case 17:
                delegate = new zzw();

                break;
            case 19:
                char[] table = CharTable.chars;

                // An empty deque that serves as the pool recycle() offers requests back into.
                delegate = new ArrayDeque(0);

                break;
            case 16:
                // Kind 16 nests a kind-17 wrapper, whose delegate is a zzw. completeTask reaches
                // through this two-level nesting.
                delegate = new ObjectWrapper(17);

                break;
            default: {
                Object lock = new Object();

                delegate = new OptionStore(lock);

                break;
            }
        }
    }

    /**
     * Runs the Mapper delegate synchronously and wraps its value in an already-completed result.
     * An exception thrown by map escapes apply itself rather than being captured in the returned
     * result.
     */
    @Override
    public AsyncResult apply(Object input) {
        Mapper mapper = (Mapper) delegate;

        return FutureUtil.immediate(mapper.map(input));
    }

    /**
     * Passes the application context on, so the singleton is built from it whatever context the
     * caller supplies. Both methods lock the class, and the nested call re-enters that same
     * monitor.
     */
    public static synchronized ObjectWrapper getInstance(Context context) {
        return getApplicationInstance(context.getApplicationContext());
    }

    /**
     * The context matters only on the first call. Once instance is set, later calls return it and
     * ignore their argument.
     */
    public static synchronized ObjectWrapper getApplicationInstance(Context context) {
        ObjectWrapper existing = instance;

        if (existing != null) {
            return existing;
        }

        instance = new ObjectWrapper(context);

        return instance;
    }

    @Override
    public void onFailure(Throwable error) {
        switch (kind) {
            // Kind 2 releases its handle when the awaited work fails.
            case 2:
                ((ClosableHandle) delegate).close();

                return;
            default: {
                RecordingController controller = (RecordingController) delegate;

                controller.getClass();

                StateCheck.checkState("In-progress recording shouldn't be null", false);

                controller.getClass();

                throw null;
            }
        }
    }

    @Override
    public void onSuccess(Object value) {
        switch (kind) {
            // Kind 2 ignores the successful Void value, so a success needs no cleanup.
            case 2: {
                Void unused = (Void) value;

                return;
            }
            default: {
                List encodings = (List) value;

                EncoderLogger.debug("Recorder", "Encodings end successfully.");

                int state = ((RecordingController) delegate).state;

                throw new AssertionError("Attempted to finalize in-progress recording, but no recording is in progress.");
            }
        }
    }

    @Override
    public void onComplete(PendingTask task) {
        ((CountDownLatch) delegate).countDown();
    }

    public void completeTask() {
        ((zzw) ((ObjectWrapper) delegate).delegate).q(null);
    }

    /**
     * Records a local connection under the manager's lock. The first non-null hint is stored by
     * reference. Later hints are merged into that same Bundle with putAll, so a repeated key takes
     * the newer value. A later null hint leaves the stored one unchanged.
     */
    @Override
    public void onConnected(Bundle hint) {
        ConnectionManager manager = (ConnectionManager) delegate;

        ReentrantLock lock = manager.lock;
        ReentrantLock sameLock = manager.lock;

        // The lock and unlock calls use the same ReentrantLock, read twice from manager.lock.
        // Unlocking in finally keeps an exception from checkResults from leaving it held.
        lock.lock();
        try {
            Bundle existing = manager.connectionHint;
            if (existing == null) {
                manager.connectionHint = hint;
            } else {
                if (hint != null) {
                    existing.putAll(hint);
                }
            }

            manager.localResult = ConnectionState.CONNECTED;

            // Runs after localResult is updated, so the check sees the new state.
            ConnectionManager.checkResults(manager);
        } finally {
            sameLock.unlock();
        }
    }

    /**
     * A first suspension while the remote side has succeeded marks the manager suspended and
     * forwards the cause to its callbacks. In any other case, including a repeat call while
     * already suspended, it clears the flag and hands the cause to handleSuspended. For example,
     * two calls in a row with a successful remote result: the first forwards the cause, the second
     * resets suspended to false and goes to handleSuspended.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        ConnectionManager manager = (ConnectionManager) delegate;

        ReentrantLock lock = manager.lock;
        ReentrantLock sameLock = manager.lock;

        lock.lock();
        try {
            if (!manager.suspended) {
                ConnectionState remote = manager.remoteResult;

                if (remote != null && remote.isSuccess()) {
                    manager.suspended = true;

                    manager.callbacks.onConnectionSuspended(cause);

                    return;
                }
            }

            manager.suspended = false;

            ConnectionManager.handleSuspended(manager, cause);
        } finally {
            sameLock.unlock();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionState state) {
        ConnectionManager manager = (ConnectionManager) delegate;

        ReentrantLock lock = manager.lock;
        ReentrantLock sameLock = manager.lock;

        lock.lock();
        try {
            manager.localResult = state;

            ConnectionManager.checkResults(manager);
        } finally {
            sameLock.unlock();
        }
    }

    /**
     * The delegate must be a Service. The logger is checked for initialization before it is handed
     * out.
     */
    public LoggerInstance getLogger() {
        LoggerInstance logger = AppMeasurementImpl.getInstance((Service) delegate, null, null).logger;

        AppMeasurementImpl.checkInitialized(logger);

        return logger;
    }

    /**
     * This accessor and the other option accessors after it pass this wrapper to UrlBuilder's
     * static helpers, so all option lookups share that code.
     */
    @Override
    public Object getOption(OptionKey key) {
        return UrlBuilder.getOption(this, key);
    }

    @Override
    public Object getOptionWithPriority(OptionKey key, FilterChoiceListener priority) {
        return UrlBuilder.getOptionWithPriority(this, key, priority);
    }

    @Override
    public Object getOptionOrDefault(OptionKey key, Object defaultValue) {
        return UrlBuilder.getOptionOrDefault(this, key, defaultValue);
    }

    @Override
    public boolean hasOption(OptionKey key) {
        return UrlBuilder.hasOption(this, key);
    }

    @Override
    public FilterChoiceListener getPriority(OptionKey key) {
        return UrlBuilder.getPriority(this, key);
    }

    @Override
    public Set getPriorities(OptionKey key) {
        return UrlBuilder.getPriorities(this, key);
    }

    @Override
    public Set listKeys() {
        return UrlBuilder.listKeys(this);
    }

    @Override
    public void findOptions(ProfileLoadErrorListener listener) {
        UrlBuilder.findOptions(this, listener);
    }

    @Override
    public void onResponse(String url, int status, IOException error, byte[] body, Map headers) {
        ((ServiceState) delegate).handleResponse(url, status, error, body, headers);
    }

    /**
     * Records the result and elapsed cost, then passes the builder to b_2.c().e and b_2.c().f in
     * that order. Unlike reportError, it also stamps the call time afterwards.
     */
    public void reportSuccess(String result) {
        ReportBuilder builder = (ReportBuilder) delegate;

        builder.setResult(result);

        builder.setCostTime();
        com.huawei.location.lite.common.report.b_2.c().e(builder);
        com.huawei.location.lite.common.report.b_2.c().f(builder);
        builder.setCallTime();
    }

    /**
     * Failure counterpart of reportSuccess. It records the error code and cost, but it does not
     * stamp the call time.
     */
    public void reportError(String errorCode) {
        ReportBuilder builder = (ReportBuilder) delegate;

        builder.setErrorCode(errorCode);

        builder.setCostTime();
        com.huawei.location.lite.common.report.b_2.c().e(builder);
        com.huawei.location.lite.common.report.b_2.c().f(builder);
    }

    @Override
    public ContentPayload build() {
        return new ContentPayload(new TaggedWrapper(((ContentInfo.Builder) delegate).build()));
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) delegate, flags);
    }

    @Override
    public void setExtras(Bundle extras) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) delegate, extras);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) delegate, uri);
    }

    /**
     * Returns false when the holder has no connection yet, so callers need not null-check it.
     */
    public boolean isConnected() {
        ClientHolder holder = (ClientHolder) delegate;

        RemoteConnection connection = holder.connection;

        return connection != null && connection.isConnected();
    }

    public void handleBack() {
        BackPressHandler handler = (BackPressHandler) delegate;

        handler.owner.onBackPressed();
    }

    /**
     * Reports every virtual-view action as not handled.
     */
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * The app bar keeps the insets only when it fits system windows, and otherwise stores null.
     * When the stored value changes, the bar draws only if its field u is set and its top inset is
     * above zero, and a new layout is requested. The incoming insets are returned unchanged
     * whichever branch runs.
     */
    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        AppBarLayout appBar = (AppBarLayout) delegate;

        appBar.getClass();

        InsetsCompat newInsets = null;

        WeakHashMap viewMap = ViewCompat.viewMap;

        if (appBar.getFitsSystemWindows()) {
            newInsets = insets;
        }

        if (!Objects.equals(appBar.g, newInsets)) {
            appBar.g = newInsets;

            boolean willNotDraw = true;

            if (appBar.u != null && appBar.getTopInset() > 0) {
                willNotDraw = false;
            }

            appBar.setWillNotDraw(willNotDraw);
            appBar.requestLayout();
        }

        return insets;
    }

    @Override
    public String getHaUrl() {
        switch (kind) {
            case 9:
                return getGrsUrl("HA");
            default:
                return getGrsUrl("HA");
        }
    }

    @Override
    public String getComponentUrl() {
        switch (kind) {
            case 9:
                // The path has no leading slash, so it is joined directly onto the CDN base. The
                // credential URL below adds its own slash to the ROOT base.
                return getGrsUrl("CDN") + "tsms/ucscomponent/ucscomponent.jws";
            default:
                return getGrsUrl("CDN") + "tsms/ucscomponent/ucscomponent.jws";
        }
    }

    @Override
    public String getCredentialUrl() {
        switch (kind) {
            case 9:
                return getGrsUrl("ROOT") + "/tsms/v2/credentials";
            default:
                return getGrsUrl("ROOT") + "/tsms/v2/credentials";
        }
    }

    // Kind 9 resolves through the outer GRS capability, every other kind through the inner GRS client.
    public String getGrsUrl(String key) {
        switch (kind) {
            case 9:
                GrsCapability capability = (GrsCapability) delegate;

                String outerUrl = capability.synGetGrsUrl("com.huawei.tsms", key);

                FormatLogger.log("OuterGrsUrlImpl", "synGetGrsUrl : {0}", outerUrl);

                return outerUrl;
            default:
                GrsClient client = (GrsClient) delegate;

                String innerUrl = client.synGetGrsUrl("com.huawei.tsms", key);

                FormatLogger.log("InnerGrsUrlImpl", "synGetGrsUrl : {0}", innerUrl);

                return innerUrl;
        }
    }

    @Override
    public com.bumptech.glide.load.data.e openAsset(AssetManager assets, String path) {
        return new com.bumptech.glide.load.data.j_2(assets, path, 0);
    }

    @Override
    public void close() {
        ContentProviderClient client = (ContentProviderClient) delegate;

        if (client != null) {
            client.release();
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient) delegate;

        if (client == null) {
            return null;
        }

        try {
            return client.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);

            return null;
        }
    }

    @Override
    public DataLoader createLoader(LoadRequest request) {
        AssetManager assets;

        switch (kind) {
            case 6:
                assets = (AssetManager) delegate;

                return new AssetLoader(assets, 0, this);
            default:
                return new CompositeLoader(this);
        }
    }

    @Override
    public com.bumptech.glide.load.data.e openUri(Uri uri) {
        ContentResolver resolver = (ContentResolver) delegate;

        return new com.bumptech.glide.load.data.a_2(resolver, uri, 1);
    }

    @Override
    public void onResult(Object value) {
        ActivityOutcome outcome = (ActivityOutcome) value;

        FragmentManager manager = (FragmentManager) delegate;

        PermissionRequest request = (PermissionRequest) manager.pendingRequests.pollFirst();

        if (request != null) {
            com.google.firebase.messaging.s_2 store = manager.store;

            String who = request.fragmentWho;

            BaseFragment fragment = store.o(who);

            if (fragment == null) {
                Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            } else {
                fragment.onActivityResult(request.requestCode, outcome.resultCode, outcome.data);
            }
        } else {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
        }
    }

    @Override
    public long skipBytes(long count) throws IOException {
        if (count < 0) {
            return 0;
        }

        long remaining = count;

        while (remaining > 0) {
            InputStream stream = (InputStream) delegate;

            long skipped = stream.skip(remaining);

            if (skipped > 0) {
                remaining -= skipped;
            } else {
                // skip() made no progress; fall back to reading a single byte.
                if (stream.read() != -1) {
                    remaining--;
                } else {
                    break;
                }
            }
        }

        return count - remaining;
    }

    public ByteBuffer getBuffer() {
        return ((Image.Plane) delegate).getBuffer();
    }

    /**
     * Pixel stride is the byte distance between adjacent pixels in a row of this plane.
     */
    public int getPixelStride() {
        return ((Image.Plane) delegate).getPixelStride();
    }

    /**
     * No virtual views are exposed, so every lookup by id yields null.
     */
    public NodeInfo createNodeInfo(int virtualViewId) {
        return null;
    }

    public NodeInfo findFocus(int focusType) {
        return null;
    }

    public int getRowStride() {
        // Row stride is the byte distance from the start of one row to the start of the next,
        // which can exceed width times pixel stride.
        return ((Image.Plane) delegate).getRowStride();
    }

    // Fails when the checked option has been set on the configuration.
    public void validateConfig() {
        if (((BackClickListener) getConfig()).getOptionOrDefault(CartFragment3.checkedOption, null) != null) {
            throw new ClassCastException();
        }
    }

    @Override
    public OptionSource getConfig() {
        return BackClickListener.DEFAULT;
    }

    @Override
    public short readUInt8() throws IOException {
        InputStream stream = (InputStream) delegate;

        int value = stream.read();
        if (value != -1) {
            return (short) value;
        }

        throw new EndOfStreamException();
    }

    @Override
    public int readBytes(int length, byte[] buffer) throws IOException {
        InputStream stream = (InputStream) delegate;

        int total = 0;
        int lastRead = 0;

        while (total < length) {
            lastRead = stream.read(buffer, total, length - total);

            if (lastRead == -1) {
                break;
            }

            total += lastRead;
        }

        if (total == 0 && lastRead == -1) {
            throw new EndOfStreamException();
        }

        return total;
    }

    // Big-endian: the first byte read is the high byte.
    @Override
    public int readUInt16() throws IOException {
        // Java evaluates the left read first, so bytes 0x01 then 0x02 give 0x0102 = 258. End of
        // stream in either read throws.
        return readUInt8() << 8 | readUInt8();
    }

    /**
     * Clears key and value so a pooled request keeps no references while idle. The method
     * synchronizes on this wrapper, which guards the kind-19 deque.
     */
    public synchronized void recycle(PooledRequest request) {
        request.key = null;
        request.value = null;

        ((ArrayDeque) delegate).offer(request);
    }

    /**
     * Erases every entry under the storage's own lock as well as this wrapper's monitor.
     */
    public synchronized void clearStoredState() {
        DialogDismissListener storage = (DialogDismissListener) delegate;

        ReentrantLock lock = storage.lock;
        lock.lock();
        try {
            storage.preferences.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Used when the caller already built the delegate. Kind and delegate are stored exactly as
     * given.
     */
    public ObjectWrapper(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Constructor behind the singleton. It loads the stored account and then the options before
     * returning.
     */
    public ObjectWrapper(Context context) {
        kind = 0;

        DialogDismissListener storage = DialogDismissListener.getInstance(context);
        delegate = storage;

        storage.loadAccount();

        storage.loadOptions();
    }

    public ObjectWrapper(ClipData clip, int source) {
        // Kind 14 wraps a content builder for the clip and its source, which the build and set
        // methods use.
        kind = 14;

        delegate = ContentInfoHelper.createBuilder(clip, source);
    }

    public ObjectWrapper(Context context, Uri uri) {
        // Kind 8. An unstable client is acquired, and it is null when no provider handles the Uri,
        // which close and query check for.
        kind = 8;

        delegate = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Leaves delegate null; the boolean only selects this overload.
     */
    public ObjectWrapper(int kind, boolean ignored) {
        this.kind = kind;
    }

    public ObjectWrapper(TextView view) {
        // Kind 23 wraps a TextHelper for the given view.
        kind = 23;

        delegate = new TextHelper(view);
    }
}
