/*
 * Volley callbacks for RegionFragment's region-list request. onResponse parses a JSON array of
 * objects with regionId, id and name into RegionItem entries in the fragment's items list. It
 * shows them through a new MultiViewAdapter on the RecyclerView kept in the binding's secondary
 * field. A network error, or any exception while parsing or binding, is logged under AppError and
 * hides the loader. It also shows the default error screen with a new RegionFragment when w()
 * returns true.
 */
package app.account;
import kotlin.jvm.internal.Intrinsics;
import app.adapter.RegionFragment;

import com.android.volley.Response;
import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;

import app.catalog.MultiTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.MultiViewAdapter;
import app.model.RegionItem;
import app.ui.binding2.ViewBindingHolder;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import androidx.fragment.app.FragmentActivity;

public final class RegionListResponseListener implements Response.Listener, Response.ErrorListener {

    public final RegionFragment fragment;

    public RegionListResponseListener(RegionFragment regionFragment) {
        this.fragment = regionFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        RegionFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Log.i("AppError", error.toString());
        String str = MainActivity.currentSection;
        // The loader is hidden whatever w() returns; only the error screen depends on it.
        SessionManager.getLoader().hide();
        if (this$0.w()) {
            AppUtilsKt.showErrorFragmentDefault(this$0.getParentFragmentManager(), new RegionFragment(), null, 12);
        }
    }

    @Override
    public void onResponse(Object response) {
        String str = (String) response;
        RegionFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            FragmentActivity activity = this$0.requireActivity();
            Intrinsics.checkNotNull(str);
            // When handleApiError returns true nothing below runs, so the loader stays as it was.
            if (AppUtilsKt.handleApiError(activity, str, 1)) {
                return;
            }
            JSONArray jsonArray = new JSONArray(str);
            ArrayList arrayList = this$0.items;
            // Cleared before refilling, so each response replaces the list. Example:
            // {"regionId":7,"id":12,"name":"East"} becomes RegionItem("7","12","East"). A missing
            // key makes get throw JSONException into the catch block.
            arrayList.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jSONObject = jsonArray.getJSONObject(i);
                String string = jSONObject.get("regionId").toString();
                String string2 = jSONObject.get("id").toString();
                arrayList.add(new RegionItem(string, string2, jSONObject.get("name").toString()));
            }
            MultiTask multiTask = new MultiTask(7, this$0);
            Context context = this$0.requireContext();
            MultiViewAdapter multiViewAdapter = new MultiViewAdapter(arrayList, multiTask, context, '\0');
            ViewBindingHolder viewBindingHolder = this$0.binding;
            Intrinsics.checkNotNull(viewBindingHolder);
            // secondary is cast to RecyclerView; a null binding or a view of another type throws
            // here and is caught below.
            RecyclerView recyclerView = (RecyclerView) viewBindingHolder.secondary;
            this$0.requireContext();
            // Orientation 1 with reverse false gives a vertical list in normal order, using the
            // context fetched above.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
            ViewBindingHolder viewBindingHolder2 = this$0.binding;
            Intrinsics.checkNotNull(viewBindingHolder2);
            ((RecyclerView) viewBindingHolder2.secondary).setAdapter(multiViewAdapter);
            String str2 = MainActivity.currentSection;
            // The loader is hidden only after the adapter is set, so it stays up for the whole
            // parse.
            SessionManager.getLoader().hide();
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            String str3 = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            if (this$0.w()) {
                AppUtilsKt.showErrorFragmentDefault(this$0.getParentFragmentManager(), new RegionFragment(), null, 12);
            }
        }
    }
}
