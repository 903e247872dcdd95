/*
 * Handles a Volley string request for a PageAppFragment. An error, or any exception while handling
 * a reply, is logged and shown as a long toast, but only while the fragment is added. Otherwise a
 * reply that handleApiResponseDefaults does not consume is parsed as a JSON array and turned into
 * a list. That list is bound to the fragment's recycler view, and then owner.goBack() is called.
 */
package unnamed;

import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;
import com.obnerix.android.classes.PageAppItemElem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PageLoadCallback implements Response.ErrorListener, Response.Listener {
    public final PageAppFragment owner;

    public PageLoadCallback(PageAppFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("AppError", error.toString());
        BaseFragment owner = this.owner;
        boolean show = owner.isAdded();
        if (show) {
            // Toast duration 1 is the long duration.
            Toast.makeText(owner.requireContext(), R.string.error_request_message, 1).show();
        }
    }

    @Override
    public void onResponse(Object body) {
        PageAppFragment owner = this.owner;
        String response = (String) body;
        try {
            FragmentActivity hostActivity = owner.requireActivity();
            String replyBody;
            replyBody = response;
            replyBody.getClass();
            // A true result ends handling here, leaving the list and title untouched.
            if (AppUtils.handleApiResponseDefaults(hostActivity, replyBody, 1, owner.isAdded(), 16)) {
                return;
            }
            JSONArray brandItems = new JSONArray(response);
            ArrayList resultList = new ArrayList();
            int brandItemsCount = brandItems.length();
            for (int i = 0; i < brandItemsCount; i++) {
                Object itemPrint = brandItems.get(i);
                itemPrint.getClass();
                JSONObject jsonItem = (JSONObject) itemPrint;
                // Elements typed "title" only set the fragment title, so with several the last one
                // wins; for example, [{"type":"title","content":"A"},{...}] gives title A and a
                // one-item list.
                if (Intrinsics.areEqual(jsonItem.optString("type"), "title")) {
                    String apTitle = jsonItem.optString("content", "");
                    apTitle.getClass();
                    owner.setTitle(apTitle);
                } else {
                    // Every other element is deserialized by Gson from its JSON text into a
                    // PageAppItemElem.
                    String brandObject = brandItems.get(i).toString();
                    resultList.add(new com.google.gson.Gson().fromJson(brandObject, PageAppItemElem.class));
                }
            }
            ObjectWrapper interfaceElement = new ObjectWrapper(owner);
            Context msgContext = owner.requireContext();
            FragmentActivity hostActivity1 = owner.requireActivity();
            MultiTypeAdapter adapter = new MultiTypeAdapter(resultList, interfaceElement, msgContext, (ConstructorMarker) null, 20);
            PageAppBinding pageBinding = owner.binding;
            // A null binding throws here and is caught below, ending in the error toast instead of
            // a crash.
            pageBinding.getClass();
            RecyclerView pageRecycler = pageBinding.recyclerView;
            Context localContext = owner.requireContext();
            pageRecycler.setLayoutManager(new LinearLayoutManager(localContext, LinearLayoutManager.VERTICAL, false));
            PageAppBinding pageBinding2 = owner.binding;
            pageBinding2.getClass();
            pageBinding2.recyclerView.setAdapter(adapter);
            owner.goBack();
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            boolean show = owner.isAdded();
            if (show) {
                Toast.makeText(owner.requireContext(), R.string.error_request_message, 1).show();
            }
        }
    }
}
