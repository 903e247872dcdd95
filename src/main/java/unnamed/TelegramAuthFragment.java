/*
 * Runs the Telegram sign-in step. When the view is created, it masks and shows the phone number
 * from userName and opens telegramLink while telegramOpened is false, using the Telegram app if it
 * is installed. It then posts a ConfirmationTimeoutTask on the main-thread handler and connects a
 * socket that listens for the event named by telegramToken. The static fields carry state across
 * fragment instances and across the trip out to Telegram. onPause records whether a check is due,
 * drops the socket and cancels tagged requests. onResume then either pops the "Telegram Auth" back
 * stack entry or queues an encrypted check request from buildCheckRequest.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.R;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import androidx.fragment.app.FragmentManager;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import app.callbacks2.QueueProvider;
import app.helpers.AppUtilsKt;
import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Telegram sign-in step: opens the link in telegramLink, listens on the socket at socketUrl for the event
 * named by telegramToken, and sends a check request to confirm.
 */
public final class TelegramAuthFragment extends BaseFragment {

    /**
     * These static values outlive any single fragment instance; if telegramLink, telegramToken or userName is empty,
     * onViewCreated goes back instead of continuing.
     */
    public static String telegramToken = "";
    public static String userName = "";
    public static String telegramLink = "";
    public static String socketUrl = "";
    public static boolean telegramOpened = false;
    /**
     * onResume checks this before isConfirmPending, so it wins, clears both flags and sends the
     * check with wasPending set to false.
     */
    public static boolean confirmPending = false;
    public static long timeoutMillis = 0L;
    /**
     * Takes priority over both check flags in onResume: it pops the back stack and sends no
     * request.
     */
    public static boolean titlePending = false;
    /**
     * Bound to the main looper, so the timeout task runs on the UI thread; onDestroyView removes
     * every callback with a null token.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set in onCreateView and nulled in onDestroyView; onViewCreated and connectSocket dereference
     * it, so they are valid only between those two calls.
     */
    public AuthBinding binding;
    public RequestQueue requestQueue;
    /**
     * Replaced on each connectSocket call; disconnectSocket removes its listeners before
     * disconnecting it.
     */
    public Socket socket;
    /**
     * Per-instance flag set in onPause; onResume clears it before queuing, so a second resume
     * without a pause does not resend.
     */
    public boolean isConfirmPending;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // The getClass() calls act as null checks and throw NullPointerException on a null
        // reference.
        layoutInflater.getClass();
        View rootView = layoutInflater.inflate(R.layout.fragment_auth_telegram, container, false);
        // id records which lookup is in progress, so the exception names the first missing view;
        // if the back button is absent, the message names auth_telegram_back_button.
        int id = R.id.auth_telegram_back_button;
        Button backButton = (Button) ViewBindings.findChildViewById(rootView, R.id.auth_telegram_back_button);
        if (backButton != null) {
            id = R.id.auth_telegram_phone;
            TextView phoneView = (TextView) ViewBindings.findChildViewById(rootView, R.id.auth_telegram_phone);
            if (phoneView != null) {
                // The cast relies on the layout's root being a LinearLayoutCompat.
                LinearLayoutCompat root = (LinearLayoutCompat) rootView;
                this.binding = new AuthBinding(root, backButton, phoneView);
                root.getClass();
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
        // Drops the pending ConfirmationTimeoutTask so it cannot run after the view is gone.
        handler.removeCallbacksAndMessages(null);
        disconnectSocket();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (titlePending) {
            titlePending = false;
            Log.i("AppApi", "Return from Telegram auth");
            // POP_BACK_STACK_INCLUSIVE removes the entry named "Telegram Auth" together with
            // everything above it.
            getParentFragmentManager().popBackStack("Telegram Auth", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (confirmPending) {
            confirmPending = false;
            isConfirmPending = false;
            // requestQueue is assigned in onViewCreated, so this path assumes the view was created
            // first.
            requestQueue.add(buildCheckRequest(false));
        } else if (isConfirmPending) {
            isConfirmPending = false;
            requestQueue.add(buildCheckRequest(true));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // A later resume sends a pending check only when telegramToken is non-empty.
        isConfirmPending = telegramToken.length() > 0;
        disconnectSocket();
        RequestQueue requestQueue = this.requestQueue;
        if (requestQueue != null)
            requestQueue.cancelAll("telegramConfirmation");

        if (getActivity() instanceof AuthActivity activity)
            activity.showLoading();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedState) {
        view.getClass();

        Context applicationContext = requireActivity().getApplicationContext();
        applicationContext.getClass();
        requestQueue = QueueProvider.getInstance(applicationContext).getRequestQueue();

        if (getActivity() instanceof AuthActivity activity)
            activity.showLoading();

        AuthActivity authActivity = null;
        if (getActivity() instanceof AuthActivity casted) authActivity = casted;
        // toolbar is null when the host is not an AuthActivity, which is why each toolbar step
        // below is guarded.
        ToolbarController toolbar = authActivity != null ? authActivity.getFarmBar() : null;

        if (toolbar != null) toolbar.resetState();
        if (toolbar != null) toolbar.title.setText("Вход или регистрация");
        if (toolbar != null) toolbar.titleVisible = true;
        if (toolbar != null) toolbar.filterVisible = true;
        if (toolbar != null) toolbar.sortVisible = true;

        if (isAdded() && toolbar != null) {
            toolbar.filterBar.setOnClickListener(new AuthTelegramClickListener(this, 1));
        }
        // Called after the visibility flags are set, so it sees their new values.
        if (toolbar != null) toolbar.applyViewVisibility(getActivity(), this);

        // The OR keeps the existing paint flags and adds underlining.
        binding.backButton.setPaintFlags(
                binding.backButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG
        );
        binding.backButton.setOnClickListener(new AuthTelegramClickListener(this, 0));

        if (!userName.equals("")) {
            // Shown as is when userName has fewer than 10 characters.
            String displayPhone = "+7 (***)-***-**-**";
            // For example, "9123456789" splits into 0–3 "912", 3–6 "345", 6–8 "67" and 8–10 "89",
            // giving "+7 (912) 345-67-89"; characters after the tenth are ignored.
            if (userName.length() >= 10) {
                String part1 = userName.substring(0, 3);
                String part2 = userName.substring(3, 6);
                String part3 = userName.substring(6, 8);
                String part4 = userName.substring(8, 10);
                displayPhone = "+7 (" + part1 + ") " + part2 + "-" + part3 + "-" + part4;
            }
            binding.phoneView.setText(displayPhone);
        }

        // If any value is missing, the fragment goes back, and an exception from the dispatcher is
        // only logged; the timeout and socket setup below still run.
        if (telegramLink.equals("") || telegramToken.equals("") || userName.equals("")) {
            try {
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            } catch (Exception e) {
                Log.i("NorthwindError", "Back pressed exception " + e);
            }
        } else if (!telegramOpened) {
            // telegramOpened makes the link open only once, even when the view is created again.
            telegramOpened = true;
            Intent openIntent;
            PackageManager pm = requireContext().getPackageManager();
            try {
                // NameNotFoundException here means Telegram is not installed, which selects the
                // fallback intent with no package so the system picks a handler.
                pm.getPackageInfo("org.telegram.messenger", 1);
                openIntent = new Intent(Intent.ACTION_VIEW);
                openIntent.setData(Uri.parse(telegramLink));
                openIntent.setPackage("org.telegram.messenger");
            } catch (PackageManager.NameNotFoundException e) {
                openIntent = new Intent(
                        Intent.ACTION_VIEW,
                        Objects.requireNonNull(Uri.parse(telegramLink)));
            }
            startActivity(openIntent);
        }

        // A timeoutMillis of 0 means the default 5 * 60 * 1000 = 300000 ms.
        long timeout = timeoutMillis == 0 ? 5 * 60 * 1000L : timeoutMillis;
        // The task receives the same duration it is delayed by.
        ConfirmationTimeoutTask confirmationTask = new ConfirmationTimeoutTask(timeout, this);
        handler.postDelayed(confirmationTask, timeout);
        connectSocket();
    }

    public final void disconnectSocket() {
        Socket currentSocket = this.socket;
        if (currentSocket != null) {
            // off() removes all listeners before disconnecting, so no handler fires during
            // teardown.
            currentSocket.off();
            this.socket.disconnect();
        }
    }

    public final void connectSocket() {
        try {
            // Disconnecting first keeps a previous socket and its listeners from lingering on
            // reconnect.
            disconnectSocket();
            LinearLayoutCompat root = binding.root;
            root.getClass();
            Socket createdSocket = IO.socket(QueueProvider.rewriteUrl(socketUrl));
            this.socket = createdSocket;

            socket.on("connect", new ClientLogger(3));
            // The event name is the token itself, so only messages for this sign-in reach
            // TelegramMessageListener, which also gets the root view and this fragment.
            socket.on(telegramToken, new TelegramMessageListener(root, this, 1));
            socket.on("disconnect", new ClientLogger(4));
            socket.on("connect_error", new ClientLogger(5));

            this.socket.connect();
        } catch (Exception e) {
            if (getActivity() != null)
                Toast.makeText(requireContext(), R.string.error_request_message, Toast.LENGTH_LONG)
                        .show();
            Log.i("NorthwindError", "Ошибка запуска сокета - " + e);
        }
    }

    public final JsonObjectRequest buildCheckRequest(boolean wasPending) {
        JSONObject payload;
        JSONArray rows;
        JSONObject body;
        try {
            // Hides the loading indicator that onPause shows, once the request is being built.
            if (getActivity() instanceof AuthActivity activity)
                activity.hideLoading();

            String token = AppUtilsKt.getTokenId(requireActivity());
            String url =
                    "https://api.northwind.example/v2/auth/telegram-check?type=3&token=" +
                            token +
                            "&location=" +
                            AppConstants.locationId;

            // LinkedHashMap keeps username before telegram_token in the JSON.
            Map fields = new LinkedHashMap<>();
            fields.put("username", userName);
            fields.put("telegram_token", telegramToken);
            payload = new JSONObject(fields);

            // The payload is wrapped in a one-element array, e.g.
            // [{"username":…,"telegram_token":…}], and that string is what gets encrypted.
            rows = new JSONArray();
            rows.put(payload);

            String parameter = rows.toString();
            parameter.getClass();

            String encryptedPayload = RsaEncryptionUtil.encryptWithPublicKey(parameter);
            // Strips every backslash from the encrypted string before it goes into the body.
            encryptedPayload = encryptedPayload.replace("\\", "");

            body = new JSONObject().put("data", encryptedPayload);
            // Method 1 is POST in Volley; a single callback class handles both success and error
            // and receives wasPending.
            JsonObjectRequest request = new JsonObjectRequest(
                    1,
                    url,
                    Objects.requireNonNull(body),
                    new AuthRequestCallback(this, wasPending),
                    new AuthRequestCallback(this, wasPending));
            // 30000 ms timeout with 0 retries, so each call sends the check once and the backoff
            // multiplier has no effect.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // This tag is what onPause cancels by.
            request.setTag("telegramConfirmation");
            return request;
        } catch (Throwable th) {
            // rethrow never returns normally; the throw keyword only satisfies the compiler.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unwrapped.
        throw (T) thrown;
    }
}
