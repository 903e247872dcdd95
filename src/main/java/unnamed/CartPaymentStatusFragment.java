/*
 * Shows the payment status screen for a cart order: it binds the layout, asks the server for the
 * order's payment status through a shared Volley queue, and can subscribe to a socket event for
 * that order. Order data passes between screens in static fields, and most of them are reset each
 * time the view is created. Lifecycle calls drive the work. onViewCreated queues the first status
 * request; onPause stops the timer, socket and "cart" requests and marks the fragment paused;
 * onResume then re-requests status or restarts the countdown. Both success and failure of the
 * request go to CartPaymentStatusListener.
 */
package unnamed;


import app.callbacks2.QueueProvider;
import app.helpers.AppUtilsKt;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import androidx.viewbinding.ViewBindings;
import io.socket.client.IO;
import io.socket.client.Socket;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.dialog.ModalWebViewDialog;

import org.json.JSONObject;
import com.android.volley.Request;

public final class CartPaymentStatusFragment extends BaseFragment implements PaymentStatusListener {
    /**
     * Appended unescaped to the status query string and to the socket event name, so an empty
     * value gives "order_id=" and the event "online_payment_".
     */
    public static String orderId = "";
    public static String paymentTitle;
    public static String paymentDescription;
    public static int statusCode = 0;
    public static String paymentLink = "";
    /**
     * Expiry as Unix seconds; startTimer treats zero as no deadline and shows no countdown.
     */
    public static long expiresAtSeconds = 0;
    public static String statusText = "";
    public static boolean isFinished = false;
    /**
     * When true, onResume posts the same task as onClosed onto the root view.
     */
    public static boolean shouldRefresh = false;
    public static String lastOrderNumber;
    public CartPaymentStatusBinding binding;
    public PaymentCountDownTimer countDownTimer;
    /**
     * Set in onPause so the next onResume only re-requests status and skips the shouldRefresh and
     * timer steps.
     */
    public boolean isPaused;
    public Socket socket;
    public RequestQueue queue;

