package app.callbacks2;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

import app.helpers.AppUtilsKt;

/**
 * Answer of a record-click request: kind 0 a banner click (AppUtils.recordBannerClick), kind 1 a
 * home slider click (DispatchingClickListener). Nothing waits for it; it only logs whether the
 * server recorded the click. An error answer goes to handleApiError.
 */
public final class ClickRecordListener implements Response.Listener<Object> {
    public final Activity activity;
    public final String id;
    public final int kind;

    public ClickRecordListener(Activity activity, String id, int kind) {
        this.activity = activity;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        String what = this.kind == 0 ? "Banner " : "Slider ";
        try {
            String text = String.valueOf(response);
            if (AppUtilsKt.handleApiError(this.activity, text, 1)) {
                return;
            }
            if (Boolean.TRUE.equals(new JSONObject(text).opt("status"))) {
                Log.i("ClickRecord", what + this.id + " click was recorded");
            } else {
                Log.i("ClickRecord", what + this.id + " click was not recorded");
            }
        } catch (Exception e) {
            Log.i("AppError", e.toString());
        }
    }
}
