package unnamed;

import app.catalog.CartFragment4;
import com.android.volley.Response;
import app.cart.ProductAdapter;
import app.helpers.AppUtilsKt;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import org.json.JSONObject;

/**
 * Kinds of RequestCallback that nothing in this version creates (AppUtils makes kind 3): kind 0, the
 * cart's error answer, calls CartFragment4.refresh(boolean), which this version's CartFragment4
 * doesn't have (another version of the app). Moved verbatim out of RequestCallback; left out of
 * the build (README).
 */
final class RequestCallbackOtherVersionKinds {

    void kind0(VolleyError error) {
        int kind = 0;
        if (kind == 0) {
            CartFragment4 outer = (CartFragment4) this.target;
            boolean isProxyRequest = this.retainProxy;
            String promoCodeResponse = CartFragment4.promoCode;
            MainActivity activity;
            FragmentActivity host = outer.getActivity();
            if (host instanceof MainActivity) {
                activity = (MainActivity) host;
            } else {
                activity = null;
            }
            if (activity != null) {
                activity.hideLoading();
            }
            Toast.makeText(outer.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
            Log.e("AgroApp", "Request error: " + error);
            // The cart refreshes only for the proxy request. The toast shows either way.
            if (isProxyRequest) {
                outer.refresh(true);
            }
        }
    }
}
