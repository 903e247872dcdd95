package unnamed;

import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

/**
 * A failed request of the booking screen (kind 0 the order creation, 1 the cart populate): the
 * loading indicator goes away and the request error is shown.
 */
public final class BookingErrorListener implements Response.ErrorListener {
    public final CartBookingFragment fragment;
    public final int kind;

    public BookingErrorListener(CartBookingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        FragmentActivity host = fragment.getActivity();
        MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        if (host != null) {
            Toast.makeText(fragment.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
        }
        Log.e("AppError", (kind == 0 ? "Order request error: " : "Populate request error: ") + error);
    }
}
