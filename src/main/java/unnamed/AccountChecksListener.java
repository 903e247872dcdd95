package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The answer to AccountChecksFragment's check list (/api/user/checks: {"status", "data": [checks]}):
 * each check becomes an AccountCheckItem (its title, status and status text), then the screen shows
 * the list, or the warning card when there is none. A failed request shows the warning card.
 */
public final class AccountChecksListener implements Response.Listener, Response.ErrorListener {
    public final AccountChecksFragment fragment;

    public AccountChecksListener(AccountChecksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        AccountChecksFragment fragment = this.fragment;
        if (!fragment.isAdded() || fragment.binding == null) {
            return;
        }
        try {
            JSONObject answer = new JSONObject((String) response);
            fragment.checks.clear();
            JSONArray data = answer.optBoolean("status") ? answer.optJSONArray("data") : null;
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject check = data.getJSONObject(i);
                    AccountCheckItem item = new AccountCheckItem();
                    item.title = check.isNull("title") ? null : check.optString("title");
                    item.status = check.has("status") && !check.isNull("status") ? Integer.valueOf(check.optInt("status")) : null;
                    item.statusText = check.isNull("statusText") ? null : check.optString("statusText");
                    fragment.checks.add(item);
                }
            }
            fragment.showChecks();
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            fragment.setChecksVisible(false);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("AppError", String.valueOf(error));
        if (fragment.isAdded() && fragment.binding != null) {
            fragment.setChecksVisible(false);
        }
    }
}
