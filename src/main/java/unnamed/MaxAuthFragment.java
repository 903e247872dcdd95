package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Link, token, username, timeout and socket URL are static. They must be set before the view is
 * created, and they outlive any single fragment instance.
 */
public final class MaxAuthFragment extends fd1 {
    public static String maxLinkUrl;
    public static String maxToken;
    public static boolean maxLinkOpened = false;
    public static String username = "";
    public static boolean checkRequestPending = false;
    public static boolean returnedFromMax = false;
    public static long timeoutMs = 0;
    public static String socketUrl = "";
    public AuthBinding binding;
    public boolean confirmRequestPending = false;
    public h83 queue;
    public jm3 socket;
    public final fi0 scope;

    static {
        String str = "";
        maxToken = str;
        maxLinkUrl = str;
    }

    public MaxAuthFragment() {
        // Reading eu0.a makes sure its class is initialised before the scope is created.
        go0 preloaded = eu0.a;
        scope = eo5.a(q92.a);
    }

    @Override
    public final View P(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_auth_max, viewGroup, false);
        int i = R.id.auth_max_back_button;
        Button button = (Button) wg6.a(inflate, R.id.auth_max_back_button);
        if (button != null) {
            i = R.id.auth_max_phone;
            TextView textView = (TextView) wg6.a(inflate, R.id.auth_max_phone);
            if (textView != null) {
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
                this.binding = new AuthBinding(linearLayoutCompat, button, textView);
                return linearLayoutCompat;
            }
        }
        // i holds the ID of the lookup that failed, so the error names the first missing view.
        ErrorHelper.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final void R() {
        this.E = true;
        // The binding is cleared, the scope is cancelled and the socket is closed, so no socket
        // listener keeps a view from this fragment.
        this.binding = null;
        eo5.b(this.scope);
        disconnectSocket();
    }

    @Override
    public final void V() {
        this.E = true;
        // The checks are exclusive, so at most one request is queued per call. A return from Max
        // takes priority and sends nothing.
        if (returnedFromMax) {
            returnedFromMax = false;
            AppUtils.logEvent(B(), "Return from Max auth", "Max Auth", 1);
        } else if (checkRequestPending) {
            checkRequestPending = false;
            // A pending check also drops any pending confirmation, so both requests are never sent
            // together.
            this.confirmRequestPending = false;
            h83 requestQueue = this.queue;
            if (requestQueue != null) {
                requestQueue.a(buildAuthRequest(false));
            } else {
                jv1.n("queue");
                throw null;
            }
        } else if (this.confirmRequestPending) {
            this.confirmRequestPending = false;
            h83 requestQueue2 = this.queue;
            if (requestQueue2 != null) {
                requestQueue2.a(buildAuthRequest(true));
            } else {
                jv1.n("queue");
                throw null;
            }
        }
    }

    @Override
    public final void Y() {
        this.E = true;
        // A confirmation is queued for the next V() only when a token exists.
        this.confirmRequestPending = maxToken.length() > 0;
        disconnectSocket();
        h83 requestQueue = this.queue;
        if (requestQueue != null) {
            // The tag must match the one set in buildAuthRequest, or in-flight requests survive
            // this call.
            requestQueue.c("maxConfirmation");
        }
        kd1 host = x();
        AuthActivity authActivity = host instanceof AuthActivity ? (AuthActivity) host : null;
        if (authActivity != null) {
            authActivity.showLoading();
        }
    }

