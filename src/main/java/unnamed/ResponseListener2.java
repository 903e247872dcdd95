package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obnerix.android.CheckActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * WinnersFragment's page answer, by kind: 0 is the page ({"status", "data": [{date, phone}],
 * "pageCount"}), whose winners are added to the list (a first page starts it again), 1 the error;
 * 2 and 3 the same for the search by phone.
 * The load-more button stays while pages remain; with no winners at all the warning shows.
 */
public final class ResponseListener2 implements Response.Listener, Response.ErrorListener {
    public final WinnersFragment fragment;
    public final int kind;

    public ResponseListener2(WinnersFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        WinnersFragment fragment = this.fragment;
        if (!fragment.isAdded() || fragment.binding == null) {
            return;
        }
        // The answer has come, so the loader that createWinnersRequest showed goes.
        if (fragment.getActivity() instanceof CheckActivity) {
            ((CheckActivity) fragment.getActivity()).hideLoading();
        }
        try {
            // The phone search (kind 2) is a string request: its answer arrives as text.
            JSONObject answer = response instanceof JSONObject ? (JSONObject) response : new JSONObject((String) response);
            if (AppUtils.handleApiResponseDefaults(fragment.requireActivity(), answer, 0, fragment.isAdded(), 16)) {
                fragment.loading = false;
                return;
            }
            if (fragment.pageNumber == 1) {
                fragment.winners.clear();
            }
            JSONArray data = answer.optJSONArray("data");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject winner = data.getJSONObject(i);
                    fragment.winners.add(new StringPair(winner.optString("date", ""),
                            winner.isNull("phone") ? null : winner.optString("phone")));
                }
            }
            fragment.page = answer.optInt("pageCount", fragment.pageNumber);
            fragment.hasMore = fragment.pageNumber < fragment.page;
            fragment.loading = false;
            if (fragment.winners.isEmpty()) {
                fragment.showEmptyState();
                return;
            }
            if (fragment.pageNumber == 1 || fragment.winnersAdapter == null) {
                fragment.setupWinnersAdapter();
            } else {
                fragment.winnersAdapter.notifyDataSetChanged();
            }
            ((Button) fragment.binding.loadMoreButton).setVisibility(fragment.hasMore ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            fragment.onRequestFailed();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("AppError", String.valueOf(error));
        fragment.onRequestFailed();
    }
}
