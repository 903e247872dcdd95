package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.helpers.SessionManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Success and error listener of the news list request (NewsFragment.createNewsRequest). The body is
 * a JSON array of news; the paging object (X-Pagination-*) comes as a trailing element.
 */
public final class NewsCallback implements Response.Listener, Response.ErrorListener {
    public final NewsFragment fragment;

    public NewsCallback(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        SessionManager.getLoader().hide();
        if (!fragment.isAdded()) {
            return;
        }
        try {
            JSONArray array = new JSONArray((String) response);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                if (item.has("X-Pagination-Page-Count")) {
                    fragment.pageCount = item.optInt("X-Pagination-Page-Count");
                    fragment.currentPage = item.optInt("X-Pagination-Current-Page", fragment.currentPage);
                } else if (item.has("id")) {
                    fragment.newsItems.add(new NewsItem(item.getInt("id"), item.optString("title"),
                            item.optString("excerpt"), item.optString("image", null), item.optString("date")));
                }
            }
        } catch (JSONException e) {
            fragment.resetNews();
            return;
        }
        fragment.loading = false;
        if (fragment.newsAdapter == null) {
            fragment.setupRecyclerView();
        } else {
            fragment.newsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        fragment.resetNews();
    }
}
