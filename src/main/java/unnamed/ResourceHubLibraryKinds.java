package unnamed;
import app.model.Product;
import androidx.fragment.app.FragmentTransaction;
import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import com.android.volley.Cache;
import com.android.volley.ParseError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import androidx.fragment.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;
import com.obnerix.android.R;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

/**
 * Library kinds moved verbatim out of ResourceHub (library copy: internals that no served library holds; excluded, not compiled).
 */
public final class ResourceHubLibraryKinds {
    /** The moved members, under their own class name. */
    static final class ResourceHub {
    public static volatile ResourceHub instance = null;

    public static final xh1 lockFactory = new xh1(1);

    public static final byte[] EMPTY_BYTES = new byte[0];

    // The id selects which object this instance wraps.
    public ResourceHub(int id) {
        // Ids 14 and 15 have their own cases. Every other id builds the composite factory.
        switch (id) {
            case 14:
                this.delegate = pw5.a(Looper.getMainLooper());
                return;
            case 15: {
                u03 quirks = ir0.a;
                this.delegate = (SmallDisplaySizeQuirk) ir0.a().b(SmallDisplaySizeQuirk.class);
                return;
            }
            default: {
                je2 descriptorFactory = ResourceHub.lockFactory;
                nz2 defaultInstance = nz2.c;
                try {
                    // If this reflective lookup throws for any reason, the second slot keeps
                    // lockFactory.
                    descriptorFactory = (je2) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance", (Class<?>[]) null).invoke(null, (Object[]) null);
                } catch (Exception e) {
                    // The descriptor factory is optional; the generated one is used instead.
                }
                // xh1.b is listed first, then the reflected factory or lockFactory.
                je2[] factories = {xh1.b, descriptorFactory};
                ma2 composite = new ma2();
                composite.a = factories;
                Charset charset = dv1.a;
                this.delegate = composite;
                return;
            }
        }
    }

