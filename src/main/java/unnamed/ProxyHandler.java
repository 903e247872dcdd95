package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obnerix.android.MainActivity;

/**
 * Error answers of requests, by kind: 1 the rare product order (ActionClickListener5) failed, and
 * RarePostFragment shows its request error; 3 the igroteka link (AppUtils.showIgrotekaPage) could
 * not be fetched, and the loader that the request raised on MainActivity goes away.
 */
public final class ProxyHandler implements Response.ErrorListener {
    public final int kind;
    public final Object owner;

    public ProxyHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("AppError", error.toString());
        if (kind == 1) {
            ((RarePostFragment) owner).showRequestError();
        } else if (owner instanceof MainActivity) {
            ((MainActivity) owner).hideLoading();
        }
    }
}
