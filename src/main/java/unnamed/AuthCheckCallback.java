/*
 * Turns the JSON answer to an auth check into a tri-state value for the stored ValueFunction:
 * TRUE, FALSE or null. A failed request logs the error and passes null. A response without
 * "status" invokes nothing at all.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;

import org.json.JSONObject;

public final class AuthCheckCallback implements Response.ErrorListener, Response.Listener {
    public final ValueFunction callback;

    public AuthCheckCallback(ValueFunction valueFunction) {
        this.callback = valueFunction;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        Log.i("ObnerixError", requestError.toString());
        this.callback.invoke(null);
    }

    @Override
    public void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // Stays true unless "status" is absent. So an exception thrown while reading a present
        // "status" still invokes the callback, with bool left null.
        boolean z = true;
        Boolean bool = null;
        try {
            boolean has = jSONObject.has("status");
            if (has) {
                JSONObject jSONObject2 = new JSONObject();
                if (jSONObject.has("error")) {
                    jSONObject2 = jSONObject.getJSONObject("error");
                }
                // TRUE if "status" is true, or if the "error" object carries "authorization" or
                // "token"; for example {"status":false,"error":{"token":"x"}} gives TRUE.
                if (jSONObject.optBoolean("status") || jSONObject2.has("authorization") || jSONObject2.has("token")) {
                    bool = Boolean.TRUE;
                } else {
                    bool = Boolean.FALSE;
                }
            } else {
                z = false;
            }
        } catch (Exception e) {
            Log.i("ObnerixError", e.toString());
        }
        if (z) {
            this.callback.invoke(bool);
        }
    }
}
