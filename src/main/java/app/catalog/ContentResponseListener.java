/*
 * Handles the result of a request made for a TermsFragment. A successful body is cast to String,
 * passed through handleApiError, parsed as JSON, and its content text goes into the second view of
 * the fragment's binding before the loader is hidden. A request error or any exception on that
 * path hides the loader, logs the cause and may open an error screen built around a fresh
 * TermsFragment.
 */
package app.catalog;
import androidx.fragment.app.FragmentActivity;
import com.android.volley.VolleyError;

import com.android.volley.Response;
import app.helpers.AppUtilsKt;
import android.util.Log;
import android.widget.TextView;

import app.helpers.SessionManager;
import app.ui.binding2.ViewBindingHolder;

import com.obnerix.android.MainActivity;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ContentResponseListener implements Response.Listener, Response.ErrorListener {
    public final TermsFragment fragment;

    public ContentResponseListener(TermsFragment termsFragment) {
        this.fragment = termsFragment;
    }

    @Override
    public void onResponse(Object obj) {
        String str = (String) obj;
        TermsFragment termsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(termsFragment, "this$0");
        try {
            // requireActivity throws when the fragment is detached, and so does checkNotNull when
            // the binding is null. The catch block then hides the loader, and because isAdded() is
            // false it shows no error screen.
            FragmentActivity baseActivity = termsFragment.requireActivity();
            Intrinsics.checkNotNull(str);
            // Parsing and display run only when handleApiError returns false. When it returns
            // true, the loader is not hidden here.
            if (!AppUtilsKt.handleApiError(baseActivity, str, 1)) {
                // A body that is not a JSON object, or that has no content key, throws
                // JSONException and takes the error path.
                JSONObject jSONObject = new JSONObject(str.toString());
                ViewBindingHolder viewBindingHolder = termsFragment.getBinding();
                Intrinsics.checkNotNull(viewBindingHolder);
                ((TextView) viewBindingHolder.second).setText(jSONObject.getString("content"));
                String str2 = MainActivity.currentSection;
                SessionManager.getLoader().hide();
            }
        } catch (Exception e) {
            // The error screen replaces the page with a new TermsFragment only when isAdded() returns
            // true.
            Log.i("ObnerixError", e.toString());
            String str3 = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            if (termsFragment.isAdded()) {
                AppUtilsKt.showErrorFragmentDefault(termsFragment.getParentFragmentManager(), new TermsFragment(), null, 12);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        TermsFragment termsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(termsFragment, "this$0");
        Log.i("ObnerixError", requestError.toString());
        String str = MainActivity.currentSection;
        SessionManager.getLoader().hide();
        if (termsFragment.isAdded()) {
            AppUtilsKt.showErrorFragmentDefault(termsFragment.getParentFragmentManager(), new TermsFragment(), null, 12);
        }
    }
}
