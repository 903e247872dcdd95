/*
 * Receives the outcome of one city search request and applies it to CitySearchFragment, but only
 * while the fragment is added, its binding exists and its lastQuery still equals the query this
 * callback was made for. A current success parses the JSON array body into fragment.cities and
 * shows the results list, or the no-results state for an empty array. A current failure, or an
 * exception while handling a success, shows a long error toast and returns to the locations list.
 * A stale or detached outcome only hides the progress indicator.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;
import app.helpers.AppUtilsKt;

public final class CitySearchCallback implements Response.Listener, Response.ErrorListener {
    public final CitySearchFragment fragment;
    /**
     * Compared with fragment.lastQuery on every outcome, so a reply to an earlier query, e.g. one
     * for "Mos" arriving after the user typed "Mosc", leaves the lists untouched.
     */
    public final String requestTag;

    public CitySearchCallback(CitySearchFragment fragment, String requestTag) {
        this.fragment = fragment;
        this.requestTag = requestTag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CitySearchFragment fragment = this.fragment;
        if (fragment.isAdded() && fragment.binding != null) {
            CitySearchFragment fragment2 = this.fragment;
            if (Objects.equals(fragment2.lastQuery, this.requestTag)) {
                fragment2.hideProgress();
                if (fragment.isAdded()) {
                    Context x = fragment.getContext();
                    if (x != null) {
                        Toast.makeText(fragment.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
                        fragment.showLocations();
                    }
                }
                return;
            }
        }
        // Reached when the fragment is detached, its view binding is gone or the query has
        // changed: nothing but the progress indicator is touched.
        this.fragment.hideProgress();
    }

    @Override
    public void onResponse(Object str) {
        String response = (String) str;
        CitySearchFragment fragment = this.fragment;
        String requestTag = this.requestTag;
        try {
            if (fragment.isAdded() && fragment.binding != null && Objects.equals(fragment.lastQuery, requestTag)) {
                // A true result ends handling here, before the body is parsed as JSON and without
                // hiding progress.
                if (AppUtilsKt.handleApiError(fragment.requireActivity(), response, 1, fragment.isAdded(), 16)) {
                    return;
                }
                fragment.showSearchResults();
                // A body that is not a JSON array throws JSONException, which lands in the catch
                // below like any other failure.
                JSONArray responseArray = new JSONArray(response);
                if (responseArray.length() == 0) {
                    fragment.showNoResults();
                } else {
                    CitySearchBinding binding1 = fragment.binding;
                    ((RecyclerView) binding1.locationsList).setVisibility(View.GONE);
                    CitySearchBinding binding2 = fragment.binding;
                    ((RecyclerView) binding2.searchResultsList).setVisibility(View.VISIBLE);
                    CitySearchBinding binding3 = fragment.binding;
                    ((TextView) binding3.emptyView).setVisibility(View.GONE);
                    ArrayList list = fragment.cities;
                    list.clear();
                    int i = 0;
                    int length = responseArray.length();
                    while (i < length) {
                        JSONObject item = responseArray.getJSONObject(i);
                        // Each element needs regionId, id and name; a missing key throws midway,
                        // leaving cities holding only the entries parsed before it.
                        int regionId = item.getInt("regionId");
                        int centerCityId = item.getInt("id");
                        String name = item.getString("name");
                        list.add(new CityItem(regionId, centerCityId, Objects.requireNonNull(name)));
                        i++;
                    }
                    RecyclerView.Adapter citySearchAdapter = fragment.searchCityAdapter;
                    citySearchAdapter.notifyDataSetChanged();
                }
                fragment.hideProgress();
            } else {
                fragment.hideProgress();
            }
        } catch (Exception e) {
            fragment.hideProgress();
            Log.i("AppError", e.toString());
            if (fragment.isAdded()) {
                Context x2 = fragment.getContext();
                if (x2 != null) {
                    Toast.makeText(fragment.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
                    fragment.showLocations();
                }
            }
        }
    }
}