    @Override
    public final void Z(View view, Bundle bundle) {
        Context applicationContext = e0().getApplicationContext();
        this.queue = AppContainer.Companion.getInstance(applicationContext).getRequestQueue();
        kd1 host = x();
        AuthActivity authActivity = null;
        if (host instanceof AuthActivity) {
            authActivity = (AuthActivity) host;
        }
        if (authActivity != null) {
            authActivity.showLoading();
        }
        kd1 host2 = x();
        AuthActivity authActivity2 = null;
        if (host2 instanceof AuthActivity) {
            authActivity2 = (AuthActivity) host2;
        }
        ToolbarController toolbar = authActivity2 != null ? authActivity2.getToolbar() : null;
        if (toolbar != null) {
            toolbar.reset();
        }
        if (toolbar != null) {
            toolbar.titleView.setText("Вход или регистрация");
        }
        if (toolbar != null) {
            toolbar.minimalMode = true;
        }
        if (toolbar != null) {
            toolbar.hideMenu = true;
        }
        if (toolbar != null) {
            toolbar.hideActions = true;
        }
        if (H() && toolbar != null) {
            toolbar.backButton.setOnClickListener(new MaxAuthClickListener(this, 1));
        }
        if (toolbar != null) {
            toolbar.attach(x(), this);
        }
        AuthBinding authBinding = this.binding;
        TextView textView2 = authBinding.authMaxBackButton;
        // 8 underlines the text.
        textView2.setPaintFlags(textView2.getPaintFlags() | 8);
        authBinding.authMaxBackButton.setOnClickListener(new MaxAuthClickListener(this, 0));
        // With 10 or more characters, the digit groups fill the mask and anything after index 9 is
        // ignored. For "9123456789" the groups are "912", "345", "67" and "89". Shorter usernames
        // keep the fully masked text.
        if (!username.equals("")) {
            String str = "+7 (***)-***-**-**";
            if (username.length() >= 10) {
                String substring = username.substring(0, 3);
                String substring2 = username.substring(3, 6);
                String substring3 = username.substring(6, 8);
                String substring4 = username.substring(8, 10);
                str = Outlines.finish(Outlines.startBuilder("+7 (", substring, ") ", substring2, "-"), substring3, "-", substring4);
            }
            this.binding.authMaxPhone.setText(str);
        }
        // If the link, token or username is empty, the link is not opened. A failure of the call
        // below is only logged.
        if (maxLinkUrl.equals("") || maxToken.equals("") || username.equals("")) {
            try {
                e0().f().b();
            } catch (Exception e) {
                Outlines.logException(e, "Back pressed exception ", "SampleCoError");
            }
        } else if (!maxLinkOpened) {
            // The static flag is set before launching, so a recreated view does not open the link
            // again.
            maxLinkOpened = true;
            PackageManager packageManager = f0().getPackageManager();
            Intent intent = null;
            try {
                // If the Max app is installed, the intent is pinned to it. Otherwise any handler
                // of the URL may open it.
                packageManager.getPackageInfo("ru.oneme.app", 1);
                intent = new Intent("android.intent.action.VIEW");
                Uri parse = Uri.parse(maxLinkUrl);
                intent.setData(parse);
                intent.setPackage("ru.oneme.app");
            } catch (PackageManager.NameNotFoundException notInstalled) {
                intent = new Intent("android.intent.action.VIEW", Uri.parse(maxLinkUrl));
            }
            try {
                k0(intent);
            } catch (ActivityNotFoundException e2) {
                Log.i("SampleCoError", "Max link open exception " + e2);
                k0(new Intent("android.intent.action.VIEW", Uri.parse(maxLinkUrl)));
            }
        }
        // 0 means no timeout was given, and the default is 300000 ms, which is five minutes.
        long j = timeoutMs;
        if (j == 0) {
            j = 300000;
        }
        h45.c(this.scope, null, null, new JobCallback(j, this, null, 0), 3);
        connectSocket();
    }

    public final void disconnectSocket() {
        // This does nothing if no socket was ever created.
        ky0 emitter = this.socket;
        if (emitter != null) {
            emitter.b();
            jm3 socket22 = this.socket;
            if (socket22 != null) {
                socket22.h();
                return;
            }
            jv1.n("socket");
            throw null;
        }
    }

    public final void connectSocket() {
        try {
            // The previous socket is closed first, so listeners are never registered twice.
            disconnectSocket();
            AuthBinding authBinding = this.binding;
            LinearLayoutCompat linearLayoutCompat = authBinding.root;
            jm3 created = om3.a(socketUrl);
            this.socket = created;
            created.d("connect", new SocketStateListener(0));
            // The event name is the token itself, so maxToken must be set before connecting.
            created.d(maxToken, new MaxTokenListener(linearLayoutCompat, this, 0));
            created.d("disconnect", new SocketStateListener(1));
            created.d("connect_error", new SocketStateListener(2));
            jm3 socket2 = this.socket;
            if (socket2 == null) {
                jv1.n("socket");
                throw null;
            }
            s21.a(new fm3(socket2, 0));
        } catch (Exception e) {
            // The toast is shown only while the fragment is attached. The error is logged either
            // way.
            if (x() != null) {
                Toast.makeText(f0(), R.string.error_request_message, 1).show();
            }
            Outlines.logException(e, "Ошибка запуска сокета - ", "SampleCoError");
        }
    }

    public final lx1 buildAuthRequest(boolean isConfirmation) {
        try {
            kd1 host = x();
            AuthActivity authActivity = host instanceof AuthActivity ? (AuthActivity) host : null;
            if (authActivity != null) {
                authActivity.hideLoading();
            }
            String url = "https://api.sampleco.example/v2/auth/max-check?type=3&token=" + AppUtils.getToken(e0())
                    + "&location=" + AppConstants.sortTitleId;
            Map<String, String> params = new LinkedHashMap<>();
            params.put("username", username);
            params.put("max_token", maxToken);
            JSONObject credentials = new JSONObject(params);
            // The payload is a one-element array, for example [{"username":…, "max_token":…}], and
            // it is sent under "data".
            String payload = new JSONArray().put(credentials).toString();
            String encoded = yq3.k(PayloadEncoder.encode(payload), "\\", "");
            JSONObject body = new JSONObject().put("data", encoded);
            // The same listener type handles both success and error, and isConfirmation is passed
            // to each.
            lx1 jsonObjectRequest = new lx1(1, url, body, new MaxCheckListener(this, isConfirmation),
                    new MaxCheckListener(this, isConfirmation), 0);
            jsonObjectRequest.l = new fo0(30000, 0);
            // This tag lets Y() cancel these requests.
            jsonObjectRequest.n = "maxConfirmation";
            return jsonObjectRequest;
        } catch (Throwable thrown) {
            // The original throwable is rethrown unchanged, checked exceptions included.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
