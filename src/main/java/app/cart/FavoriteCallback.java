package app.cart;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

import app.helpers.AppUtilsKt;
import app.model.FavoriteItem;
import unnamed.LoadingIndicator;
import com.obnerix.android.R;

/**
 * Answer to the star of a favourite-pharmacies row (DispatchingClickListener kind 3): kind 0 for an
 * add, any other kind for a removal. The FavoriteItem counterpart of FavoriteResponseListener: on
 * success the flag and the star change, otherwise the generic error toast shows.
 */
public final class FavoriteCallback implements Response.Listener {
    public final PharmacyAdapter adapter;
    public final FavoriteItem item;
    public final ProductCardHolder2 holder;
    public final int kind;

    public FavoriteCallback(PharmacyAdapter adapter, FavoriteItem item, ProductCardHolder2 holder, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Object response) {
        Context context = adapter.context;
        // The indicator that kind 3 showed, as ErrorCallback does; null when none was shown.
        LoadingIndicator loader = (LoadingIndicator) adapter.sharedState;
        if (loader != null) {
            loader.hide();
        }
        try {
            // JsonPostRequest delivers the answer as text.
            JSONObject json = new JSONObject((String) response);
            // When the shared error handler takes the response, nothing more is done here.
            if (AppUtilsKt.handleApiError(adapter.activity, json, 0)) {
                return;
            }
            if (Boolean.TRUE.equals(json.get("status"))) {
                boolean added = kind == 0;
                item.favorite = added;
                holder.starImage.setImageResource(added ? R.mipmap.ic_favorite_on : R.mipmap.ic_favorite_off);
                Toast.makeText(context, added ? "Аптека добавлена в любимые" : "Аптека удалена из любимых", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, R.string.request_failed_toast, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, R.string.request_failed_toast, Toast.LENGTH_LONG).show();
        }
    }
}
