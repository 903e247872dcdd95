package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obnerix.android.MainActivity;

/** A failed GET /v2/push/{id}: the loader goes and the fallback screen is shown when asked for. */
public final class PushErrorListener implements Response.ErrorListener {
    public final MainActivity activity;
    public final boolean fallbackToMain;
    public final int kind;

    public PushErrorListener(MainActivity activity, boolean fallbackToMain, int kind) {
        this.activity = activity;
        this.fallbackToMain = fallbackToMain;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("AppError", error.toString());
        activity.hideLoading();
        if (fallbackToMain) {
            activity.showMainFragment(false);
        }
    }
}
