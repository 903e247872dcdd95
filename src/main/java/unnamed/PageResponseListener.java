package unnamed;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Answer of the page request of PageFragment: the page's content goes into the text view; a
 * failed answer shows the warning instead. The loading indicator is hidden either way.
 */
public final class PageResponseListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final PageFragment fragment;

    public PageResponseListener(PageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        fragment.setupNavigation();
        PageBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        if (response.optBoolean("status", true) && response.has("content") && !response.isNull("content")) {
            binding.pageContent.setText(response.optString("content"));
            binding.pageContent.setVisibility(View.VISIBLE);
            binding.pageWarning.setVisibility(View.GONE);
        } else {
            binding.pageContent.setVisibility(View.GONE);
            binding.pageWarning.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("AppError", String.valueOf(error));
        fragment.setupNavigation();
        PageBinding binding = fragment.binding;
        if (binding != null) {
            binding.pageContent.setVisibility(View.GONE);
            binding.pageWarning.setVisibility(View.VISIBLE);
        }
    }
}