    /**
     * Files in the no-backup directory are not restored from backup, but shared preferences can
     * be. So a missing marker file next to non-empty preferences means the data was restored, and
     * it is wiped. On a fresh install the preferences are empty and only the marker is created. If
     * the marker already exists, or creating it throws, the preferences are left untouched.
     */
    public ResourceHub(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        delegate = sharedPreferences;
        File noBackupFilesDir = context.getNoBackupFilesDir();
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    boolean empty;
                    synchronized (this) {
                        empty = sharedPreferences.getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            // commit() writes synchronously, so the cleared state is on disk
                            // before the constructor returns.
                            sharedPreferences.edit().clear().commit();
                        }
                        return;
                    }
                }
            } catch (IOException e) {
                // Level 3 is Log.DEBUG.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Inserting from the last byte to the first at index 0 keeps the original order at the head of
     * the list. For example, {1,2,3} into [9] gives [1,2,3,9]. Each insert shifts the whole list.
     * The return value is the number of bytes added.
     */
    public static int prependBytes(byte[] bytes, ArrayList list) {
        for (int i = bytes.length - 1; i >= 0; i--) {
            list.add(0, Byte.valueOf(bytes[i]));
        }
        return bytes.length;
    }

    @Override
    public void J(ld2 menu) {
        ActionMenuView actionMenuView = (ActionMenuView) delegate;
        jd2 view = actionMenuView.v;
        // With no listener set, the callback is dropped.
        if (view != null) {
            view.J(menu);
        }
    }

    /**
     * Listeners in toolbar.G.c are asked first, and the first whose a.getParentFragmentManager() returns true consumes
     * the event. Only when none does is toolbar.I consulted. The CopyOnWriteArrayList iterator
     * works on a snapshot, so listeners added or removed meanwhile do not disturb the loop.
     * Without a callback the item is reported as unhandled.
     */
    @Override
    public boolean i(ld2 menu, MenuItem item) {
        ActionMenuView actionMenuView = (ActionMenuView) delegate;
        h4 callback = actionMenuView.A;
        if (callback != null) {
            Toolbar toolbar = ((Toolbar) ((mr3) callback).b);
            boolean handled = false;
            Iterator<?> it = ((CopyOnWriteArrayList<?>) toolbar.G.c).iterator();
            while (true) {
                if (!it.hasNext()) {
                    kz3 menuItemListener = toolbar.I;
                    if (menuItemListener != null) {
                        handled = ((mz3) ((kw2) menuItemListener).a).b.onMenuItemSelected(0, item);
                    }
                    break;
                }
                if (((zd1) it.next()).a.getParentFragmentManager()) {
                    handled = true;
                    break;
                }
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void b(ds call, h93 response) {
        ws2 wsRequest = (ws2) delegate;
        // The response is stored before anything else, because the body below is read back through
        // wsRequest.f.
        wsRequest.f = response;
        // Headers are reported for every status code, before success or error.
        wsRequest.a("responseHeaders", response.f.f());
        try {
            int code = response.d;
            if (200 <= code && code < 300) {
                k93 body = wsRequest.f.g;
                try {
                    wsRequest.a("data", body.r());
                    wsRequest.a("success");
                } catch (IOException e) {
                    wsRequest.a("error", e);
                }
            } else {
                // A non-2xx status becomes an IOException whose message is the bare code, such as
                // "404".
                wsRequest.a("error", new IOException(Integer.toString(code)));
            }
        } finally {
            // The response is closed even when reading the body throws.
            response.close();
        }
    }

    @Override
    public void c(ds call, IOException e) {
        ws2 wsRequest = (ws2) delegate;
        wsRequest.a("error", e);
    }

    /**
     * A null content type is treated as JSON. The format is chosen by content type or by the URL
     * path with the query stripped, so "a.lottie?v=2" is read as ZIP. With appHash set, the stream
     * is first written to a cache file and parsed from that file with the URL as key. Otherwise it
     * is parsed directly with a null key.
     */
    public o82 parseCachedStream(Context context, String url, InputStream inputStream, String contentType, String appHash) throws IOException {
        ck2 clickListener = (ck2) delegate;
        if (contentType == null) {
            contentType = "application/json";
        }
        h71 fileType;
        o82 compositionResult;
        if (contentType.contains("application/zip") || contentType.contains("application/x-zip") || contentType.contains("application/x-zip-compressed") || url.split("\\?")[0].endsWith(".lottie")) {
            h72.a();
            fileType = h71.ZIP;
            if (appHash != null) {
                File file = clickListener.K(url, inputStream, fileType);
                compositionResult = z72.g(context, new ZipInputStream(new FileInputStream(file)), url);
            } else {
                compositionResult = z72.g(context, new ZipInputStream(inputStream), null);
            }
        } else if (contentType.contains("application/gzip") || contentType.contains("application/x-gzip") || url.split("\\?")[0].endsWith(".tgs")) {
            h72.a();
            fileType = h71.GZIP;
            if (appHash != null) {
                File file = clickListener.K(url, inputStream, fileType);
                compositionResult = z72.d(new GZIPInputStream(new FileInputStream(file)), url);
            } else {
                compositionResult = z72.d(new GZIPInputStream(inputStream), null);
            }
        } else {
            h72.a();
            fileType = h71.JSON;
            if (appHash != null) {
                File file = clickListener.K(url, inputStream, fileType);
                compositionResult = z72.d(new FileInputStream(file.getAbsolutePath()), url);
            } else {
                compositionResult = z72.d(inputStream, null);
            }
        }
        // The cache file is renamed only after a successful parse (result.a non-null). A failed
        // rename is only logged, and the parsed result is still returned.
        if (appHash != null) {
            o82 actualResult = compositionResult;
            if (actualResult.a != null) {
                String cacheName = ck2.q(url, fileType, true);
                File cacheFile = new File(clickListener.D(), cacheName);
                // Every occurrence of ".temp" in the path is removed, not just a suffix.
                File tempFile = new File(cacheFile.getAbsolutePath().replace(".temp", ""));
                boolean renamed = cacheFile.renameTo(tempFile);
                tempFile.toString();
                h72.a();
                if (!renamed) {
                    h72.b("Unable to rename cache file " + cacheFile.getAbsolutePath() + " to " + tempFile.getAbsolutePath() + ".");
                }
            }
        }
        return compositionResult;
    }

    @Override
    public qh2 y(fy5 factory) {
        return new yd((Resources) delegate, factory.q(Uri.class, AssetFileDescriptor.class));
    }

    public void removeCallback(tt callback) {
        if (!callback.b) {
            t10 captureProcessor = (t10) delegate;
            // The list itself is the lock, so removal is serialized with any code that mutates it
            // under the same monitor. Callbacks whose b is true are never removed.
            synchronized ((ArrayList) captureProcessor.b) {
                ((ArrayList) captureProcessor.b).remove(callback);
            }
        }
    }

    /**
     * Loops until a 2xx or 304 result is returned or an exception ends it. Each failed attempt
     * either throws at once or is counted against request.l before retrying.
     */
    public Response performRequest(final Request request) {
        try {
            String url = request.c;
            long startTime = SystemClock.elapsedRealtime();

            while (true) {
                eo0 response = null;
                Map<String, String> headers = null;
                byte[] responseBody = null;
                IOException error = null;

                try {
                    Cache.Entry cacheEntry = request.m;
                    if (cacheEntry == null) {
                        headers = Collections.EMPTY_MAP;
                    } else {
                        headers = new HashMap<>();

                        String lastModified = cacheEntry.b;
                        if (lastModified != null) {
                            headers.put("If-None-Match", lastModified);
                        }

                        long expiresAt = cacheEntry.d;
                        if (expiresAt > 0L) {
                            // Locale.US keeps day and month names in English as HTTP dates
                            // require. For example, expiresAt 1000 gives "Thu, 01 Jan 1970
                            // 00:00:01 GMT". Zero or negative values send no header.
                            Locale locale = Locale.US;
                            SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", locale);
                            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                            headers.put("If-Modified-Since", dateFormat.format(new Date(expiresAt)));
                        }
                    }

                    response = eb0.k(request, headers);

                    int statusCode = response.a;
                    List<un1> responseHeaders = Collections.unmodifiableList((ArrayList) response.c);
                    long requestDuration;
                    // A 304 result is built by ca6.a without reading a body.
                    if (statusCode == 304) {
                        requestDuration = SystemClock.elapsedRealtime() - startTime;
                        return ca6.a(request, responseHeaders);
                    }

                    InputStream bodyStream = (InputStream) response.d;
                    byte[] body = null;
                    if (bodyStream != null) {
                        body = ca6.b(bodyStream, response.b, (yq) delegate);
                    } else {
                        body = new byte[0];
                    }
                    responseBody = body;

                    requestDuration = SystemClock.elapsedRealtime() - startTime;

                    // Logged for every request when sb4.a is set, otherwise only when it took over
                    // 3000 ms.
                    if (sb4.a || requestDuration > 3000L) {
                        Object[] params = new Object[5];
                        params[0] = request;
                        params[1] = requestDuration;
                        Object size = (responseBody != null) ? (Object) Integer.valueOf(body.length) : (Object) "null";
                        params[2] = size;
                        params[3] = statusCode;
                        params[4] = request.l.b;
                        sb4.b("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]", params);
                    }

                    if (statusCode >= 200 && statusCode <= 299) {
                        SystemClock.elapsedRealtime();
                        return new Response(body, false, responseHeaders);
                    }

                    // Non-2xx statuses are routed through the same catch as I/O failures. Because
                    // responseBody is set, they are classified by status code below.
                    throw new IOException();
                } catch (IOException e) {
                    error = e;
                }

                MultiRoleHolder retryInfo;
                // Timeouts and 401/403 are retried. So is a failure after the response arrived but
                // before its body was read. A malformed URL, no response at all, any other 4xx,
                // and all remaining statuses throw immediately.
                if (error instanceof SocketTimeoutException) {
                    retryInfo = new MultiRoleHolder(25, "socket", new ParseError(), false);
                } else {
                    if (error instanceof MalformedURLException) {
                        String message = "Bad URL " + url;
                        throw new RuntimeException(message, error);
                    }

                    if (response == null) {
                        throw new fl2(error);
                    }

                    Object[] params2 = new Object[2];
                    int statusCode2 = response.a;
                    params2[0] = statusCode2;
                    params2[1] = url;
                    sb4.c("Unexpected response code %d for %s", params2);

                    if (responseBody != null) {
                        List<un1> headerList = Collections.unmodifiableList((ArrayList) response.c);
                        long requestDuration2 = SystemClock.elapsedRealtime() - startTime;

                        Map<String, String> headerMap;
                        if (headerList == null) {
                            headerMap = null;
                        } else if (headerList.isEmpty()) {
                            headerMap = Collections.EMPTY_MAP;
                        } else {
                            headerMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                            for (un1 header : headerList) {
                                headerMap.put(header.a, header.b);
                            }
                        }

                        if (headerList != null) {
                            Collections.unmodifiableList(headerList);
                        }

                        if (statusCode2 == 401 || statusCode2 == 403) {
                            retryInfo = new MultiRoleHolder(25, "auth", new ParseError(), false);
                        } else if (statusCode2 >= 400 && statusCode2 <= 499) {
                            throw new ya0();
                        } else {
                            throw new ParseError();
                        }
                    } else {
                        retryInfo = new MultiRoleHolder(25, "network", new ParseError(), false);
                    }
                }

                String timeoutType = (String) retryInfo.secondary;
                DefaultRetryPolicy retryPolicy = request.l;
                int oldTimeout = retryPolicy.a;

                try {
                    pb4 requestException = (pb4) retryInfo.primary;
                    // The timeout doubles on every attempt (2500 becomes 5000), even on the
                    // attempt that gives up. With c = 1, the first retry proceeds and the second
                    // gives up.
                    retryPolicy.b++;
                    retryPolicy.a += (int) (1.0f * retryPolicy.a);

                    if (retryPolicy.b > retryPolicy.c) {
                        throw requestException;
                    }
                } catch (pb4 requestException) {
                    // The give-up tag reports the timeout in effect before this attempt's
                    // doubling.
                    StringBuilder sb = new StringBuilder(timeoutType);
                    sb.append("-timeout-giveup [timeout=");
                    sb.append(oldTimeout);
                    sb.append("]");
                    request.a(sb.toString());
                    throw requestException;
                }

                StringBuilder retrySb = new StringBuilder(timeoutType);
                retrySb.append("-retry [timeout=");
                retrySb.append(oldTimeout);
                retrySb.append("]");
                request.a(retrySb.toString());
            }
        } catch (Throwable thrown) {
            // Checked exceptions leave unchanged, even though the method does not declare them.
            throw rethrow(thrown);
        }
    }

    public oi0 negate(oi0 arg) {
        // s63 arguments pass through unchanged.
        if (arg instanceof s63) {
            return arg;
        }
        return new f6(-((sc2) delegate).i(), arg);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, so this unchecked cast lets any
        // throwable, checked or not, propagate as is. The return type exists only so callers can
        // write throw.
        throw (T) thrown;
    }
    }
}
