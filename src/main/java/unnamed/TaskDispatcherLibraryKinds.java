package unnamed;

import app.catalog.ResponseLogger;
import androidx.fragment.app.FragmentTransaction;
import com.android.volley.Response;
import com.android.volley.DefaultRetryPolicy;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.obnerix.android.CheckActivity;
import com.obnerix.android.R;
import com.obnerix.android.classes.PageApp;
import com.huawei.location.gwi.CarGwiFileManager;
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ScheduledExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import org.json.JSONArray;
import org.json.JSONObject;

/** Library kinds moved out of TaskDispatcher (library copy: CameraX, Gson constructor internals, transport CCT backend, Huawei file download, Firebase installations; excluded). */
public final class TaskDispatcherLibraryKinds implements Converter, Supplier2, PinchZoomListener, DefaultRetryPolicy, ObjectFactory, ImageMetadata {
    public final int kind;
    public final Object target;

    @Override
    public void forward(FrameData frameData) {
        ((ImageMetadata) this.target).forward(frameData);
    }

    @Override
    public boolean downloadFile(DownLoadFileBean downLoadFileBean) {
        return CarGwiFileManager.a((CarGwiFileManager) this.target, downLoadFileBean);
    }

    @Override
    public void incrementAndRetry(ImageProxy2 imageProxy2) {
        Binder2 binder2 = (Binder2) this.target;
        // The counter changes under the lock, but g runs outside it, so g must not assume the lock
        // is held.
        synchronized (binder2.a) {
            binder2.c++;
        }
        binder2.g(imageProxy2);
    }

