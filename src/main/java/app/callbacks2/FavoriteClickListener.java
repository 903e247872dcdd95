/*
 * Handles a click on a product's favorite control, chosen by kind: kind 0 sends a POST that
 * removes the product from favorites when holder.favorite is true and adds it otherwise, and any
 * other kind only shows a long toast asking the user to sign in first. Both server paths read the
 * token and product id from the shared ItemHolder, show the session loader, and pass the holder to
 * a pair of FavoriteResponseHandler instances. The request joins the queue reached through
 * QueueProvider.sExecutor with the application context.
 */
package app.callbacks2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.CartBookingFragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import app.helpers.AppUtilsKt;
import unnamed.AppConstants;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.obnerix.android.MainActivity;

import java.util.LinkedHashMap;

import org.json.JSONObject;

import app.core2.CredentialBridge;

import app.helpers.SessionManager;

import app.callbacks2.BaseActivity;

import items.ItemHolder;

public final class FavoriteClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 toggles the favorite on the server, every other value shows
     * the sign-in toast.
     */
    public final int kind;

    /**
     * The favorite flag, product id, activity and context are all read from this holder on each
     * click.
     */
    public final ItemHolder holder;

    public FavoriteClickListener(ItemHolder itemHolder, int kind) {
        this.kind = kind;
        this.holder = itemHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ItemHolder itemHolder = this.holder;
        switch (this.kind) {
            case 0:
                // The current flag picks the endpoint, so a favorite item is deleted and any other
                // is added; this method does not change the flag itself.
                if (itemHolder.favorite) {
                    QueueProvider.Holder credentialBridge = QueueProvider.sExecutor;
                    BaseActivity activity = (BaseActivity) itemHolder.activity;
                    String str = (String) itemHolder.productId;
                    String url = "https://api.service.example/v2/favorite-product/delete?token=" + AppUtilsKt.getTokenId(activity);
                    String str2 = MainActivity.currentSection;
                    SessionManager.getLoader().show();
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    linkedHashMap.put("token", AppUtilsKt.getTokenId((Context) itemHolder.context));
                    // The body carries the token as well as the URL query, plus the product id
                    // under dfm_id.
                    linkedHashMap.put("dfm_id", str);
                    JSONObject jSONObject = new JSONObject(linkedHashMap);
                    // Kinds 0 and 1 tie these handlers to the delete reply; the add path below
                    // uses 2 and 3 on the same holder.
                    FavoriteResponseHandler favoriteResponseHandler = new FavoriteResponseHandler(itemHolder, 0);
                    FavoriteResponseHandler favoriteResponseHandler2 = new FavoriteResponseHandler(itemHolder, 1);
                    Request jsonPostRequest = new JsonObjectPostRequest(Request.Method.POST, url, jSONObject, favoriteResponseHandler, favoriteResponseHandler2);
                    boolean debug = AppConstants.debug;
                    // Volley policy: a 30000 ms timeout, zero retries and a backoff multiplier of
                    // 1, so the request is sent only once.
                    jsonPostRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                    Context context = activity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                    credentialBridge.getKeyManager(context).getRequestQueue().add(jsonPostRequest);
                    return;
                }
                QueueProvider.Holder credentialBridge2 = QueueProvider.sExecutor;
                BaseActivity activity2 = (BaseActivity) itemHolder.activity;
                String str3 = (String) itemHolder.productId;
                String url2 = "https://api.service.example/v2/favorite-product?token=" + AppUtilsKt.getTokenId(activity2);
                String str4 = MainActivity.currentSection;
                SessionManager.getLoader().show();
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                linkedHashMap2.put("token", AppUtilsKt.getTokenId(activity2));
                linkedHashMap2.put("dfm_id", str3);
                JSONObject jSONObject2 = new JSONObject(linkedHashMap2);
                // Same steps as the delete path, but against the add endpoint, with the body token
                // taken from the activity and handler kinds 2 and 3.
                FavoriteResponseHandler favoriteResponseHandler3 = new FavoriteResponseHandler(itemHolder, 2);
                FavoriteResponseHandler favoriteResponseHandler4 = new FavoriteResponseHandler(itemHolder, 3);
                Request jsonPostRequest2 = new JsonObjectPostRequest(Request.Method.POST, url2, jSONObject2, favoriteResponseHandler3, favoriteResponseHandler4);
                boolean debug2 = AppConstants.debug;
                jsonPostRequest2.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                Context context2 = activity2.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getApplicationContext(...)");
                credentialBridge2.getKeyManager(context2).getRequestQueue().add(jsonPostRequest2);
                return;
            default:
                Intrinsics.checkNotNullParameter(itemHolder, "this$0");
                // Toast length 1 is LENGTH_LONG.
                Toast.makeText((Context) itemHolder.context, "Для добавления товара в избранные необходимо авторизоваться", 1).show();
                return;
        }
    }
}
