package unnamed;
import app.model.Product;
import app.catalog.CatalogSecondFragment;
import zoom.ScaleTracker;
import androidx.fragment.app.FragmentTransaction;
import androidx.activity.result.ActivityResult;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.ContextCompat;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Rational;
import android.view.Window;
import androidx.camera.view.PreviewView;
import com.obnerix.android.R;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;
import org.json.JSONException;

/**
 * Library kinds moved verbatim out of SharedHandler (library copy: internals that no served library holds; excluded, not compiled).
 */
public final class SharedHandlerLibraryKinds {
    /** The moved members, under their own class name. */
    static final class SharedHandler {
    public static SharedHandler instance;

    /**
     * The only column read by queryThumbnailCursor.
     */
    public static final String[] PROJECTION = new String[]{"_data"};

    public static final LockHolder lock = new LockHolder();

    /**
     * Any kind not listed falls to the default and gets an empty ArrayDeque, which is the type
     * enqueue expects.
     */
    public SharedHandler(int kind) {
        switch (kind) {
            case 9:
                target = DefaultValue.create();
                return;
            case 13:
                target = new ItemRegistry();
                return;
            case 14:
                target = Repositories.create(EmptyConstants.value);
                return;
            case 22:
                target = new ArrayList<>();
                return;
            case 23:
                target = new HashMap<>();
                new HashMap<>();
                return;
            case 26:
                target = new BoundedCache(500L);
                return;
            default:
                target = new ArrayDeque<>(0);
                return;
        }
    }

    /**
     * The first call builds the shared instance from the application context, so it never holds an
     * Activity. Later calls return that same instance whatever context they pass.
     */
    public static SharedHandler getInstance(Context context) {
        synchronized (SharedHandler.class) {
            Context app = context.getApplicationContext();
            // This locks the same monitor as the outer block, so re-entering it never blocks.
            synchronized (SharedHandler.class) {
                SharedHandler res = instance;
                if (res == null) {
                    instance = res = new SharedHandler(app);
                }
                return res;
            }
        }
    }

    /**
     * Linking the writer back to this handler lets writeField pass w.owner to nested schemas.
     */
    public SharedHandler(CodedWriter writer) {
        final Charset charset = CharsetConstants.DEFAULT_CHARSET;
        this.target = writer;
        writer.owner = this;
    }

    /**
     * value must be a Message. Its fields go between a start tag and an end tag that carry the
     * same field number.
     */
    public void writeField(int fieldNumber, Object value, MessageSchema schema) throws IOException {
        CodedWriter w = (CodedWriter) this.target;
        Message message = (Message) value;
        // group start and end tags around the nested message
        w.writeTag(fieldNumber, 3);
        schema.writeTo(message, w.owner);
        w.writeTag(fieldNumber, 4);
    }

    /**
     * Nanoseconds divided by 1,000,000 give the milliseconds Date expects; 1,500,000,000 ns
     * becomes 1500 ms. Nothing is printed when the log has no site.
     */
    public static void logError(String errorMessage, LogEntry log) {
        StringBuilder message = new StringBuilder();

        Date date = new Date(log.timestampNanos / 1000000);
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(date);
        message.append(timeStamp);
        message.append(": logging error [");

        LogSite logSite = log.site;
        if (logSite != null) {
            LogFormatter.appendSite(1, logSite, message);
            message.append("]: ").append(errorMessage);
            System.err.println(message);
            System.err.flush();
        } else {
            Assert.fail("cannot request log site information prior to postProcess()");
        }
    }

    /**
     * target must be a ContentResolver. The last path segment of uri is the image id, bound
     * through "?" rather than joined into the selection text.
     */
    @Override
    public Cursor queryThumbnailCursor(Uri uri) {
        String[] args = new String[]{uri.getLastPathSegment()};

        ContentResolver resolver = (ContentResolver) target;
        String[] projection = PROJECTION;
        String selection = "kind = 1 AND image_id = ?";
        String[] selectionArgs = args;
        return resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
    }

    /**
     * A missing or empty default account skips the lookup. The parsed options are discarded, and
     * bad stored JSON is ignored, so construction never fails on it.
     */
    public SharedHandler(Context context) {
        this.target = PreferenceStore.open(context);
        ((PreferenceStore) this.target).load();
        String accountName = ((PreferenceStore) this.target).getString("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(accountName)) {
            String json = ((PreferenceStore) this.target).getString(PreferenceStore.keyFor("googleSignInOptions", accountName));
            if (json != null) {
                try {
                    GoogleSignInOptions.c(json);
                } catch (JSONException whatever) {
                    // nothing to do
                }
            }
        }
    }