    /**
     * Checks each required child in turn and updates id before each lookup, so the exception names
     * the first one missing: with no payment_title view, the message ends with that view's
     * resource name.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.fragment_cart_payment_status, container, false);
        int id = R.id.payment_button;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.payment_button);
        if (button != null) {
            id = R.id.payment_content_wrapper;
            // The scroll view is only checked for presence and is not stored in the binding.
            if (((NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.payment_content_wrapper)) != null) {
                id = R.id.payment_timer;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.payment_timer);
                if (textView != null) {
                    id = R.id.payment_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.payment_title);
                    if (textView2 != null) {
                        id = R.id.payment_warning_text;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.payment_warning_text);
                        if (textView3 != null) {
                            LinearLayoutCompat root = (LinearLayoutCompat) inflate;
                            this.binding = new CartPaymentStatusBinding(root, button, textView, textView2, textView3);
                            // Clears the status fields so a new screen does not show an earlier
                            // order's state; orderId, paymentTitle, paymentDescription and
                            // lastOrderNumber are kept.
                            statusCode = 0;
                            paymentLink = "";
                            expiresAtSeconds = 0;
                            statusText = "";
                            isFinished = false;
                            shouldRefresh = false;
                            return root;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Cancels the countdown, which was given the timer text and button, so it does not keep
     * running once the view is gone.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        PaymentCountDownTimer paymentCountDownTimer = this.countDownTimer;
        if (paymentCountDownTimer != null) {
            paymentCountDownTimer.cancel();
        }
    }

    /**
     * The socket is closed here as well as in onPause, and the binding is cleared here rather than
     * in onDestroyView.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        disconnectSocket();
        this.binding = null;
    }

    /**
     * After a pause, queue is already set because onViewCreated ran first.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.isPaused) {
            this.isPaused = false;
            RequestQueue queue2 = this.queue;
            queue2.add(createStatusRequest());
            // Returning early skips the refresh and timer steps; the status response is left to
            // restore the screen.
            return;
        }
        if (shouldRefresh) {
            CartPaymentStatusBinding cartPaymentStatusBinding = this.binding;
            ((LinearLayoutCompat) cartPaymentStatusBinding.rootView).post(new TaskRunnable2(21, this));
        }
        // startTimer does nothing while expiresAtSeconds is zero.
        if (isAdded()) {
            startTimer();
        }
    }

    /**
     * Stops everything tied to the visible screen: socket, countdown, the loading indicator that
     * createStatusRequest shows, and in-flight requests tagged "cart".
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.isPaused = true;
        disconnectSocket();
        PaymentCountDownTimer paymentCountDownTimer = this.countDownTimer;
        if (paymentCountDownTimer != null) {
            paymentCountDownTimer.cancel();
        }
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        RequestQueue queue2 = this.queue;
        if (queue2 != null) {
            queue2.cancelAll("cart");
        }
    }

    /**
     * The queue comes from a shared provider keyed on the application context, so requests are not
     * bound to this activity.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Context applicationContext = requireActivity().getApplicationContext();
        this.queue = QueueProvider.getInstance(applicationContext).getRequestQueue();
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        FragmentActivity hostActivity2 = getActivity();
        MainActivity mainActivity2 = hostActivity2 instanceof MainActivity ? (MainActivity) hostActivity2 : null;
        // The toolbar is null when the host is not MainActivity, which is why every step below
        // checks it.
        ToolbarController farmBar = mainActivity2 != null ? mainActivity2.getFarmBar() : null;
        if (farmBar != null) {
            farmBar.resetState();
        }
        if (farmBar != null) {
            farmBar.titleVisible = true;
        }
        if (farmBar != null) {
            farmBar.title.setText("Оформление заказа");
        }
        if (farmBar != null) {
            farmBar.filterVisible = true;
        }
        if (farmBar != null) {
            farmBar.sortVisible = true;
        }
        if (isAdded()) {
            // With an empty back stack the filter is hidden again after being enabled above.
            if (getFragmentManager().getBackStackEntryCount() == 0) {
                if (farmBar != null) {
                    farmBar.filterVisible = false;
                }
            }
            if (farmBar != null) {
                // The filter view's click is handed to ButtonClickListener3 for this fragment.
                farmBar.filterBar.setOnClickListener(new ButtonClickListener3(this, 0));
            }
        }
        if (farmBar != null) {
            farmBar.applyViewVisibility(getActivity(), this);
        }
        RequestQueue requestQueue = this.queue;
        // First status request; its result arrives in CartPaymentStatusListener.
        requestQueue.add(createStatusRequest());
    }

    /**
     * Sets the dialog's static URL and cache flag before building it, so the new dialog picks them
     * up.
     */
    public final void showWebViewDialog(String str) {
        ModalWebViewDialog.defaultUrl = str;
        ModalWebViewDialog.cacheEnabled = true;
        new ModalWebViewDialog(this, null, null, null, null, 62).show(requireActivity().getSupportFragmentManager(), "Web View Dialog");
    }

    /**
     * off() removes every listener before disconnecting, so late events do not reach this
     * fragment; the field keeps the old socket until connectSocket replaces it.
     */
    public final void disconnectSocket() {
        Socket socket2 = this.socket;
        if (socket2 != null) {
            socket2.off();
            Socket socket22 = this.socket;
            socket22.disconnect();
        }
    }

    /**
     * Shows loading before returning the request; the caller must add it to the queue, and onPause
     * hides loading if the request is cancelled.
     */
    public final JsonObjectRequest createStatusRequest() {
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (mainActivity != null) {
            mainActivity.showLoading();
        }
        // GET with token and orderId in the query; an empty orderId sends an empty parameter.
        // Success and failure both go to CartPaymentStatusListener.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, "https://api.app.example/v2/order/order-payment-status?token=" + AppUtilsKt.getTokenId(requireActivity()) + "&order_id=" + orderId, new JSONObject(), new CartPaymentStatusListener(this), new CartPaymentStatusListener(this));
        boolean isDebug = AppConstants.isDebug;
        // 30-second timeout, zero retries, backoff multiplier 1, so a slow or failed call reports
        // once.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        // The tag lets onPause drop this request with cancelAll("cart").
        jsonObjectRequest.setTag("cart");
        return jsonObjectRequest;
    }

