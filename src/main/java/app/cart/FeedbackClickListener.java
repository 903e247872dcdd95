/*
 * Turns the server's reply to a favorite-pharmacy request into feedback for one list row. Each
 * instance is built with the adapter, the row's FavoriteItem and its DrugstoreViewHolder, so a
 * success updates that exact model and icon. The reply first goes to AppUtilsKt.handleApiError
 * with the adapter's host activity. Only when that returns false is the "status" field read, and a
 * true status changes the item flag and the holder's icon.
 */
package app.cart;
import kotlin.jvm.internal.Intrinsics;

import com.android.volley.Response;
import unnamed.LoadingIndicator;
import android.content.Context;
import android.widget.Toast;

import org.json.JSONObject;

import app.R;
import app.helpers.AppUtilsKt;
import app.model.FavoriteItem;
import androidx.fragment.app.FragmentActivity;

/**
 * Kind 0 handles the response to adding a favorite pharmacy. Any other kind handles a removal.
 * Every path that shows a toast first dismisses the shared LoadingIndicator, if one is set.
 */
public final class FeedbackClickListener implements Response.Listener {

    public final int kind;

    public final PharmacyAdapter owner;

    /**
     * The model changed on success; kind 0 sets its favorite field, other kinds clear its
     * isFavorite field.
     */
    public final FavoriteItem item;

    /**
     * Its favoriteIcon is repainted on success, so if this holder has been rebound to another row
     * by the time the reply arrives, that row's icon changes.
     */
    public final DrugstoreViewHolder holder;

    public FeedbackClickListener(PharmacyAdapter owner, FavoriteItem item, DrugstoreViewHolder holder, int i) {
        this.kind = i;
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onResponse(Object response) {
        switch (kind) {
            case 0:
                JSONObject addResponse = (JSONObject) response;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Context context = this.owner.context;
                FavoriteItem item = this.item;
                DrugstoreViewHolder holder = this.holder;
                try {
                    FragmentActivity host = this.owner.host;
                    // A null response throws here, inside the try, and ends in the catch with the
                    // generic error toast.
                    Intrinsics.checkNotNull(addResponse);
                    // When handleErrorResponse returns true, neither toast is shown and the
                    // LoadingIndicator is left as it is.
                    if (!AppUtilsKt.handleApiError(host, addResponse, 0)) {
                        // get throws JSONException when "status" is absent, which reaches the
                        // catch; equals(Boolean.TRUE) means only a JSON boolean true succeeds, so
                        // a string "true" or the number 1 takes the else branch.
                        if (addResponse.get("status").equals(Boolean.TRUE)) {
                            LoadingIndicator requestHolder = (LoadingIndicator) this.owner.sharedState;
                            if (requestHolder != null) {
                                requestHolder.hide();
                            }
                            Toast.makeText(context, "Аптека добавлена в любимые", 1).show();
                            // Model flag and icon are both set here, so the row matches the model
                            // without an adapter refresh.
                            item.favorite = true;
                            holder.favoriteIcon.setImageResource(R.drawable.icon_warning_2);
                        } else {
                            LoadingIndicator requestHolder = (LoadingIndicator) this.owner.sharedState;
                            if (requestHolder != null) {
                                requestHolder.hide();
                            }
                            Toast.makeText(context, R.string.error_message, 1).show();
                        }
                    }
                    return;
                } catch (Exception e) {
                    LoadingIndicator requestHolder = (LoadingIndicator) this.owner.sharedState;
                    if (requestHolder != null) {
                        requestHolder.hide();
                    }
                    Toast.makeText(context, R.string.error_message, 1).show();
                    return;
                }
            // Mirrors kind 0 with the removal message, the isFavorite flag cleared and the
            // unselected icon.
            default:
                JSONObject removeResponse = (JSONObject) response;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Context removeContext = this.owner.context;
                FavoriteItem removedItem = this.item;
                DrugstoreViewHolder removeHolder = this.holder;
                try {
                    FragmentActivity removeHost = this.owner.host;
                    Intrinsics.checkNotNull(removeResponse);
                    if (!AppUtilsKt.handleApiError(removeHost, removeResponse, 0)) {
                        if (removeResponse.get("status").equals(Boolean.TRUE)) {
                            LoadingIndicator requestHolder = (LoadingIndicator) this.owner.sharedState;
                            if (requestHolder != null) {
                                requestHolder.hide();
                            }
                            Toast.makeText(removeContext, "Аптека удалена из любимых", 1).show();
                            removedItem.isFavorite = false;
                            removeHolder.favoriteIcon.setImageResource(R.drawable.ic_favorites_unselected_2);
                        } else {
                            LoadingIndicator requestHolder = (LoadingIndicator) this.owner.sharedState;
                            if (requestHolder != null) {
                                requestHolder.hide();
                            }
                            Toast.makeText(removeContext, R.string.error_message, 1).show();
                        }
                    }
                    return;
                } catch (Exception e) {
                    LoadingIndicator requestHolder = (LoadingIndicator) this.owner.sharedState;
                    if (requestHolder != null) {
                        requestHolder.hide();
                    }
                    Toast.makeText(removeContext, R.string.error_message, 1).show();
                    return;
                }
        }
    }
}
