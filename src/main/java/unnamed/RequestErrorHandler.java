/*
 * Volley error listener shared by several requests, with kind choosing how much cleanup it does.
 * Every kind shows the same long toast through context and logs to the AppError tag; the kinds
 * differ in which host loaders are hidden and in what is logged. The host checks use instanceof,
 * so a null host or a host of another type skips hiding without failing.
 */
package unnamed;


import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.StartChooseMain;

public final class RequestErrorHandler implements Response.ErrorListener {

    public final int kind;
    public final FragmentActivity host;
    public final Context context;

    public RequestErrorHandler(int i, FragmentActivity hostActivity, Context context) {
        this.kind = i;
        this.host = hostActivity;
        this.context = context;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int kind = this.kind;
        Context context = this.context;
        FragmentActivity host = this.host;
        switch (kind) {
            case 0: {
                // Kind 0 hides the loader on either a MainActivity or a StartChooseMain host, and
                // logs only the error message, which may be null.
                MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                }
                StartChooseMain startChooseMain = host instanceof StartChooseMain ? (StartChooseMain) host : null;
                if (startChooseMain != null) {
                    startChooseMain.hideLoading();
                }
                Log.i("AppError", "Ошибка " + error.getMessage());
                Toast.makeText(context, R.string.error_request_message, Toast.LENGTH_LONG).show();
                break;
            }
            case 1: {
                // Kind 1 hides only a MainActivity loader; a StartChooseMain host keeps its loader
                // showing.
                MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                }
                Log.i("AppError", "Ошибка " + error.getMessage());
                Toast.makeText(context, R.string.error_request_message, Toast.LENGTH_LONG).show();
                break;
            }
            default: {
                // Any other kind logs the whole error's string form rather than just its message.
                MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                }
                Log.i("AppError", "Request error: " + error);
                Toast.makeText(context, R.string.error_request_message, Toast.LENGTH_LONG).show();
                break;
            }
        }
    }
}