    @Override
    public Object createInstance() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 11:
                Constructor constructor = (Constructor) obj;
                try {
                    // A null argument array means the no-argument constructor.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    // Only InstantiationException is always rethrown. The other two go to
                    // DnErrors.j, and null is returned only if j returns.
                    throw new RuntimeException("Failed to invoke constructor '" + Reflection.b(constructor) + "' with no args", e);
                } catch (InvocationTargetException e2) {
                    DnErrors.j("Failed to invoke constructor '" + Reflection.b(constructor) + "' with no args", e2.getCause());
                    return null;
                } catch (IllegalAccessException e3) {
                    ServiceRegistry serviceRegistry = Reflection.a;
                    DnErrors.j("Unexpected IllegalAccessException occurred (Gson 2.15.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
                    return null;
                }
            default:
                Class cls = (Class) obj;
                try {
                    return InstanceAllocator.a.a(cls);
                } catch (Exception e4) {
                    // Any failure from the allocator becomes a RuntimeException that names the
                    // class.
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e4);
                }
        }
    }

    @Override
    public Object get() {
        return new ProvidedInstance();
    }

    // Posts the gzipped JSON log batch and reads the server's reply
    public LogEntry postRequest(DrugstoreSortFilterBinding httpRequest) throws IOException {
        ConnectionConfig connectionConfig = (ConnectionConfig) this.target;
        URL urlV = (URL) httpRequest.b;
        String strConcat = "TRuntime.".concat("CctTransportBackend");
        // Level 4 is Log.INFO, so the URL is logged only when INFO is enabled for this tag.
        if (Log.isLoggable(strConcat, 4)) {
            Log.i(strConcat, String.format("Making request to: %s", urlV));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) urlV.openConnection();
        // Connect may wait 30 s and each read 130 s, so one stalled call can block its thread for
        // minutes.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(130000);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed automatically. A 301, 302 or 307 comes back to the caller
        // with its Location as a URL. A missing Location makes new URL throw, which also
        // propagates.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/5.0.0 android/");
        // This must match the GZIPOutputStream below. Accept-Encoding lets the server compress its
        // reply, which is handled when the body is read.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String str = (String) httpRequest.a;
        // The cookie is sent only when the caller has a value, and "NID=" is prefixed here.
        if (str != null) {
            httpURLConnection.setRequestProperty("Cookie", "NID=".concat(str));
        }
        String str2 = (String) httpRequest.d;
        if (str2 != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str2);
        }
        // Closing the resources in reverse order finishes the gzip stream, writing its trailer,
        // before the connection stream closes. The response code is read only after this block, so
        // a complete body is always sent first.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
            DelegatingHandler delegatingHandler = connectionConfig.a;
            LogRequest logRequest = (LogRequest) httpRequest.c;
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(gzipOutputStream);
            BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter);
            TypeAdapterRegistry typeAdapterRegistry = (TypeAdapterRegistry) delegatingHandler.delegate;
            JsonEncoderContext encoderContext = new JsonEncoderContext(bufferedWriter, typeAdapterRegistry.typeFactories,
                    typeAdapterRegistry.typeAdapters, typeAdapterRegistry.defaultAdapter, typeAdapterRegistry.serializeNulls);
            encoderContext.e(logRequest);
            encoderContext.g();
            encoderContext.b.flush();
        } catch (ConnectException | UnknownHostException e) {
            ResponseLogger.b(e, "CctTransportBackend", "Couldn't open connection, returning with 500");
            return new LogEntry(500, null, 0L, null);
        } catch (EncodingException2 | IOException e2) {
            ResponseLogger.b(e2, "CctTransportBackend", "Couldn't encode request, returning with 400");
            return new LogEntry(400, null, 0L, null);
        }
        // This call is outside the try, so an IOException while reading the status reaches the
        // caller instead of becoming a 400 or 500.
        int responseCode = httpURLConnection.getResponseCode();
        Integer numValueOf = responseCode;
        String strConcat2 = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(strConcat2, 4)) {
            Log.i(strConcat2, String.format("Status Code: %d", numValueOf));
        }
        ResponseLogger.a(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
        ResponseLogger.a(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String location = httpURLConnection.getHeaderField("Location");
            return new LogEntry(responseCode, new URL(location), 0L, null);
        }
        // Every other status, including other 2xx codes, returns without reading the body.
        if (responseCode != 200) {
            return new LogEntry(responseCode, null, 0L, null);
        }
        // The body is unzipped only when Content-Encoding is exactly "gzip"; any other value is
        // read as plain text.
        try (InputStream inputStream = httpURLConnection.getInputStream();
             InputStream bodyStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(inputStream) : inputStream) {
            InputStreamReader inputStreamReader = new InputStreamReader(bodyStream);
            // Field a of the parsed response is passed on as the next-request time.
            long nextRequestMillis = LogResponse.a(new BufferedReader(inputStreamReader)).a;
            String headerField = httpURLConnection.getHeaderField("Set-Cookie");
            // Picks the NID value out of the Set-Cookie header, if any
            String cookie = null;
            // For example, "NID=abc=1; Path=/" yields "abc=1", because the split limit of 2 keeps
            // later '=' signs in the value. Only the first NID part counts. With no header the
            // cookie stays null.
            if (headerField != null) {
                for (String part : headerField.split(";")) {
                    String[] pair = part.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equals("NID")) {
                        cookie = pair[1];
                        break;
                    }
                }
            }
            return new LogEntry(responseCode, null, nextRequestMillis, cookie);
        }
    }

    @Override
    public Object convert(AnalysisCallback analysisCallback) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((CancellableJob) obj).I(new ActivityCallback(5, analysisCallback));
                return "Job.asListenableFuture";
            case 4:
                CameraRepository repository = (CameraRepository) obj;
                // The completer is stored under the repository lock so the deinit path reads it
                // consistently.
                synchronized (repository.a) {
                    repository.e = analysisCallback;
                }
                return "CameraRepository-deinit";
            case 5:
                CameraXRuntime cameraX = (CameraXRuntime) obj;
                cameraX.n.f();
                if (cameraX.o.a()) {
                    CameraThreadHolder threadHolder = (CameraThreadHolder) cameraX.o.getValue();
                    // Under the lock, pending tasks are flagged off and dropped, the handler
                    // thread's end is posted to its own handler, and all fields are reset. Later
                    // users find no thread and e at -1.
                    synchronized (threadHolder.a) {
                        threadHolder.f = true;
                        for (PendingTask pendingTask : (Collection<PendingTask>) threadHolder.d.values()) {
                            pendingTask.c.set(false);
                        }
                        threadHolder.d.clear();
                        HandlerThread handlerThread = threadHolder.g;
                        ThreadCallback threadCallback = threadHolder.c;
                        Handler handler = threadHolder.h;
                        if (handler != null) {
                            handler.post(new HandlerRunnable(threadCallback, handlerThread, 1));
                        }
                        threadHolder.g = null;
                        threadHolder.h = null;
                        threadHolder.c = null;
                        threadHolder.e = -1;
                    }
                }
                CameraRepository cameraRepository = cameraX.a;
                TaskOwner deinitFuture;
                synchronized (cameraRepository.a) {
                    boolean empty = cameraRepository.b.isEmpty();
                    deinitFuture = cameraRepository.d;
                    // With no cameras left, an earlier deinit future is reused if one exists,
                    // otherwise an already-finished one.
                    if (empty) {
                        if (deinitFuture == null) {
                            deinitFuture = ImmediateFuture.c;
                        }
                    } else {
                        if (deinitFuture == null) {
                            // The deinit future is created once and cached in d. Its completer is
                            // stored by the kind 4 branch above, so later calls reuse the same
                            // future.
                            deinitFuture = FutureAdapter.a(new TaskDispatcher(4, cameraRepository));
                            cameraRepository.d = deinitFuture;
                        }
                        // Cameras are copied into c before release starts, and b is cleared only
                        // after every release has been requested.
                        cameraRepository.c.addAll(cameraRepository.b.values());
                        for (CameraHandle camera : (Collection<CameraHandle>) cameraRepository.b.values()) {
                            camera.release().a(new CallbackRunnable(cameraRepository, 5, camera), DirectExecutors.a());
                        }
                        cameraRepository.b.clear();
                    }
                }
                // The caller's callback runs on cameraX.d once deinit completes, whichever future
                // was chosen.
                deinitFuture.a(new CallbackRunnable(cameraX, 7, analysisCallback), cameraX.d);
                return "CameraX shutdownInternal";
            case 14:
                TaskOwner taskOwner = (TaskOwner) obj;
                FutureUtils.f(false, taskOwner, analysisCallback, DirectExecutors.a());
                return "nonCancellationPropagating[" + taskOwner + "]";
            default:
                CartWarningInfoBinding cartWarningInfoBinding = (CartWarningInfoBinding) obj;
                ScheduledExecutorService scheduledExecutorServiceA = SchedulerHolder.a();
                TaskRunnable3 taskRunnable3 = new TaskRunnable3(cartWarningInfoBinding, 9, analysisCallback);
                ((HandlerScheduler) scheduledExecutorServiceA).execute(taskRunnable3);
                // The uptime suffix makes each label distinct.
                return cartWarningInfoBinding + " [fetch@" + SystemClock.uptimeMillis() + "]";
        }
    }

    public void onPinchZoom(PinchEvent event) {
        PreviewView previewView = (PreviewView) this.target;
        int i = PreviewView.q;
        // Only scale gestures are handled. It returns early when there is no controller, use cases
        // are not attached, pinch is disabled, or no zoom state exists yet.
        if (event instanceof ScaleGestureEvent) {
            CameraController controller = previewView.h;
            if (controller == null) {
                return;
            }
            ScaleGestureEvent scaleEvent = (ScaleGestureEvent) event;
            float f = scaleEvent.e;
            if (!controller.g()) {
                Logger2.warn("CameraController", "Use cases not attached to camera.");
                return;
            }
            if (!controller.p) {
                Logger2.debug("CameraController", "Pinch to zoom disabled.");
                return;
            }
            Logger2.debug("CameraController", "Pinch to zoom with scale: " + f);
            CameraInit.a();
            ZoomValue zoom = (ZoomValue) controller.zoomState.d();
            if (zoom == null) {
                return;
            }
            if (f > 1.0f) {
                f = Format2.f(f, 1.0f, 2.0f, 1.0f);
            } else {
                // For a shrinking pinch the reduction is doubled. For example, 0.9 becomes 0.8 and
                // 0.5 becomes 0.0.
                float f2 = 1.0f - f;
                f = 1.0f - (f2 * 2.0f);
            }
            // The new ratio is clamped to the camera's range. For example, 2.0 × 0.8 = 1.6. A zero
            // or negative factor always lands on the minimum ratio.
            controller.i(Math.min(Math.max(zoom.getZoomRatio() * f, zoom.getMinZoomRatio()), zoom.getMaxZoomRatio()));
        }
    }

    @Override
    public Object retryOnFidError(Task2 task) {
        CartPaymentStatusBinding cartPaymentStatusBinding = (CartPaymentStatusBinding) this.target;
        cartPaymentStatusBinding.getClass();
        // The retry happens only when h() is false and the failure message contains
        // "FID_ALREADY_USED:". It deletes the cached value, then returns G()'s task unchecked.
        // Anything else passes through unchanged.
        if (!task.h() && task.e() != null && !TextUtils.isEmpty(task.e().getMessage()) && task.e().getMessage().contains("FID_ALREADY_USED:")) {
            Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
            ((InstallationsClient) ((InstallationsApi) cartPaymentStatusBinding.c)).c.F().delete();
            return cartPaymentStatusBinding.G();
        }
        return task;
    }


    // Moved verbatim from TaskDispatcher (library kinds: camera state, Long repository, product search task, futures).
    @Override
    public Object applyFunction(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 3:
                // The state is set before k and j so that both see the new value.
                CameraController cameraController = (CustomWidget) obj2;
                cameraController.m = (CameraState) obj;
                cameraController.k();
                cameraController.j();
                return null;
            case 13:
                return ((LongRepository) obj2).l((Long) obj);
            default:
                return (Void) ((ProductSearchTask) obj2).invoke(obj);
        }
    }

    @Override
    public TaskOwner apply(Object obj) {
        return (TaskOwner) ((ActivityCallback) this.target).invoke(obj);
    }

}
