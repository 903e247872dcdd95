/*
 * Handles both outcomes of a Volley request made for a PolicyFragment, since the class implements
 * both listener interfaces. On success it puts the reply's "content" string into the fragment's
 * text view. On a network error, or on any exception while reading the reply, it hides the
 * fragment's loading indicator and has AppUtils.showErrorFragment show a new PolicyFragment under
 * the tag "AboutPolicy".
 */
package app.catalog;

import com.android.volley.Response;
import unnamed.LoadingIndicator;
import android.util.Log;


import org.json.JSONObject;

import app.helpers.AppUtils;

import androidx.fragment.app.FragmentActivity;
import com.android.volley.VolleyError;

public final class AboutPolicyListener implements Response.Listener, Response.ErrorListener {
    public final PolicyFragment f$0;

    public AboutPolicyListener(PolicyFragment policyFragment) {
        this.f$0 = policyFragment;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        int i = PolicyFragment.defaultValue;
        PolicyFragment policyFragment = this.f$0;
        Log.i("AppError", requestError.toString());
        LoadingIndicator requestHolder = policyFragment.analytics;
        // analytics may be null, so the indicator is hidden only when one is set.
        if (requestHolder != null) {
            requestHolder.hide();
        }
        if (policyFragment.isAdded()) {
            // On failure a new PolicyFragment is shown in place of this one, but only while isAdded() is
            // true.
            AppUtils.showErrorFragment(policyFragment.getParentFragmentManager(), new PolicyFragment(), "AboutPolicy", policyFragment.loginState);
        }
    }

    @Override
    public void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        int i = PolicyFragment.defaultValue;
        PolicyFragment policyFragment = this.f$0;
        try {
            FragmentActivity baseActivity = policyFragment.requireActivity();
            // The text is set and the indicator hidden only when handleApiError returns false;
            // when it returns true, nothing on this path hides the indicator.
            if (!app.helpers.AppUtilsKt.handleApiError(baseActivity, jSONObject, 0)) {
                // getString throws JSONException when "content" is missing, and requireActivity
                // throws when the fragment is detached; both land in the catch below, which
                // handles them like a network error.
                policyFragment.binding.text.setText(jSONObject.getString("content"));
                LoadingIndicator requestHolder = policyFragment.analytics;
                if (requestHolder != null) {
                    requestHolder.hide();
                }
            }
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            LoadingIndicator requestHolder2 = policyFragment.analytics;
            if (requestHolder2 != null) {
                requestHolder2.hide();
            }
            if (policyFragment.isAdded()) {
                AppUtils.showErrorFragment(policyFragment.getParentFragmentManager(), new PolicyFragment(), "AboutPolicy", policyFragment.loginState);
            }
        }
    }
}
