package app.callbacks2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import items.ItemHolder;
import com.obnerix.android.R;

/**
 * Answers of FavoriteClickListener's requests: kind 0 removal and 2 addition succeed, 1 and 3 are
 * their errors. A success with status true flips the holder's favourite flag and its icon.
 */
public final class FavoriteResponseHandler implements Response.Listener, Response.ErrorListener {
    public final ItemHolder holder;
    public final int kind;

    public FavoriteResponseHandler(ItemHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        SessionManager.getLoader().hide();
        Context context = (Context) holder.context;
        try {
            if (AppUtilsKt.handleApiError((Activity) holder.activity, response, 0)) {
                return;
            }
            if (Boolean.TRUE.equals(((JSONObject) response).get("status"))) {
                boolean added = kind == 2;
                holder.favorite = added;
                if (holder.imageView != null) {
                    holder.imageView.setImageResource(added ? R.mipmap.ic_favorite_on : R.mipmap.ic_favorite_off);
                }
            } else {
                Toast.makeText(context, R.string.request_failed_toast, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            Toast.makeText(context, R.string.request_failed_toast, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        SessionManager.getLoader().hide();
        Log.i("AppError", error.toString());
        Toast.makeText((Context) holder.context, R.string.request_failed_toast, Toast.LENGTH_LONG).show();
    }
}
