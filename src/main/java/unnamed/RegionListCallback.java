/*
 * Volley callbacks for a RegionCitiesFragment's city request, plus a boolean result hook. A body
 * that gets past AppUtils.handleErrorResponse is parsed as a JSON array of cities. The cities
 * replace the fragment's items and are shown in the fragment's RecyclerView. A parse or UI
 * exception, or a Volley error, is logged under "AppError" and hides MainActivity's loading
 * indicator. If the fragment is still added, it also opens the error-request screen with a new
 * RegionCitiesFragment and the tag "BackFragment".
 */
package unnamed;


import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RegionListCallback implements ResultCallback4, Response.ErrorListener, Response.Listener {
    public final RegionCitiesFragment fragment;

    public RegionListCallback(RegionCitiesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        RegionCitiesFragment fragment = this.fragment;
        String body = (String) response;
        MainActivity activity = null;

        try {
            FragmentActivity requiredHost = fragment.requireActivity();
            ArrayList items = fragment.items;
            // When handleErrorResponse returns true, the body counts as handled and nothing else
            // happens here, not even hiding the loading indicator.
            if (!AppUtils.handleErrorResponse(requiredHost, body, 1, fragment.isAdded(), 16)) {
                JSONArray array = new JSONArray(body);
                // The old items are cleared only after the body has parsed as an array, so a
                // malformed body leaves the previous list in place. A bad element partway through
                // leaves a partly filled list.
                items.clear();

                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Each element needs integer regionId and id values and a string name. A
                    // missing key throws a JSONException, which is caught below.
                    int regionId = item.getInt("regionId");
                    int id = item.getInt("id");
                    String name = item.getString("name");
                    items.add(new CityItem(regionId, id, name));
                }

                // Item results go through a ResultHandler of kind 3 bound to the fragment.
                ResultHandler handler = new ResultHandler(3, fragment);
                Context context = fragment.requireContext();
                ListAdapter adapter = new ListAdapter(items, handler, context);
                RecyclerView list = (RecyclerView) fragment.binding.content;
                // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
                list.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), 1, false));

                RecyclerView decoratedList = (RecyclerView) fragment.binding.content;
                int dimensionPixelSize = fragment.requireContext().getResources().getDimensionPixelSize(R.dimen.medium_margin);
                int dimensionPixelSize1 = fragment.requireContext().getResources().getDimensionPixelSize(R.dimen.medium_margin);
                // The same medium_margin size is used for both spacing values.
                decoratedList.addItemDecoration(new SpacingDecoration(dimensionPixelSize, dimensionPixelSize1, 3));
                ((RecyclerView) fragment.binding.content).setAdapter(adapter);

                FragmentActivity host = fragment.getActivity();
                MainActivity mainActivity;
                if (host instanceof MainActivity) {
                    mainActivity = (MainActivity) host;
                } else {
                    mainActivity = null;
                }

                // Outside a MainActivity there is no loading indicator to hide.
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                    return;
                }
            }
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            FragmentActivity host = fragment.getActivity();
            if (host instanceof MainActivity) {
                activity = (MainActivity) host;
            }

            if (activity != null) {
                activity.hideLoading();
            }

            // isAdded guards getParentFragmentManager, which throws for a fragment that is not
            // attached.
            if (fragment.isAdded()) {
                AppUtils.openErrorRequestFragment(fragment.getParentFragmentManager(), new RegionCitiesFragment(), "BackFragment");
            }
        }
    }

    @Override
    public void onResult(Object result) {
        // result must be a non-null Boolean, because unboxing null throws a NullPointerException.
        if ((Boolean) result) {
            this.fragment.onConfirmed();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("AppError", error.toString());
        BaseFragment fragment = this.fragment;
        FragmentActivity host = fragment.getActivity();
        MainActivity activity;
        if (host instanceof MainActivity) {
            activity = (MainActivity) host;
        } else {
            activity = null;
        }

        if (activity != null) {
            activity.hideLoading();
        }

        if (fragment.isAdded()) {
            AppUtils.openErrorRequestFragment(fragment.getParentFragmentManager(), new RegionCitiesFragment(), "BackFragment");
        }
    }
}