    /**
     * The SettlingRunnable receives this handler but is not kept here.
     */
    public SharedHandler(BottomSheetBehavior behavior) {
        this.target = behavior;
        new SettlingRunnable(2, this);
    }

    /**
     * Always returns true. When the window has no callback, nobody is notified.
     */
    @Override
    public boolean openMenu(MenuBuilder menu) {
        BackCallback view = (BackCallback) target;

        Window.Callback cb = view.window.getCallback();
        if (cb != null) {
            int featureId = 108;
            cb.onMenuOpened(featureId, menu);
        }
        return true;
    }

    /**
     * When Threads.b() is false, the request is reposted through the executor from ContextCompat.getMainExecutor
     * and handled again there. The rest runs only when that check passes.
     */
    @Override
    public void onSurfaceRequested(final Event event) {
        if (!Threads.b()) {
            ContextCompat.getMainExecutor(((PreviewView) target).getContext()).execute(() ->
                    onSurfaceRequested(event)
            );
            return;
        }
        Logger.a("PreviewView", "Surface requested by Preview.");
        CameraInternal camera = event.camera;
        PreviewView view = (PreviewView) target;
        view.l = camera.r();

        ScaleTracker zoomState = view.j;

        final Rect dimens = camera.r().v();

        // The ratio comes from the sensor rectangle; 4000x3000 gives a Rational equal to 4/3.
        zoomState.aspectRatio = new Rational(dimens.width(), dimens.height());
        // Only sensorRect is written under the zoomState monitor; aspectRatio is set outside it.
        synchronized (zoomState) {
            zoomState.sensorRect = dimens;
        }

        final Executor mainExecutor = ContextCompat.getMainExecutor(view.getContext());
        event.addListener(mainExecutor, new PreviewCallback(9, this, camera, event));

        view = (PreviewView) this.target;
        PreviewImplementation impl = view.b;
        PerformanceMode mode = view.a;
        // The current implementation is kept only when it is a SurfaceViewImplementation and
        // PreviewView.c returns false; otherwise c picks texture view (true) or surface view
        // (false).
        if (!(impl instanceof SurfaceViewImplementation) || PreviewView.c(event, mode)) {
            boolean useTextureView = PreviewView.c(event, view.a);
            PreviewTransformation transform = view.d;
            PreviewImplementation created;
            if (useTextureView) {
                TextureViewImplementation textureView = new TextureViewImplementation(view, transform);
                created = textureView;
                textureView.i = false;
                textureView.k = new AtomicReference<>();
            } else {
                created = new SurfaceViewImplementation(view, transform);
            }
            view.b = created;
        }

        // Built after view.b is final, so the holder and the call below use the same
        // implementation.
        final SurfaceRequestHolder future = new SurfaceRequestHolder(
                camera.r(),
                view.f,
                view.b);

        view.g.set(future);

        camera.c().a(mainExecutor, future);

        PreviewImplementation impl1 = view.b;

        impl1.onSurfaceRequested(event, new PreviewCallback(10, this, future, camera));

        view = (PreviewView) this.target;
        // The child is added only if absent, so repeated requests never add it twice.
        if (view.indexOfChild(view.c) == -1) {
            view.addView(view.c);
        }
    }

    @Override
    public void closeMenu(MenuBuilder menu, boolean fromKeyboard) {
        BackCallback activity = (BackCallback) target;

        activity.closeMenu(menu);
    }

    /**
     * Clearing data and result first keeps a reused holder from carrying old values. The method is
     * synchronized because ArrayDeque is not thread-safe.
     */
    public synchronized void enqueue(ResultHolder resultHolder) {
        resultHolder.data = null;
        resultHolder.result = null;
        ((ArrayDeque) target).offer(resultHolder);
    }

    /**
     * A null or empty list only logs, and session.scanning stays unchanged. Only a dispatched
     * result clears it.
     */
    @Override
    public void onCellScanResult(List cellInfoList) {
        CellScanSession session = (CellScanSession) target;
        if (cellInfoList == null || cellInfoList.isEmpty()) {
            LoggerFactory.error("WifiAndCell", "cellInfoList is empty");
        } else {
            LoggerFactory.info("WifiAndCell", "cell scan success, result size is " + cellInfoList.size());
            Dispatcher prd = Dispatcher.getInstance();

            prd.dispatch(session.buildRequest(cellInfoList));
            session.scanning = false;

        }
    }

