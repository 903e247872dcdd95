/*
 * Runs a login step that sends the user to an external messaging app by link, then waits for the
 * server to confirm the login. Static fields carry the link, token, phone username and flags
 * across fragment instances. onViewCreated checks them, opens the link once, arms a timeout and
 * opens a socket that listens on an event named by the token. onPause marks a confirmation as owed
 * and cancels in-flight checks, and onResume sends one encrypted check request through the shared
 * Volley queue.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import app.callbacks2.QueueProvider;
import app.helpers.AppUtilsKt;
import io.socket.client.IO;
import io.socket.client.Socket;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.RequestQueue;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import com.android.volley.Request;

public final class MaxAuthFragment extends BaseFragment {
    public static String maxLinkUrl;
    public static String maxToken;
    /**
     * Static so the link opens only once, even if the fragment is recreated while the user is in
     * the other app.
     */
    public static boolean maxLinkOpened = false;
    public static String username = "";
    public static boolean checkRequestPending = false;
    /**
     * Checked first in onResume; when set, the fragment pops itself off the back stack instead of
     * sending any request.
     */
    public static boolean returnedFromMax = false;
    /**
     * Zero means no timeout was configured, and onViewCreated falls back to 300000 ms, which is
     * five minutes.
     */
    public static long timeoutMs = 0;
    public static String socketUrl = "";
    public AuthBinding binding;
    /**
     * Set in onPause whenever a token exists, so the next onResume resends the check as a
     * confirmation request.
     */
    public boolean confirmRequestPending = false;
    public RequestQueue queue;
    public Socket socket;
    /**
     * Bound to the main looper so the timeout task runs on the UI thread; onDestroyView removes
     * everything posted here.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    static {
        String str = "";
        maxToken = str;
        maxLinkUrl = str;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.fragment_auth_max, viewGroup, false);
        // i tracks the view being looked up, so the exception below names the first missing one;
        // if the button exists but the phone view does not, it names auth_max_phone.
        int i = R.id.auth_max_back_button;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.auth_max_back_button);
        if (button != null) {
            i = R.id.auth_max_phone;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.auth_max_phone);
            if (textView != null) {
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
                this.binding = new AuthBinding(linearLayoutCompat, button, textView);
                return linearLayoutCompat;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
        // Passing null drops every pending callback, including the confirmation timeout, so it
        // cannot fire after the view is gone.
        handler.removeCallbacksAndMessages(null);
        disconnectSocket();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only one branch runs per resume, in priority order: return from the app, then a pending
        // check, then an owed confirmation.
        if (returnedFromMax) {
            returnedFromMax = false;
            Log.i("AppApi", "Return from Max auth");
            getParentFragmentManager().popBackStack("Auth Max", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (checkRequestPending) {
            checkRequestPending = false;
            this.confirmRequestPending = false;
            RequestQueue requestQueue = this.queue;
            if (requestQueue != null) {
                // false marks this as a plain check rather than a confirmation; both flags are
                // cleared first so the request is not sent twice.
                requestQueue.add(buildAuthRequest(false));
            }
        } else if (this.confirmRequestPending) {
            this.confirmRequestPending = false;
            RequestQueue requestQueue2 = this.queue;
            if (requestQueue2 != null) {
                requestQueue2.add(buildAuthRequest(true));
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Derived from the token rather than from any request state, so every pause with a
        // non-empty token owes a confirmation.
        this.confirmRequestPending = maxToken.length() > 0;
        disconnectSocket();
        RequestQueue requestQueue = this.queue;
        if (requestQueue != null) {
            // Matches the tag set in buildAuthRequest, so only this fragment's check requests are
            // dropped.
            requestQueue.cancelAll("maxConfirmation");
        }
        FragmentActivity host = getActivity();
        AuthActivity authActivity = host instanceof AuthActivity ? (AuthActivity) host : null;
        if (authActivity != null) {
            authActivity.showLoading();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Context applicationContext = requireActivity().getApplicationContext();
        // The queue comes from the application context so it outlives this fragment; onResume
        // skips sending while it is still null.
        this.queue = QueueProvider.getInstance(applicationContext).getRequestQueue();
        FragmentActivity host = getActivity();
        AuthActivity authActivity = null;
        if (host instanceof AuthActivity) {
            authActivity = (AuthActivity) host;
        }
        if (authActivity != null) {
            authActivity.showLoading();
        }
        FragmentActivity host2 = getActivity();
        AuthActivity authActivity2 = null;
        if (host2 instanceof AuthActivity) {
            authActivity2 = (AuthActivity) host2;
        }
        ToolbarController toolbar = authActivity2 != null ? authActivity2.getFarmBar() : null;
        if (toolbar != null) {
            toolbar.resetState();
        }
        if (toolbar != null) {
            toolbar.title.setText("Вход или регистрация");
        }
        if (toolbar != null) {
            toolbar.titleVisible = true;
        }
        if (toolbar != null) {
            toolbar.filterVisible = true;
        }
        if (toolbar != null) {
            toolbar.sortVisible = true;
        }
        // isAdded guards the listener so a detached fragment is not captured by the toolbar.
        if (isAdded() && toolbar != null) {
            toolbar.filterBar.setOnClickListener(new AuthTelegramClickListener(this, 1));
        }
        if (toolbar != null) {
            toolbar.applyViewVisibility(getActivity(), this);
        }
        AuthBinding authBinding = this.binding;
        TextView textView2 = authBinding.backButton;
        // 8 underlines the text.
        textView2.setPaintFlags(textView2.getPaintFlags() | 8);
        authBinding.backButton.setOnClickListener(new AuthTelegramClickListener(this, 0));
        if (!username.equals("")) {
            String str = "+7 (***)-***-**-**";
            // Takes the first ten characters in 3-3-2-2 groups, so 9123456789 becomes +7 (912)
            // 345-67-89; a shorter non-empty username keeps the masked placeholder.
            if (username.length() >= 10) {
                String substring = username.substring(0, 3);
                String substring2 = username.substring(3, 6);
                String substring3 = username.substring(6, 8);
                String substring4 = username.substring(8, 10);
                str = "+7 (" + substring + ") " + substring2 + "-" + substring3 + "-" + substring4;
            }
            this.binding.phoneView.setText(str);
        }
        // Without a link, token and username there is nothing to wait for, so the screen backs out
        // at once.
        if (maxLinkUrl.equals("") || maxToken.equals("") || username.equals("")) {
            try {
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            } catch (Exception e) {
                Log.i("SampleCoError", "Back pressed exception " + e);
            }
        } else if (!maxLinkOpened) {
            maxLinkOpened = true;
            PackageManager packageManager = requireContext().getPackageManager();
            Intent intent = null;
            try {
                // A successful lookup means the target app is installed, so the intent is pinned
                // to that package; NameNotFoundException falls back to any handler of the link.
                packageManager.getPackageInfo("ru.oneme.app", 1);
                intent = new Intent("android.intent.action.VIEW");
                Uri parse = Uri.parse(maxLinkUrl);
                intent.setData(parse);
                intent.setPackage("ru.oneme.app");
            } catch (PackageManager.NameNotFoundException notInstalled) {
                intent = new Intent("android.intent.action.VIEW", Uri.parse(maxLinkUrl));
            }
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e2) {
                Log.i("SampleCoError", "Max link open exception " + e2);
                // Retries without a package restriction; this second start is not wrapped in a
                // try.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(maxLinkUrl)));
            }
        }
        long j = timeoutMs;
        if (j == 0) {
            j = 300000;
        }
        // Armed on every view creation; onDestroyView cancels it.
        handler.postDelayed(new ConfirmationTimeoutTask(j, this), j);
        connectSocket();
    }

    public final void disconnectSocket() {
        Socket emitter = this.socket;
        if (emitter != null) {
            // off removes every listener before disconnecting, so no event reaches a fragment that
            // is pausing or destroyed.
            emitter.off();
            emitter.disconnect();
        }
    }

    public final void connectSocket() {
        try {
            // Closes any earlier socket first so at most one connection is held at a time.
            disconnectSocket();
            AuthBinding authBinding = this.binding;
            // Reads the binding, so this must run after onCreateView and before onDestroyView
            // clears it.
            LinearLayoutCompat linearLayoutCompat = authBinding.root;
            Socket created = IO.socket(QueueProvider.rewriteUrl(socketUrl));
            this.socket = created;
            created.on("connect", new ClientLogger(0));
            // The server event name is the token itself, so this socket only receives messages for
            // the current login.
            created.on(maxToken, new TelegramMessageListener(linearLayoutCompat, this, 0));
            created.on("disconnect", new ClientLogger(1));
            created.on("connect_error", new ClientLogger(2));
            created.connect();
        } catch (Exception e) {
            // The toast needs a context, so it is shown only while the fragment is attached; the
            // failure is always logged.
            if (getActivity() != null) {
                Toast.makeText(requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
            }
            Log.i("SampleCoError", "Ошибка запуска сокета - " + e);
        }
    }

    public final JsonObjectRequest buildAuthRequest(boolean isConfirmation) {
        try {
            FragmentActivity host = getActivity();
            AuthActivity authActivity = host instanceof AuthActivity ? (AuthActivity) host : null;
            if (authActivity != null) {
                // Loading is hidden when the request is built, not when its response arrives.
                authActivity.hideLoading();
            }
            String url = "https://api.sampleco.example/v2/auth/max-check?type=3&token=" + AppUtilsKt.getTokenId(requireActivity())
                    + "&location=" + AppConstants.locationId;
            Map<String, String> params = new LinkedHashMap<>();
            params.put("username", username);
            params.put("max_token", maxToken);
            JSONObject credentials = new JSONObject(params);
            // The credentials go into a one-element JSON array, which is encrypted as a whole and
            // sent as the data field.
            String payload = new JSONArray().put(credentials).toString();
            // Backslashes are stripped from the encrypted string before it is placed in the body.
            String encoded = RsaEncryptionUtil.encryptWithPublicKey(payload).replace("\\", "");
            JSONObject body = new JSONObject().put("data", encoded);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, body, new MaxCheckListener(this, isConfirmation),
                    new MaxCheckListener(this, isConfirmation));
            // A 30-second timeout with zero retries, so a slow check fails once instead of being
            // resent.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            jsonObjectRequest.setTag("maxConfirmation");
            return jsonObjectRequest;
        } catch (Throwable thrown) {
            // Any checked exception from encryption or JSON building leaves as an unchecked throw;
            // the method never returns normally on failure.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T erases at runtime, so the cast does nothing and the original throwable is thrown
        // unchanged.
        throw (T) thrown;
    }
}
