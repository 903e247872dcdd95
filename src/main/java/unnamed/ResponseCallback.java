package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obnerix.android.MainActivity;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * Answers of the start-up requests that AppUtils builds, by kind: 0 the promo slider has answered,
 * 1 it failed; 2 the name and email status has answered (name and email go into
 * MainActivity.profileFields, as the profile answer puts them), 3 it failed; 4 the auth
 * confirmation texts failed (their answer is ResponseDispatcher kind 26). A failed request drops
 * its loading flag, so the next start asks again. The caller's action runs after each answer, as
 * it does after ResponseDispatcher kind 26.
 */
public final class ResponseCallback implements Response.Listener, Response.ErrorListener {
    public final int kind;
    public final Function0 action;

    public ResponseCallback(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onResponse(Object response) {
        if (kind == 2) {
            JSONObject body = (JSONObject) response;
            Map profileFields = MainActivity.profileFields;
            profileFields.put("name", AppUtils.optStringOrEmpty(body, "name"));
            profileFields.put("email", AppUtils.optStringOrEmpty(body, "email"));
        }
        action.invoke();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("AppError", error.toString());
        switch (kind) {
            case 1:
                AppConstants.promoSliderLoading = false;
                break;
            case 3:
                AppConstants.nameEmailStatusLoading = false;
                break;
            default:
                AppConstants.authTextLoading = false;
                break;
        }
        action.invoke();
    }
}