    /**
     * A second call, made after future.b is set, fails the precondition.
     */
    @Override
    public Object convert(Completer arg) {
        FutureChain future = (FutureChain) target;

        boolean firstTime = future.b == null;
        Preconditions.e("The result can only set once!", firstTime);

        future.b = arg;

        String prefix = "FutureChain[";
        return prefix + future + "]";
    }

    /**
     * Retries until compareAndSet succeeds. ThrowableResult or EmptyConstants.value is always
     * replaced, and Loading is always kept. CameraSession is replaced only by a strictly higher
     * priority: 2 over 2 keeps it, 3 over 2 replaces it. Any other state fails.
     */
    public void updateState(final Repository.State nextState) {
        Repository msgr = (Repository) target;

        Object prev;
        Repository.State next;
        do {
            prev = msgr.getValue();
            next = (Repository.State) prev;

            if (!(next instanceof ThrowableResult) && !Intrinsics.areEqual(next, EmptyConstants.value)) {
                if (!(next instanceof CameraSession)) {
                    if (next instanceof Loading) {
                        // continue jumps to the loop test with next equal to prev, so the state is
                        // left unchanged unless it changed meanwhile.
                        continue;
                    }
                    Assertions.fail();
                    return;
                }
                if (nextState.priority <= next.priority) {
                    continue;
                }
            }
            next = nextState;

        } while (!msgr.compareAndSet(prev, next));
    }

    /**
     * pollLast takes the most recent launch. Without one, or with an unknown fragment, the result
     * is dropped after a warning.
     */
    @Override
    public void onResult(Object anyResult) {
        ActivityResult input = (ActivityResult) anyResult;

        FragmentManager manager = (FragmentManager) target;
        LaunchedFragmentInfo requestedFragment = (LaunchedFragmentInfo) manager.G.pollLast();
        if (requestedFragment == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }

        String who = requestedFragment.a;
        int requestCode = requestedFragment.b;
        Fragment f = manager.c.j(who);
        if (f == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
        } else {
            f.onActivityResult(requestCode, input.getResultCode(), input.getData());
        }
    }

    /**
     * throw null raises NullPointerException, so every call fails.
     */
    @Override
    public DefaultValue provideDefault() {
        throw null;
    }

    public Repository.State currentState() {

        return (Repository.State) ((Repository) target).getValue();
    }

    @Override
    public void onFailure(Throwable t) {
        ((EncoderImpl) target).b(0, "Unable to acquire InputBuffer.", t);
    }

    /**
     * When encoder.c is false, the timestamp passes through encoder.l first. It must be
     * non-negative before it is stored.
     */
    @Override
    public void onSuccess(Object buffer) {
        InputBufferImpl b = (InputBufferImpl) buffer;
        EncoderImpl session = (EncoderImpl) target;

        long timestampUs = session.q.h();
        EncoderImpl encoder = b.i;
        if (!encoder.c) {
            timestampUs = encoder.l(timestampUs);
        }

        if (!b.f.get()) {
            Preconditions.b(timestampUs >= 0L);
            b.g = timestampUs;
            AtomicBoolean terminated = b.f;
            if (!terminated.get()) {
                b.h = true;
                Completer completer = b.e;
                Buffer byteBuffer = b.c;
                // getAndSet lets only one caller queue the buffer. b.h was just set, so it always
                // goes with the end-of-stream flag.
                if (!terminated.getAndSet(true)) {
                    try {
                        // flag 4 marks the end of the stream
                        b.a.queueInputBuffer(b.b, byteBuffer.position(), byteBuffer.limit(), b.g, b.h ? 4 : 0);
                        completer.b(null);
                    } catch (IllegalStateException e) {
                        completer.d(e);
                    }
                }
                ListenableFuture future = Futures.d(b.d);
                EncoderCallback cont = new EncoderCallback(15, this);
                SequentialExecutor executor = session.h;
                future.addListener(new FutureCallbackListener(future, 0, cont), executor);
                return;
            }
            Assert.fail("The buffer is submitted or canceled.");
            return;
        }
        Assert.fail("The buffer is submitted or canceled.");
    }

    /**
     * The store lock keeps the clear from interleaving with other store writes. apply() clears
     * memory at once and writes to disk later.
     */
    public synchronized void clearPreferences() {
        PreferenceStore store = (PreferenceStore) this.target;
        ReentrantLock w = store.lock;
        w.lock();
        try {
            store.preferences.edit().clear().apply();
        } finally {
            w.unlock();
        }
    }
    }
}
