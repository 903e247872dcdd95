/*
 * Turns the string reply to PageAppFragment's request into a list screen. The body is parsed as a
 * JSON array, Gson maps each element to PageAppItemElem, and the list goes into a MultiTypeAdapter
 * installed on the fragment's recycler view. Network errors and parse errors lead to the same
 * error screen, which rebuilds a fresh PageAppFragment.
 */
package app.catalog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.MultiTypeAdapter;
import app.callbacks2.BaseActivity;
import app.notification.NotificationParams;

import com.obnerix.android.classes.PageAppItemElem;

import app.layout.CatalogBinding;

import app.helpers.AppUtilsKt;

import java.util.ArrayList;

import org.json.JSONArray;


public final class PageListLoader implements Response.Listener, Response.ErrorListener {
    public final PageAppFragment fragment;

    public PageListLoader(PageAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        PageAppFragment fragment = this.fragment;
        Log.i("SampleAppError", requestError.toString());
        if (fragment.isAdded()) {
            AppUtilsKt.showErrorFragmentDefault(fragment.getParentFragmentManager(), new PageAppFragment(), null, 12);
        }
    }

    @Override
    public void onResponse(Object obj) {
        String response = (String) obj;
        PageAppFragment fragment = this.fragment;
        try {
            androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
            // The raw string is checked before parsing; a true result means that call handled it,
            // and the recycler view is left as it was.
            if (!AppUtilsKt.handleApiError(activity, response, 1)) {
                // Throws JSONException when the body is not an array, for example an object, and
                // the catch below turns that into the error screen.
                JSONArray jsonArray = new JSONArray(response);
                ArrayList list = new ArrayList<>();
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    // Each element is reserialized and parsed on its own; an empty array gives an
                    // empty list and an adapter with no rows.
                    Object item = new com.google.gson.Gson().fromJson(jsonArray.get(i).toString(), PageAppItemElem.class);
                    list.add(item);
                }
                NotificationParams callback = new NotificationParams(26, fragment);
                Context context = fragment.requireContext();
                // The cast throws ClassCastException if the host is not a BaseActivity, which also
                // ends in the catch.
                BaseActivity adapterActivity = (BaseActivity) fragment.requireActivity();
                MultiTypeAdapter adapter = new MultiTypeAdapter(list, callback, context, adapterActivity);
                CatalogBinding pageBinding = fragment.pageBinding;
                RecyclerView recyclerView = pageBinding.recyclerView;
                recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
                CatalogBinding pageBinding2 = fragment.pageBinding;
                pageBinding2.recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {
            // Parse failures lead to the same error screen as a failed request, and only when
            // fragment.isAdded() is true.
            Log.i("SampleAppError", e.toString());
            if (fragment.isAdded()) {
                AppUtilsKt.showErrorFragmentDefault(fragment.getParentFragmentManager(), new PageAppFragment(), null, 12);
            }
        }
    }
}
