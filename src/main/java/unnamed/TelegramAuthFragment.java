package unnamed;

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

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Telegram sign-in step: opens the link in lock, listens on the socket at ripple for the event
 * named by skim, and sends a check request to confirm.
 */
public final class TelegramAuthFragment extends BaseFragment {

    /**
     * These static values outlive any single fragment instance; if lock, skim or zoom is empty,
     * onViewCreated goes back instead of continuing.
     */
    public static String skim = "";
    public static String zoom = "";
    public static String lock = "";
    public static String ripple = "";
    public static boolean glance = false;
    public static boolean epoch = false;
    public static long delta = 0L;
    public static boolean bridge = false;
    public final CoroutineScopeWrapper coroutineScope = CoroutineScopeFactory.create(ContextHolder.context);
    public AuthBinding binding;
    public RequestQueue requestQueue;
    public Socket2 socket;
    public boolean isConfirmPending;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container) {
        layoutInflater.getClass();
        View rootView = layoutInflater.inflate(R.layout.fragment_auth_telegram, container, false);
        // id follows the view being looked up, so the error names the one that is missing.
        int id = R.id.auth_telegram_back_button;
        Button backButton = (Button) ViewFinder.findView(rootView, R.id.auth_telegram_back_button);
        if (backButton != null) {
            id = R.id.auth_telegram_phone;
            TextView phoneView = (TextView) ViewFinder.findView(rootView, R.id.auth_telegram_phone);
            if (phoneView != null) {
                LinearLayoutCompat root = (LinearLayoutCompat) rootView;
                this.binding = new AuthBinding(root, backButton, phoneView);
                root.getClass();
                return root;
            }
        }
        Dispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        this.calledSuper = true;
        this.binding = null;
        // Cancelling coroutineScope covers the timeout task launched in onViewCreated; the socket
        // is dropped with the view.
        CoroutineScopeFactory.cancel(coroutineScope);
        disconnectSocket();
    }

    @Override
    public final void onResume() {
        this.calledSuper = true;

        // Only one branch runs, in this order; each flag is cleared before acting, so a later
        // resume does not repeat it.
        if (bridge) {
            bridge = false;
            AppUtils.popBackStackSafe(
                    getFragmentManager(),
                    "Return from Telegram auth",
                    "Telegram Auth",
                    1);
        } else if (epoch) {
            // Clearing isConfirmPending here keeps this resume to a single check request.
            epoch = false;
            isConfirmPending = false;
            requestQueue.add(buildCheckRequest(false));
        } else if (isConfirmPending) {
            isConfirmPending = false;
            requestQueue.add(buildCheckRequest(true));
        }
    }

    @Override
    public final void onPause() {
        this.calledSuper = true;
        // A later resume sends a pending check only when skim is non-empty.
        isConfirmPending = skim.length() > 0;
        disconnectSocket();
        // requestQueue is null until onViewCreated has run; the tag matches the one set in
        // buildCheckRequest.
        RequestQueue requestQueue = this.requestQueue;
        if (requestQueue != null)
            requestQueue.cancelAll("telegramConfirmation");

        if (getHostActivity() instanceof AuthActivity activity)
            activity.showLoading();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedState) {
        view.getClass();

        Context applicationContext = requireActivity().getApplicationContext();
        applicationContext.getClass();
        requestQueue = AppContainer.instance.getComponent(applicationContext).getRequestQueue();

        if (getHostActivity() instanceof AuthActivity activity)
            activity.showLoading();

        AuthActivity authActivity = null;
        if (getHostActivity() instanceof AuthActivity casted) authActivity = casted;
        ToolbarController toolbar = authActivity != null ? authActivity.getToolbarController() : null;

        if (toolbar != null) toolbar.resetState();
        if (toolbar != null) toolbar.title.setText("Вход или регистрация");
        if (toolbar != null) toolbar.titleVisible = true;
        if (toolbar != null) toolbar.filterVisible = true;
        if (toolbar != null) toolbar.sortVisible = true;

        if (isAttached() && toolbar != null) {
            toolbar.filterBar.setOnClickListener(new AuthTelegramClickListener(this, 1));
        }
        if (toolbar != null) toolbar.applyViewVisibility(getHostActivity(), this);

        binding.backButton.setPaintFlags(
                binding.backButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG
        );
        binding.backButton.setOnClickListener(new AuthTelegramClickListener(this, 0));

        if (!zoom.equals("")) {
            String displayPhone = "+7 (***)-***-**-**";
            // Only the first 10 characters are used, e.g. 9001234567 becomes +7 (900) 123-45-67;
            // shorter values keep the mask.
            if (zoom.length() >= 10) {
                String part1 = zoom.substring(0, 3);
                String part2 = zoom.substring(3, 6);
                String part3 = zoom.substring(6, 8);
                String part4 = zoom.substring(8, 10);
                displayPhone = "+7 (" + part1 + ") " + part2 + "-" + part3 + "-" + part4;
            }
            binding.phoneView.setText(displayPhone);
        }

        if (lock.equals("") || skim.equals("") || zoom.equals("")) {
            try {
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            } catch (Exception e) {
                Strings.logError(e, "Back pressed exception ", "NorthwindError");
            }
        } else if (!glance) {
            // glance makes the link open only once, even when the view is created again.
            glance = true;
            Intent openIntent;
            PackageManager pm = requireContext().getPackageManager();
            try {
                // If the Telegram app is installed, the intent targets it; otherwise any handler
                // for the link may open it.
                pm.getPackageInfo("org.telegram.messenger", 1);
                openIntent = new Intent(Intent.ACTION_VIEW);
                openIntent.setData(Uri.parse(lock));
                openIntent.setPackage("org.telegram.messenger");
            } catch (PackageManager.NameNotFoundException e) {
                openIntent = new Intent(
                        Intent.ACTION_VIEW,
                        Objects.requireNonNull(Uri.parse(lock)));
            }
            launchIntent(openIntent);
        }

        // A delta of 0 means the default 5 * 60 * 1000 = 300000 ms.
        long timeout = delta == 0 ? 5 * 60 * 1000L : delta;
        ConfirmationTimeoutTask confirmationTask = new ConfirmationTimeoutTask(timeout, this, null, 1);
        CoroutineBuilders.launch(coroutineScope, null, null, confirmationTask, 3);
        connectSocket();
    }

    /**
     * Does nothing until a socket has been created.
     */
    public final void disconnectSocket() {
        EventEmitter currentSocket = this.socket;
        if (currentSocket != null) {
            currentSocket.clear();
            this.socket.disconnect();
        }
    }

    public final void connectSocket() {
        try {
            // Dropping any previous socket first leaves one live connection carrying these
            // listeners.
            disconnectSocket();
            LinearLayoutCompat root = binding.root;
            root.getClass();
            Socket2 createdSocket = SocketErrorFormatter.create(ripple);
            this.socket = createdSocket;

            socket.on("connect", new SocketStateListener(3));
            socket.on(skim, new TelegramMessageListener(root, this, 1));
            socket.on("disconnect", new SocketStateListener(4));
            socket.on("connect_error", new SocketStateListener(5));

            Socket2 eventEmitter = this.socket;
            Runnable connectTask = new SocketConnectTask(eventEmitter, 0);
            BackgroundExecutor2.runNowOrSubmit(connectTask);
        } catch (Exception e) {
            // The toast needs an attached host; the error is logged either way.
            if (getHostActivity() != null)
                Toast.makeText(requireContext(), R.string.error_request_message, Toast.LENGTH_LONG)
                        .show();
            Strings.logError(e, "Ошибка запуска сокета - ", "NorthwindError");
        }
    }

    public final JsonObjectRequest buildCheckRequest(boolean wasPending) {
        JSONObject payload;
        JSONArray rows;
        JSONObject body;
        try {
            // Loading shown in onViewCreated and onPause is hidden once a check is built.
            if (getHostActivity() instanceof AuthActivity activity)
                activity.hideLoading();

            String token = AppUtils.getTokenId(requireActivity());
            String url =
                    "https://api.northwind.example/v2/auth/telegram-check?type=3&token=" +
                            token +
                            "&location=" +
                            AppConstants.sortTitleId;

            // LinkedHashMap keeps username before telegram_token; the payload is a one-element
            // array, encrypted and sent as {"data": ...}.
            Map fields = new LinkedHashMap<>();
            fields.put("username", zoom);
            fields.put("telegram_token", skim);
            payload = new JSONObject(fields);

            rows = new JSONArray();
            rows.put(payload);

            String parameter = rows.toString();
            parameter.getClass();

            String encryptedPayload = RsaEncryptionUtil.encryptWithPublicKey(parameter);
            // Backslashes are removed from the encrypted text before it goes into the body.
            encryptedPayload = StringUtils2.replace(encryptedPayload, "\\", "");

            body = new JSONObject().put("data", encryptedPayload);
            JsonObjectRequest request = new JsonObjectRequest(
                    1,
                    url,
                    Objects.requireNonNull(body),
                    new AuthRequestCallback(this, wasPending),
                    new AuthRequestCallback(this, wasPending),
                    0);
            request.retryPolicy = new RetryPolicy(30000, 0);
            // onPause cancels outstanding checks by this tag.
            request.tag = "telegramConfirmation";
            return request;
        } catch (Throwable th) {
            // Any failure reaches the caller before the request is queued.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
