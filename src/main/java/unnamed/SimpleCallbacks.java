package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Callbacks of the product screen that need no owner; kind picks the role: 11 configures the tabs
 * of a slider's dots (a dot has no text), 12 logs a failed request.
 */
public final class SimpleCallbacks implements TabLayoutMediator.TabConfigurationStrategy, Response.ErrorListener {
    public final int kind;

    public SimpleCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("AppError", String.valueOf(error));
    }
}
