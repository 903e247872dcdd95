package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.obnerix.android.R;
import com.obnerix.android.json_objects.DeliverySuggestionsJsonMain;

import org.json.JSONObject;

import app.helpers.AppUtilsKt;

/**
 * The street suggestions for the typed delivery address (DeliveryStreetFragment): the list shows
 * the suggestions that came back, or empties when none did; a failed request is told in a toast.
 */
public final class SuggestionResponseListener implements Response.Listener, Response.ErrorListener {
    public final DeliveryStreetFragment fragment;

    public SuggestionResponseListener(DeliveryStreetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        DeliveryStreetFragment f = fragment;
        if (!f.isAdded() || AppUtilsKt.handleApiError(f.requireActivity(), json, 0)) {
            return;
        }
        DeliverySuggestionsJsonMain suggestions = new Gson().fromJson(json.toString(), DeliverySuggestionsJsonMain.class);
        f.items.clear();
        if (suggestions != null && suggestions.getStatus() && suggestions.getData() != null) {
            f.items.addAll(suggestions.getData());
        }
        if (f.sectionAdapter != null) {
            f.sectionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.i("AppError", error.toString());
        if (fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
        }
    }
}
