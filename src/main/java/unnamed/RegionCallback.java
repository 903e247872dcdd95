package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * RegionSelectFragment's callbacks, by kind: 0 is the answer to the location permission asked
 * when the screen opens (nothing more to do), 1 the answer to the one asked by the locate-me
 * button (granted: the city is looked up from the device location), 2 the region list (/v2/region:
 * id and name of each region, shown in the full list; a row opens the region's cities), 3 its error.
 */
public final class RegionCallback implements ActivityResultCallback, Response.Listener, Response.ErrorListener {
    public final RegionSelectFragment fragment;
    public final int kind;

    public RegionCallback(RegionSelectFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (kind == 1 && Boolean.TRUE.equals(result) && fragment.isAdded()) {
            fragment.requestLocation();
        }
    }

    @Override
    public void onResponse(Object response) {
        RegionSelectFragment fragment = this.fragment;
        try {
            if (fragment.binding != null
                    && !AppUtils.handleErrorResponse(fragment.requireActivity(), response, 1, fragment.isAdded(), 16)) {
                JSONArray array = new JSONArray((String) response);
                ArrayList regions = fragment.regionList;
                regions.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    regions.add(new CodeName(item.getInt("id"), item.getString("name")));
                }
                Context context = fragment.requireContext();
                RecyclerView list = fragment.binding.locations;
                list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                int margin = context.getResources().getDimensionPixelSize(R.dimen.medium_margin);
                list.addItemDecoration(new SpacingDecoration(margin, margin, 3));
                list.setAdapter(new ListAdapter(regions, new ValueHolder(fragment), context));
            }
            fragment.hideProgress();
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            onFailure();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("AppError", error.toString());
        onFailure();
    }

    private void onFailure() {
        RegionSelectFragment fragment = this.fragment;
        FragmentActivity host = fragment.getActivity();
        if (host instanceof MainActivity) {
            ((MainActivity) host).hideLoading();
        }
        if (fragment.isAdded()) {
            AppUtils.openErrorRequestFragment(fragment.getParentFragmentManager(), new RegionSelectFragment(), "BackFragment");
        }
    }
}
