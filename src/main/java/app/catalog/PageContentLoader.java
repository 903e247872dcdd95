/*
 * Handles the Volley reply to InfoPageFragment's page request. A JSON reply puts its title into
 * the shared ItemViews header and its content into the fragment's text view, then hides the shared
 * loader. A request error, or any exception while applying a reply, is logged and hides the
 * loader. Only while the fragment is attached does it also show the default error screen, which
 * rebuilds a fresh InfoPageFragment.
 */
package app.catalog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;

import app.ui.binding.PairTextBinding;

import app.callbacks2.ItemViews;

import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;

import org.json.JSONObject;


public final class PageContentLoader implements Response.Listener, Response.ErrorListener {
    public final InfoPageFragment fragment;

    public PageContentLoader(InfoPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        InfoPageFragment fragment = this.fragment;
        Log.i("SampleAppError", requestError.toString());
        SessionManager.getLoader().hide();
        // getParentFragmentManager throws once the fragment is detached, so the error screen is
        // skipped in that case.
        if (fragment.isAdded()) {
            AppUtilsKt.showErrorFragmentDefault(fragment.getParentFragmentManager(), new InfoPageFragment(), "PageFragment", 8);
        }
    }

    @Override
    public void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        InfoPageFragment fragment = this.fragment;
        try {
            androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
            // When handleApiError returns true the reply counts as handled: no view is filled and
            // the loader is not hidden here.
            if (!AppUtilsKt.handleApiError(activity, response, 0)) {
                // A missing or JSON-null field leaves the current text unchanged.
                if (response.has("title") && !response.isNull("title")) {
                    ItemViews itemViews = SessionManager.getItemViews();
                    String title = response.getString("title");
                    itemViews.primaryText = title;
                    itemViews.applyVisibility();
                }
                if (response.has("content") && !response.isNull("content")) {
                    PairTextBinding pageBinding = fragment.pageBinding;
                    pageBinding.firstText.setText(response.getString("content"));
                }
                SessionManager.getLoader().hide();
            }
        } catch (Exception e) {
            Log.i("SampleAppError", e.toString());
            SessionManager.getLoader().hide();
            if (fragment.isAdded()) {
                AppUtilsKt.showErrorFragmentDefault(fragment.getParentFragmentManager(), new InfoPageFragment(), "PageFragment", 8);
            }
        }
    }
}
