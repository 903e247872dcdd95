/*
 * Handles the Volley result of AccountRegionFragment's category request. A successful body is
 * parsed as a JSON array of objects with id and name and written into the fragment's items list.
 * The list is then shown through a new MultiViewAdapter on the binding's cartList. A network
 * error, or any exception during parsing or binding, is logged under AppError, hides the session
 * loader and falls back to the default error screen.
 */
package app.account;
import kotlin.jvm.internal.Intrinsics;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.helpers.AppUtilsKt;
import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.MultiViewAdapter;
import app.dispatch2.DispatchHolder;
import app.model.IdNamePair;
import app.ui.binding2.CityListBinding;
import app.helpers.SessionManager;

public final class CategoryListResponseListener implements Response.Listener, Response.ErrorListener {

    /**
     * Supplies the items list and binding that onResponse writes into, and the managers and
     * context used on every path.
     */
    public final AccountRegionFragment fragment;

    public CategoryListResponseListener(AccountRegionFragment accountRegionFragment) {
        this.fragment = accountRegionFragment;
    }

    /**
     * The error screen shows a fresh AccountRegionFragment, and only while isAdded() holds.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        AccountRegionFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Log.i("AppError", error.toString());
        String str = MainActivity.currentSection;
        // The loader is hidden before the isAdded check, so it clears even if the fragment has
        // already been removed.
        SessionManager.getLoader().hide();
        if (this$0.isAdded()) {
            AppUtilsKt.showErrorFragmentDefault(this$0.getParentFragmentManager(), new AccountRegionFragment(), null, 12);
        }
    }

    @Override
    public void onResponse(Object response) {
        String str = (String) response;
        AccountRegionFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            androidx.fragment.app.FragmentActivity activity = this$0.requireActivity();
            Intrinsics.checkNotNull(str);
            // When handleApiError returns true the method returns at once, leaving items, the
            // adapter and the loader untouched.
            if (AppUtilsKt.handleApiError(activity, str, 1)) {
                return;
            }
            JSONArray jsonArray = new JSONArray(str);
            ArrayList arrayList = this$0.items;
            // Clearing first makes each response replace the list instead of appending to it.
            // Example: [{"id":5,"name":"North"}] leaves exactly one IdNamePair("5","North"). An
            // element without id or name makes get throw JSONException, which lands in the catch
            // block.
            arrayList.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jSONObject = jsonArray.getJSONObject(i);
                arrayList.add(new IdNamePair(jSONObject.get("id").toString(), jSONObject.get("name").toString()));
            }
            DispatchHolder dispatchHolder = new DispatchHolder(3, this$0);
            Context context = this$0.requireContext();
            MultiViewAdapter multiViewAdapter = new MultiViewAdapter(arrayList, dispatchHolder, context, '\0');
            CityListBinding viewBindingHolder = this$0.binding;
            // A null binding, as when the view is already destroyed, throws NullPointerException
            // here and takes the catch path.
            Intrinsics.checkNotNull(viewBindingHolder);
            RecyclerView recyclerView = viewBindingHolder.cartList;
            this$0.requireContext();
            // Each response installs a new layout manager and adapter, replacing whatever the list
            // held before.
            recyclerView.setLayoutManager(new LinearLayoutManager(this$0.requireContext()));
            CityListBinding viewBindingHolder2 = this$0.binding;
            Intrinsics.checkNotNull(viewBindingHolder2);
            viewBindingHolder2.cartList.setAdapter(multiViewAdapter);
            String str2 = MainActivity.currentSection;
            SessionManager.getLoader().hide();
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            String str3 = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            if (this$0.isAdded()) {
                AppUtilsKt.showErrorFragmentDefault(this$0.getParentFragmentManager(), new AccountRegionFragment(), null, 12);
            }
        }
    }
}
