package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * RegionCitiesFragment's callbacks under the name that it registers: the location permission's
 * answer, the region's city list and its error all go to RegionListCallback, which handles them.
 */
public final class RegionCitiesListener implements ActivityResultCallback, Response.Listener, Response.ErrorListener {
    public final RegionListCallback callback;

    public RegionCitiesListener(RegionCitiesFragment fragment) {
        this.callback = new RegionListCallback(fragment);
    }

    @Override
    public void onActivityResult(Object result) {
        callback.onResult(result);
    }

    @Override
    public void onResponse(Object response) {
        callback.onResponse(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onErrorResponse(error);
    }
}
