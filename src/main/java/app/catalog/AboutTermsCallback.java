/*
 * Handles the reply to a text-page request for a PageFragment. One instance serves as both the
 * success and the error listener of a Volley request. On success, the "content" string of the JSON
 * object goes into the fragment's text view and the fragment's loading indicator is hidden. Parse
 * failures and network errors recover the same way: log under "AppError", hide the indicator, and,
 * only while the fragment is still attached, replace it with an error screen built around a fresh
 * PageFragment.
 */
package app.catalog;
import kotlin.jvm.internal.Intrinsics;

import com.android.volley.Response;
import unnamed.LoadingIndicator;
import android.util.Log;

import app.helpers.AppUtils;
import app.ui.binding2.PharmacyItemBinding;

import org.json.JSONObject;
import androidx.fragment.app.FragmentActivity;
import com.android.volley.VolleyError;

public final class AboutTermsCallback implements Response.Listener, Response.ErrorListener {
    public final PageFragment owner;

    public AboutTermsCallback(PageFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject content = (JSONObject) response;
        String str = PageFragment.pageSlug;
        PageFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        try {
            FragmentActivity baseActivity = fragment.requireActivity();
            Intrinsics.checkNotNull(content);
            // A true result means the helper has already dealt with an error payload, so the text
            // and the indicator are left alone.
            boolean handled = app.helpers.AppUtilsKt.handleApiError(baseActivity, content, 0);
            if (!handled) {
                PharmacyItemBinding viewBindingHolder = fragment.getBinding();
                Intrinsics.checkNotNull(viewBindingHolder);
                viewBindingHolder.text.setText(content.getString("content"));
                LoadingIndicator requestHolder = fragment.session;
                if (requestHolder != null) {
                    requestHolder.hide();
                }
            }
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            LoadingIndicator requestHolder2 = fragment.session;
            if (requestHolder2 != null) {
                requestHolder2.hide();
            }
            // isAdded() guards getParentFragmentManager(), which throws IllegalStateException once
            // the fragment is detached. A reply that arrives after the user has left is therefore
            // only logged.
            if (fragment.isAdded()) {
                AppUtils.showErrorFragment(fragment.getParentFragmentManager(), new PageFragment(), "AboutTerms", fragment.isLoggedIn());
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError err) {
        String str = PageFragment.pageSlug;
        PageFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Log.i("AppError", err.toString());
        LoadingIndicator requestHolder = fragment.session;
        if (requestHolder != null) {
            requestHolder.hide();
        }
        if (fragment.isAdded()) {
            AppUtils.showErrorFragment(fragment.getParentFragmentManager(), new PageFragment(), "AboutTerms", fragment.isLoggedIn());
        }
    }
}
