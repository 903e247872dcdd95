package app.catalog;

import kotlin.jvm.internal.Intrinsics;
import com.android.volley.Response;
import android.app.Dialog;
import android.content.Context;
import android.transition.TransitionManager;
import android.util.Log;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.account.AboutFragment;
import app.account.AccountFragment;
import app.adapter.MultiViewAdapter;
import unnamed.AppConstants;
import app.cart.ProductAdapter;
import app.cart.dialog.PromoDialogFragment;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import unnamed.TaskRunnable;
import app.ui.binding.ListFragmentBinding;
import app.ui.binding.ProfileBinding;
import com.obnerix.android.MainActivity;
import com.obnerix.android.json_objects.DeliveryCheck;
import com.obnerix.android.json_objects.PageAppJson;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import org.json.JSONArray;
import org.json.JSONObject;
import app.cart.ResultListener;
import androidx.fragment.app.FragmentActivity;
import com.android.volley.VolleyError;

/** Library kinds moved out of MultiCallback2 (library copy: transport CCT backend, CameraX/camera2 futures, ZSL image reader; excluded). */
public final class MultiCallback2LibraryKinds implements G3.f_2, k0.j_2, androidx.lifecycle.B_2, C.a0_2 {
    public final int kind;
    public final Object delegate;

    // Posts the gzip-compressed JSON payload and maps the HTTP outcome to a backend response.
    public C.A_2 send(Object obj) throws IOException {
        // The argument must be a t2.b_2 and the delegate a t2.c_2. The request supplies the URL,
        // the body and an optional API key, and the config supplies the read timeout and the
        // encoder.
        t2.b_2 transportRequest = (t2.b_2) obj;
        t2.c_2 backendConfig = (t2.c_2) this.delegate;
        URL url = transportRequest.a;
        String strTagFor = s7.a_2.c("CctTransportBackend");
        // Priority 4 is Log.INFO, so these lines are skipped unless INFO logging is enabled for
        // the tag.
        if (Log.isLoggable(strTagFor, 4)) {
            Log.i(strTagFor, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30 000 ms. Only the read timeout comes from the config.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backendConfig.g);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here, so a 301, 302 or 307 reaches the caller together with
        // its Location header.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        // This header must stay in step with the GZIPOutputStream wrapping below, or the server
        // reads the body wrongly.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String str = transportRequest.c;
        // The API key header is sent only when the request carries a key.
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                try {
                    A.P_2 encoderHolder = backendConfig.a;
                    u2.i_2 payload = transportRequest.b;
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                    I4.d_2 encoderConfig = (I4.d_2) encoderHolder.b;
                    I4.e jsonWriter = new I4.e(writer, encoderConfig.a, encoderConfig.b, encoderConfig.c, encoderConfig.d);
                    jsonWriter.e(payload);
                    jsonWriter.g();
                    // The flush pushes the buffered characters into the gzip stream before it is
                    // closed. Without it the tail of the JSON would be lost.
                    jsonWriter.b.flush();
                } catch (Throwable th) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                // Closing the gzip stream writes its trailer. If this is skipped, the server
                // receives a truncated body.
                gZIPOutputStream.close();
            } catch (Throwable th3) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                }
                throw th3;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            s7.a_2.b(e, "CctTransportBackend", "Couldn't open connection, returning with 500");
            return new C.A_2(500, null, 0L);
        } catch (G4.b_2 | IOException e) {
            s7.a_2.b(e, "CctTransportBackend", "Couldn't encode request, returning with 400");
            return new C.A_2(400, null, 0L);
        }
        // The status is read only after the whole body has been written and closed.
        int responseCode = httpURLConnection.getResponseCode();
        Integer numValueOf = Integer.valueOf(responseCode);
        String strTagFor2 = s7.a_2.c("CctTransportBackend");
        if (Log.isLoggable(strTagFor2, 4)) {
            Log.i(strTagFor2, String.format("Status Code: %d", numValueOf));
        }
        s7.a_2.a(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
        s7.a_2.a(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
        // A redirect returns its target URL and no body. Any other status except 200 returns just
        // the code, and the body is never read.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new C.A_2(responseCode, null, 0L);
            }
            InputStream inputStream = httpURLConnection.getInputStream();
            C.A_2 backendResponse;
            try {
                // The body is decompressed only when the server labels it gzip. Otherwise it is
                // read as is.
                InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                try {
                    // The third field comes from the parsed response body. On the error and
                    // redirect paths it is 0.
                    backendResponse = new C.A_2(responseCode, null, u2.m_2.a(new BufferedReader(new InputStreamReader(gZIPInputStream))).a);
                } catch (Throwable th) {
                    if (gZIPInputStream != null) {
                        try {
                            gZIPInputStream.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
                if (gZIPInputStream != null) {
                    gZIPInputStream.close();
                }
            } catch (Throwable th3) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                }
                throw th3;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            return backendResponse;
        }
        String headerField3 = httpURLConnection.getHeaderField("Location");
        // A redirect without a Location header makes the URL constructor throw
        // MalformedURLException instead of returning a response.
        return new C.A_2(responseCode, new URL(headerField3), 0L);
    }

    @Override
    public Object b(k0.i_2 completer) {
        // Kind 8 hands the completer to a task on the delegate's executor. Every other kind only
        // stores it on the pending request. The returned string is a label for the completer.
        switch (this.kind) {
            case 8:
                t.i_2 sessionUpdater = (t.i_2) this.delegate;
                sessionUpdater.getClass();
                sessionUpdater.b.execute(new TaskRunnable(sessionUpdater, 11, completer));
                return "updateSessionConfigAsync";
            default:
                t.g_2 pendingRequest = (t.g_2) this.delegate;
                pendingRequest.c = completer;
                return "RequestCompleteListener[" + pendingRequest + "]";
        }
    }

    @Override
    public void c(C.b0_2 imageReader) {
        M2.b_2 zslControlImpl = (M2.b_2) this.delegate;
        zslControlImpl.getClass();
        try {
            A.d0_2 image = imageReader.i();
            if (image != null) {
                ((L.b_2) zslControlImpl.e).e(image);
            }
        } catch (IllegalStateException e) {
            C7.a_2.c("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
        }
    }

    @Override
    public void s(Object obj) {
        ((t.u_2) this.delegate).j(obj);
    }
}
