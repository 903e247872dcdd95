/*
 * Builds Volley requests for a user's delivery addresses against one REST base path, and rebuilds
 * a delivery address cached in shared preferences. The address list is fetched with a GET that
 * carries the session token in the query string. Saving and selecting go through createApiRequest
 * as POSTs whose JSON body carries the token. Every request gets a caller-supplied tag and is
 * returned without being queued, so the caller must add it to a RequestQueue. Building the list,
 * save or select request calls requireActivity, so the fragment must be attached at that point.
 */
package unnamed;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.text.TextUtils;
import app.helpers.AppUtilsKt;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import android.content.Context;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import org.json.JSONObject;
import com.android.volley.Request;

public abstract class DeliveryAddressRequests {
    /**
     * The token travels in the query string. The tag is set on the request so completion handlers
     * can tell requests apart.
     */
    public static final StringRequest createAddressesRequest(Fragment context, String tag, ValueFunction onAddressesLoaded, kotlin.jvm.functions.Function0 onError) {
        // getClass() dereferences context, so a null fragment fails here with NullPointerException
        // before anything else runs.
        context.getClass();
        String concat = StringConcat.concat("https://api.shop.example/v2/delivery-address?token=", AppUtilsKt.getTokenId(context.requireActivity()));
        // Volley's StringRequest takes the success listener before the error listener, so
        // delegatingTask receives the response body and responseDispatcher the VolleyError;
        // onError is handed to both of them.
        DelegatingTask delegatingTask = new DelegatingTask(3, context, onAddressesLoaded, onError);
        ResponseDispatcher responseDispatcher = new ResponseDispatcher(context, 7, onError);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, concat, delegatingTask, responseDispatcher);
        boolean z = AppConstants.requestFlag;
        // DefaultRetryPolicy(30000, 0, 1f) means a single attempt with a 30000 ms timeout; with
        // zero retries the backoff multiplier has no effect.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        stringRequest.setTag(tag);
        return stringRequest;
    }

    /**
     * POSTs requestJSONObject to the base URL with path appended, and the base already ends in a
     * slash, so path is written without a leading one: "delivery-address/select" becomes base +
     * "delivery-address/select", while "/x" would give a double slash. onError goes to both the
     * success-side DelegatingTask and the ResponseDispatcher.
     */
    public static final JsonObjectRequest createApiRequest(Fragment fragment, String tag, String path, JSONObject requestJSONObject, ValueFunction onSuccess, ValueFunction onError) {
        String concat = "https://api.shop.example/v2/".concat(path);
        DelegatingTask delegatingTask = new DelegatingTask(4, fragment, onSuccess, onError);
        ResponseDispatcher responseDispatcher = new ResponseDispatcher(fragment, 8, onError);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, concat, requestJSONObject, delegatingTask, responseDispatcher);
        boolean z = AppConstants.requestFlag;
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        jsonObjectRequest.setTag(tag);
        return jsonObjectRequest;
    }

    /**
     * Sends the body {"token": ..., "address": ...}; toJson receives true exactly when the address
     * already has an entryId. AddressResponseListener wraps both callbacks as the JSON success
     * listener, and onError is also passed on to createApiRequest for the error path.
     */
    public static final JsonObjectRequest saveDeliveryAddress(Fragment context, String tag, DeliveryAddress deliveryAddress, ValueFunction onAddressSaved, ValueFunction onError) {
        // JSONObject.put declares JSONException; any Throwable caught here is rethrown unchanged
        // rather than wrapped.
        try {
            final DeliveryAddress deliveryAddress2 = deliveryAddress;
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("token", AppUtilsKt.getTokenId(context.requireActivity()));
            jSONObject.put("address", deliveryAddress2.toJson(deliveryAddress2.entryId != null));
            return createApiRequest(context, tag, "delivery-address/save", jSONObject, new AddressResponseListener(onAddressSaved, onError, 1), onError);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends the body {"token": ..., "id": addressId}; the id is put in as a JSON number, not a
     * string.
     */
    public static final JsonObjectRequest selectDeliveryAddress(Fragment context, String tag, int addressId, ValueFunction onAddressSelected, ValueFunction onError) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("token", AppUtilsKt.getTokenId(context.requireActivity()));
            jSONObject.put("id", addressId);
            return createApiRequest(context, tag, "delivery-address/select", jSONObject, new AddressResponseListener(onAddressSelected, onError, 0), onError);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns null unless both city and street are stored and non-empty. The check uses length, so
     * a whitespace-only city passes here but is then dropped from the joined text below.
     */
    public static final DeliveryAddress loadSavedAddress(Context context) {
        String string = PrefsHelper.getPreferences(context).getString("YandexDeliveryAddressCity", null);
        String string2 = PrefsHelper.getPreferences(context).getString("YandexDeliveryAddressStreet", null);
        if (string != null && string.length() != 0 && string2 != null && string2.length() != 0) {
            String country = PrefsHelper.getPreferences(context).getString("YandexDeliveryAddressCountry", null);
            String building = PrefsHelper.getPreferences(context).getString("YandexDeliveryAddressBuilding", null);
            // Joined in the order country, city, street, building with ", ". Null and blank parts
            // are left out, so no empty slots appear between commas.
            ArrayList parts = CollectionsKt.arrayListOf(country, string, string2, building);
            ArrayList arrayList = new ArrayList();
            for (Object obj : parts) {
                if (obj != null && !StringsKt.isBlank((String) obj)) {
                    arrayList.add(obj);
                }
            }
            // For example, country null, city "Springfield", street "Main St" and building "  "
            // give "Springfield, Main St".
            String fullAddress = TextUtils.join(", ", arrayList);
            String string3 = PrefsHelper.getPreferences(context).getString("YandexDeliveryAddressPorch", null);
            String string4 = PrefsHelper.getPreferences(context).getString("YandexDeliveryAddressFloor", null);
            String string5 = PrefsHelper.getPreferences(context).getString("YandexDeliveryAddressFlat", null);
            String string6 = PrefsHelper.getPreferences(context).getString("YandexDeliveryCommentary", null);
            String string7 = PrefsHelper.getPreferences(context).getString("YandexDeliveryAddressCoordinatesLng", null);
            // A missing or non-numeric coordinate gives null instead of throwing.
            Double longitude = string7 != null ? StringsKt.toDoubleOrNull(string7) : null;
            String string8 = PrefsHelper.getPreferences(context).getString("YandexDeliveryAddressCoordinatesLat", null);
            Double latitude = string8 != null ? StringsKt.toDoubleOrNull(string8) : null;
            // The raw country, city, street and building strings are kept in their own fields next
            // to the joined text, so a blank part that was left out of fullAddress still reaches
            // the object. Porch, floor, flat and commentary may be null.
            return new DeliveryAddress(null, fullAddress, country, string, string2, building, string3, string4, string5, string6, longitude, latitude, false);
        }
        return null;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