    /**
     * Called through PaymentStatusListener; posts the same task used by the shouldRefresh path in
     * onResume.
     */
    @Override
    public final void onClosed() {
        CartPaymentStatusBinding cartPaymentStatusBinding = this.binding;
        ((LinearLayoutCompat) cartPaymentStatusBinding.rootView).post(new TaskRunnable2(21, this));
    }

    /**
     * Closes any earlier socket first so only one stays subscribed; with no socket link configured
     * it returns before connecting.
     */
    public final void connectSocket() {
        try {
            disconnectSocket();
            String str = AppConstants.socketLink;
            if (str == null) {
                return;
            }
            Socket createSocket = IO.socket(QueueProvider.rewriteUrl(str));
            this.socket = createSocket;
            createSocket.on("connect", new ClientLogger(6));
            // The event name carries the order id, e.g. orderId "123" listens for
            // "online_payment_123".
            createSocket.on("online_payment_".concat(orderId), new PaymentSocketListener(4, this));
            createSocket.on("disconnect", new ClientLogger(7));
            createSocket.on("connect_error", new ClientLogger(8));
        } catch (Exception e) {
            if (getActivity() != null) {
                Toast.makeText(requireContext(), R.string.error_request_message, 1).show();
            }
            // The error is logged whether or not the toast was shown.
            android.util.Log.e("AppError", "Ошибка запуска сокета - " + e);
        }
        // Connecting happens outside the try, after all handlers are registered.
        Socket socket2 = this.socket;
        if (socket2 != null) {
            socket2.connect();
        }
    }

    /**
     * Cancels any running countdown before starting a new one, so resumes do not stack timers.
     */
    public final void startTimer() {
        if (expiresAtSeconds != 0) {
            PaymentCountDownTimer paymentCountDownTimer = this.countDownTimer;
            if (paymentCountDownTimer != null) {
                paymentCountDownTimer.cancel();
            }
            CartPaymentStatusBinding cartPaymentStatusBinding = this.binding;
            TextView textView = (TextView) cartPaymentStatusBinding.timerView;
            CartPaymentStatusBinding cartPaymentStatusBinding2 = this.binding;
            Button button = (Button) cartPaymentStatusBinding2.paymentButton;
            // Visibility 0 is View.VISIBLE.
            textView.setVisibility(0);
            // Remaining time in milliseconds is the deadline in ms minus now: expiresAtSeconds
            // 1,700,000,600 against a clock of 1,700,000,000,000 ms gives 600,000 ms, ten minutes.
            PaymentCountDownTimer paymentCountDownTimer2 = new PaymentCountDownTimer((expiresAtSeconds * 1000) - System.currentTimeMillis(), textView, button);
            this.countDownTimer = paymentCountDownTimer2;
            paymentCountDownTimer2.start();
        }
    }

    /**
     * Uses the binding directly, so it must run while the view exists; a fixed title replaces the
     * order text.
     */
    public final void showError() {
        CartPaymentStatusBinding cartPaymentStatusBinding = this.binding;
        TextView textView = (TextView) cartPaymentStatusBinding.timerView;
        CartPaymentStatusBinding cartPaymentStatusBinding2 = this.binding;
        Button button = (Button) cartPaymentStatusBinding2.paymentButton;
        CartPaymentStatusBinding cartPaymentStatusBinding3 = this.binding;
        TextView textView2 = (TextView) cartPaymentStatusBinding3.titleView;
        CartPaymentStatusBinding cartPaymentStatusBinding4 = this.binding;
        TextView textView3 = (TextView) cartPaymentStatusBinding4.warningView;
        // Visibility 8 is View.GONE, removing both the timer and the payment button from the
        // layout.
        textView.setVisibility(8);
        button.setVisibility(8);
        textView2.setText("Произошла ошибка");
        textView3.setText(requireContext().getString(R.string.error_request_message));
    }
}
