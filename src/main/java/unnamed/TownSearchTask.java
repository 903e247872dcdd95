/*
 * Runnable that does one step of a town search for CitySearchFragment, chosen by mode. Mode 0
 * clears the fragment's pending searchRunnable. It sends a search request only if the fragment is
 * added, still has its binding and the query equals lastQuery, so an outdated query does nothing.
 * Any other mode shows a location error for the query.
 */
package unnamed;
import app.core.UrlBuilder;
import kotlin.jvm.internal.Intrinsics;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.RequestQueue;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import app.helpers.AppUtilsKt;
import com.android.volley.Request;

public final class TownSearchTask
implements Runnable {
    public final int mode;
    public final CitySearchFragment owner;
    public final String query;

    public TownSearchTask(CitySearchFragment citySearchFragment, String query, int mode) {
        this.mode = mode;
        this.owner = citySearchFragment;
        this.query = query;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        String query = this.query;
        CitySearchFragment citySearchFragment = this.owner;
        switch (mode) {
            case 0:
                // Cleared before the checks, so the fragment no longer sees a pending search even
                // when no request is sent.
                citySearchFragment.searchRunnable = null;
                // Only the latest query is sent while the view is still shown.
                if (citySearchFragment.isAdded() && citySearchFragment.binding != null && Intrinsics.areEqual(citySearchFragment.lastQuery, query)) {
                    RequestQueue requestQueue = citySearchFragment.getQueue();
                    citySearchFragment.hideSearchView();
                    String url;
                    try {
                        // The phrase is URL-encoded as UTF-8. The checked exception is rethrown
                        // unchecked because "utf-8" is always supported.
                        url = UrlBuilder.concat("https://api.pharmacy.example/v2/region/search-town?phrase=", URLEncoder.encode(query, "utf-8"), "&token=", AppUtilsKt.getTokenId(citySearchFragment.requireActivity()));
                    } catch (UnsupportedEncodingException e) {
                        throw new IllegalStateException(e);
                    }
                    // Two separate callback instances serve as the success listener and the error
                    // listener.
                    CitySearchCallback citySearchCallback = new CitySearchCallback(citySearchFragment, query);
                    CitySearchCallback citySearchCallback2 = new CitySearchCallback(citySearchFragment, query);
                    com.android.volley.Request request = new StringRequest(Request.Method.GET, url, citySearchCallback, citySearchCallback2);
                    boolean debugMode = AppConstants.debugMode;
                    // 20-second timeout with zero retries, so a slow or failed search is reported
                    // once.
                    request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    // The "searchCity" tag lets pending searches be cancelled through the queue by
                    // tag.
                    request.setTag("searchCity");
                    requestQueue.add(request);
                }
                return;
            default:
                // Covers every mode other than 0.
                citySearchFragment.showLocationError(query);
                return;
        }
    }
}
